/*
 * Gson adapter that writes a Joda DateTime as its ISO-8601 string. When reading, it tries that
 * form first and falls back to Gson's own Date handling.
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

import org.joda.time.DateTime;

public class DateTimeTypeConverter implements JsonSerializer<DateTime>, JsonDeserializer<DateTime>
{
    @Override
    public JsonElement serialize(DateTime src, Type srcType, JsonSerializationContext context)
    {
        return src == null ? null : new JsonPrimitive(src.toString());
    }

    @Override
    public DateTime deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException
    {
        DateTime rv = null;
        if (json != null)
        {
            try
            {
                // The DateTime constructor parses ISO-8601 text and throws
                // IllegalArgumentException for anything else, which triggers the fallback below.
                rv = new DateTime(json.getAsString());
            }
            catch (IllegalArgumentException e)
            {
                // The context applies whatever Date adapter the Gson instance has registered. Its
                // failure is not caught here.
                Date dateTime = context.deserialize(json, Date.class);
                rv = (json != null) ? new DateTime(dateTime) : null;
            }
        }
        return rv;
    }
}
