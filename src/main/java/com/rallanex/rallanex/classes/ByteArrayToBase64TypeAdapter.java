/*
 * Reads and writes byte arrays as one base64 JSON string for Gson, and reports text that will not
 * decode as a Gson parse error.
 */
package com.rallanex.rallanex.classes;

import android.util.Base64;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Gson adapter for byte[] (photos, documents): the cloud API sends them as base64 strings, not as
 * arrays of numbers. Registered with registerTypeHierarchyAdapter(byte[].class, ...).
 */
public class ByteArrayToBase64TypeAdapter implements JsonSerializer<byte[]>, JsonDeserializer<byte[]>
{
    @Override
    public byte[] deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
    {
        try
        {
            return Base64.decode(json.getAsString(), Base64.DEFAULT);
        }
        catch (IllegalArgumentException e)
        {
            // Android's decoder throws IllegalArgumentException for malformed base64; wrapping it
            // gives Gson's caller a single exception type to catch.
            throw new JsonParseException(e);
        }
    }

    @Override
    public JsonElement serialize(byte[] src, Type typeOfSrc, JsonSerializationContext context)
    {
        // NO_WRAP keeps the whole array on one line, without the newline every 76 characters that
        // DEFAULT would add.
        return new JsonPrimitive(Base64.encodeToString(src, Base64.NO_WRAP));
    }
}
