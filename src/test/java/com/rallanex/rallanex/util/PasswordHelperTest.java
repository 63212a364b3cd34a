/*
 * Pins down PasswordHelper's PIN checks: which PINs isPassPinUnsafeDictionary accepts and which
 * message getPinHelperText gives.
 */
package com.rallanex.rallanex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PasswordHelperTest {
    @Test
    public void repeatsAndPlainSequencesAreUnsafe() {
        // Returns false for a repeated digit, for an ascending or descending run even with
        // surrounding spaces, and for a seven-digit run; returns true for 135790.
        assertFalse(PasswordHelper.isPassPinUnsafeDictionary("777777"));
        assertFalse(PasswordHelper.isPassPinUnsafeDictionary("123456"));
        assertFalse(PasswordHelper.isPassPinUnsafeDictionary(" 654321 "));
        assertTrue(PasswordHelper.isPassPinUnsafeDictionary("135790"));
        assertFalse(PasswordHelper.isPassPinUnsafeDictionary("1234567"));
    }

    @Test
    public void pinHelperTextTellsLengthThenComplexity() {
        // Length is reported before complexity, and an acceptable PIN gives an empty string.
        assertEquals("The length of your PIN must be at least 6 characters long.", PasswordHelper.getPinHelperText("12345"));
        assertEquals("The complexity of your PIN is too weak, please use another one.", PasswordHelper.getPinHelperText("000000"));
        assertEquals("", PasswordHelper.getPinHelperText("902468"));
    }
}
