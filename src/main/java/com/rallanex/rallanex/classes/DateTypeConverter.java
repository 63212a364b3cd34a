/*
 * Gson adapter that writes a Date as its epoch milliseconds number and reads it back from that
 * number.
 */
package com.rallanex.rallanex.classes;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

public class DateTypeConverter implements JsonSerializer<Date>, JsonDeserializer<Date>
{
    @Override
    public JsonElement serialize(Date src, Type srcType, JsonSerializationContext context)
    {
        return src == null ? null : new JsonPrimitive(src.getTime());
    }

    @Override
    public Date deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException
    {
        // getAsLong also accepts a numeric string. Text such as an ISO date throws
        // NumberFormatException.
        return json == null ? null : new Date(json.getAsLong());
    }
}
