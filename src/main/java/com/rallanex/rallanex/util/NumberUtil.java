package com.rallanex.rallanex.util;

import android.text.TextUtils;

import java.math.BigDecimal;

public class NumberUtil {
    private static final String TAG = "nu";

    /**
     * An empty or null string is treated as zero; a non-numeric string still throws
     * NumberFormatException from the BigDecimal constructor.
     */
    public static BigDecimal toFixed(String sNumber, int nScale){
        if (TextUtils.isEmpty(sNumber))
            sNumber = "0.0";
        BigDecimal bNumber = new BigDecimal(sNumber);

        return toFixed(bNumber, nScale);
    }

    /**
     * Rounds half up, for example 2.345 at scale 2 gives 2.35; a null input is caught and gives
     * zero.
     */
    public static BigDecimal toFixed(BigDecimal bNumber, int nScale){

        BigDecimal bFixedResult = new BigDecimal(0.0);

        try {
            bFixedResult = new BigDecimal(bNumber.toString()).setScale(nScale, BigDecimal.ROUND_HALF_UP);
        } catch (Exception e) {
            e.printStackTrace();
        }

    return  bFixedResult;
    }

    public  static boolean isDouble(String sNumber){
        boolean bResult = false;
        try
        {
            Double.parseDouble(sNumber);
            bResult = true;
        }
        catch(NumberFormatException nfe)
        {
            bResult = false;
        }

        return bResult;
    }

    /**
     * Unparseable input gives 0.0; null makes parseDouble throw NullPointerException, which this
     * does not catch.
     */
    public  static Double convertToDouble(String sNumber){
        Double iResult = 0.0;
        try
        {
            iResult = Double.parseDouble(sNumber);
        }
        catch(NumberFormatException nfe)
        {
        }

        return iResult;
    }

    /**
     * Parses as an int, so "1.5" returns false here, matching convertToInt which would return null
     * for it.
     */
    public static boolean isInt(String sNumber){
        boolean bResult = false;
        try
        {
            Integer.parseInt(sNumber);
            bResult = true;
        }
        catch(NumberFormatException nfe)
        {
            bResult = false;
        }

        return bResult;
    }

    /**
     * Returns null rather than zero on bad input, so callers must null-check before unboxing.
     */
    public  static Integer convertToInt(String sNumber){
        Integer iResult = null;
        try
        {
            iResult = Integer.parseInt(sNumber);
        }
        catch(NumberFormatException nfe)
        {
        }

        return iResult;
    }

    /**
     * The bytes in Java are signed, so every byte is converted to an int in the range 0..255.
     */
    public static int[] convertSignedBytesToUnsignedBytes(byte[] bData) {
        int[] iResult = new int[0];

        if (bData != null && bData.length > 0) {
            iResult = new int[bData.length];
            int currentByte;
            for (int i = 0; i < bData.length; i++) {
                // Masking with 0xFF maps, for example, byte -1 to 255.
                currentByte = bData[i] & 0xFF;
                iResult[i] = currentByte;
            }
        }

        return iResult;
    }

    /**
     * Generate number between min, max inclusive of min & max
     * Example: (min = 5, max = 9) 5 + (0..1 * (9-5+1)) => 5 + (0..4) => {5, 6, 7, 8, 9}
     * Since (int)(Math.random() * (max - min + 1)) will generate the range {0, 1, 2, ..., max - min}
     * Note: Not a secure random number
     */
    public static int generateRandomInt(int min, int max) {
        // Inclusive range; the span max - min + 1 overflows int when the range is very wide.
        return min + (int) (Math.random() * (max - min + 1));
    }
}
