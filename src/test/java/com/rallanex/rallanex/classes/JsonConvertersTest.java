/*
 * Checks the Gson adapters as the screens register them: ISO date strings and Base64 bytes read
 * and round-trip, and a numeric date still reads once the Date adapter is added.
 */
package com.rallanex.rallanex.classes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonConvertersTest {
    /**
     * Fields Gson fills by name from the JSON.
     */
    static class Row {
        DateTime dtStart;
        byte[] photo;
    }

    // as the screens register them
    private static Gson gson(boolean withDates) {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
        builder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
        if (withDates) {
            builder.registerTypeAdapter(Date.class, new DateTypeConverter());
        }
        return builder.create();
    }

    @Test
    public void readsIsoDatesAndBase64Bytes() {
        Row row = gson(false).fromJson("{\"dtStart\":\"2026-03-02T09:30:00Z\",\"photo\":\"AQID/w==\"}", Row.class);
        assertEquals(new DateTime(2026, 3, 2, 9, 30, DateTimeZone.UTC).getMillis(), row.dtStart.getMillis());
        // The last byte, 0xFF, is -1 as a Java signed byte.
        assertArrayEquals(new byte[]{1, 2, 3, -1}, row.photo);
        // Writing and reading back must keep both fields unchanged.
        Row back = gson(false).fromJson(gson(false).toJson(row), Row.class);
        assertArrayEquals(row.photo, back.photo);
        assertEquals(row.dtStart.getMillis(), back.dtStart.getMillis());
    }

    @Test
    public void epochMillisFallBackToTheDateAdapter() {
        // A number instead of a string is read as epoch milliseconds, but only with the Date
        // adapter registered.
        Row row = gson(true).fromJson("{\"dtStart\":1700000000000}", Row.class);
        assertEquals(1700000000000L, row.dtStart.getMillis());
    }
}
