/*
 * Validates PINs and passwords and produces the messages shown to the user, where an empty message
 * means the value is acceptable. The weak-value check builds, for the trimmed input length, a list
 * of repeated digits plus the ascending run 1..n and its reverse, and rejects any value on it.
 * Password messages follow isUseComplexPasswordPolicy: the complex path checks length 8 and four
 * character classes, and the simple path applies a 6..254 length rule plus the weak-value check.
 */
package com.rallanex.rallanex.util;

import android.text.TextUtils;

import com.google.common.base.Strings;

import java.util.ArrayList;

public class PasswordHelper {
    // Returns true when the value is not a repeated digit or a plain ascending/descending sequence
    public static boolean isPassPinUnsafeDictionary(String sPass) {

        // The list is built for the trimmed length and compared with the trimmed text, so " 111111
        // " is treated as "111111".
        ArrayList<String> sUnsafePinList = PasswordHelper.createUnsecurityPinListByLength(sPass.trim().length());

        return !sUnsafePinList.contains(sPass.trim());
    }

    public static ArrayList<String> createUnsecurityPinListByLength(int nLength) {
        ArrayList<String> sUnsafePinList = new ArrayList<>();

        // A length of zero gives an empty list, so blank input is never reported as weak.
        if (nLength > 0) {
            sUnsafePinList.addAll(createRepeatListByLength(nLength));
            sUnsafePinList.addAll(createNaturalSequenceByLength(nLength));
        }

        return sUnsafePinList;
    }

    private static ArrayList<String> createRepeatListByLength(int nLength) {
        ArrayList<String> sUnsafePinList = new ArrayList<>();
        // Each digit 0..9 is repeated nLength times; length 3 gives "000", "111" and so on through
        // "999".
        for (int i = 0; i <= 9; i++) {
            sUnsafePinList.add(Strings.repeat(String.valueOf(i), nLength));
        }

        return sUnsafePinList;
    }

    public static ArrayList<String> createNaturalSequenceByLength(int nLength) {
        ArrayList<String> sUnsafePinList = new ArrayList<>();
        String sTemp = "";
        // Concatenates 1 through nLength, so length 6 gives "123456", and its reverse "654321" is
        // added as well.
        for (int i = 1; i <= nLength; i++) {
            sTemp += String.valueOf(i);
        }

        sUnsafePinList.add(sTemp);
        sUnsafePinList.add(reverseString(sTemp));

        return sUnsafePinList;
    }

    public static String reverseString(String sTemp) {
        String sResult = "";

        // Null or empty input returns "" rather than failing.
        if (!TextUtils.isEmpty(sTemp)) {
            StringBuilder input1 = new StringBuilder(sTemp);
            input1.reverse();
            sResult = input1.toString();
        }

        return sResult;
    }

    public static String getPinHelperText(String sTemp) {
        String sMsg = "";
        // The length range is checked on the untrimmed text. "123456" passes the length test but
        // is on the weak list, so it gets the complexity message, while "123457" returns "".
        if (sTemp.length() >= 6 && sTemp.length() <= 254) {
            sMsg = isPassPinUnsafeDictionary(sTemp) ? "" : "The complexity of your PIN is too weak, please use another one.";
        } else {
            sMsg = "The length of your PIN must be at least 6 characters long.";
        }

        return sMsg;
    }

    public static String getPasswordHelperText(String sTemp) {
        String sMsg = "";
        // Under the complex policy, only whether the dynamic text is empty matters: any shortfall
        // shows the fixed full-requirement sentence, not the dynamic text.
        if (isUseComplexPasswordPolicy())
        {
            String sDymanic = PasswordHelper.getPasswordDynamicHelperText(sTemp);
            if (!TextUtils.isEmpty(sDymanic)) {
                sMsg = "requires at least 8 character(s) consisting of at a minimum 1 number , 1 special character , 1 upper case letter and 1 lower case letter";
            }
        } else {
            sMsg = getSimplePasswordHelperText(sTemp);
        }

        return sMsg;
    }

    public static String getSimplePasswordHelperText(String sTemp) {
        String sMsg = "";
        // Same 6..254 length rule and weak-value check as getPinHelperText, with password wording.
        if (sTemp.length() >= 6 && sTemp.length() <= 254) {
            sMsg = isPassPinUnsafeDictionary(sTemp) ? "" : "The complexity of your password is too weak, please use another one.";
        } else {
            sMsg = "The length of your password must be at least 6 characters long.";
        }

        return sMsg;
    }

    // Builds a message describing what the password still lacks; empty when nothing is missing
    private static String getPasswordDynamicHelperText(String sTemp) {
        String sMsg = "";
        // Null is treated as empty, and the value is trimmed so surrounding spaces count toward
        // neither length nor classes.
        sTemp = (sTemp == null) ? "" : sTemp.trim();
        String sNumeric = "0123456789";
        String sSpecial = "`~!@#$%^&*()_+-=[]{}\\|;:,<.>/?\"'";
        String sUpperLetter = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        String sLowerLetter = "abcdefghijklmnopqrstuvwxyz";
        int iNumericCount = 0;
        int iSpecialCount = 0;
        int iUpperCount = 0;
        int iLowerCount = 0;
        // Each character counts toward the first class that contains it; characters in no class,
        // such as inner spaces or letters outside A-Z and a-z, add to length only.
        for (int i = 0; i < sTemp.length(); i++) {
            if (sNumeric.contains(String.valueOf(sTemp.charAt(i)))) {
                iNumericCount++;
            } else if (sSpecial.contains(String.valueOf(sTemp.charAt(i)))) {
                iSpecialCount++;
            } else if (sUpperLetter.contains(String.valueOf(sTemp.charAt(i)))) {
                iUpperCount++;
            } else if (sLowerLetter.contains(String.valueOf(sTemp.charAt(i)))) {
                iLowerCount++;
            }
        }
        // A trimmed length below 8 starts the message with the shortfall, for example 5 characters
        // gives 3 more.
        if (sTemp.length() < 8) {
            sMsg += "\"" + (8 - sTemp.length()) + "more character(s) ";
            if ((8 - sTemp.length()) == 1) {
                sMsg = sMsg.replace("character(s)", "character");
            }
        }
        if (sMsg.length() > 0) {
            sMsg += " consisting of at a minimum ";
        }

        if (iNumericCount < 1) {
            sMsg += "1 more number ";
        }
        if (iSpecialCount < 1) {
            sMsg += sMsg.length() > 0 ? (sMsg.contains("number ") ? ", " : "and ") : "1 more special character ";
        }
        if (iUpperCount < 1) {
            sMsg += sMsg.length() > 0 ? (!sMsg.contains("special ") ? "and " : ", ") : "1 more upper case letter ";
        }
        if (iLowerCount < 1) {
            sMsg += sMsg.length() > 0 ? (!sMsg.contains("upper ") ? " " : "and ") : "1 more lower case letter ";
        }
        // The result is empty only when the trimmed length is at least 8 and each of the four
        // classes is present; "Passw0rd!" returns "".
        if (sMsg.length() > 0)
            sMsg = "requires at least " + sMsg.trim();

        return sMsg;
    }

    public static String getPasswordInstruction() {
        String sMsg = "";
        // Uses the same policy switch as getPasswordHelperText, so the instruction matches the
        // rule that is enforced.
        if (isUseComplexPasswordPolicy()) {
            sMsg = "Please enter a password at least 8 character(s) consisting of at a minimum 1 number , 1 special character , 1 upper case letter and 1 lower case letter that you will use to sign in with.";
        } else {
            sMsg = "Please enter a password at least 6 characters long which includes at least 1 number that you will use to sign in with.";
        }
        return sMsg;
    }

    public static String getPinInstruction() {
        String sMsg = "";
        sMsg = "Please enter a PIN at least 6 numbers long that you will use to sign in with.";

        return sMsg;
    }

    /**
     * Currently hard coded to true.
     */
    public static boolean isUseComplexPasswordPolicy() {
        boolean bIsUseComplexPasswordPolicy = true;

        return bIsUseComplexPasswordPolicy;
    }
}
