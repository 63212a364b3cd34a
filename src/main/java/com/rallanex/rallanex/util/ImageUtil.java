/*
 * Decodes Base64 text either into an in-memory Bitmap or into raw bytes written to a file path,
 * reporting success as a boolean.
 */
package com.rallanex.rallanex.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {
    public static Bitmap convertBase64StringToBitmap(final String sDetails) {

        byte[] bytes = Base64.decode(sDetails, Base64.DEFAULT);
        // BitmapFactory returns null when the decoded bytes are not a supported image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static boolean saveBase64ToFile(final  String path, final String sBase64) {
        // Decoding happens before the file is opened, so invalid Base64 fails before any file is
        // created.
        byte[] decodedString = Base64.decode(sBase64, Base64.DEFAULT);
        boolean bResult = false;

        FileOutputStream fstream = null;
        try {
           // Opening creates the file, or truncates an existing one.
           fstream = new FileOutputStream(path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }

        BufferedOutputStream bufferedStream = new BufferedOutputStream(fstream);
        try {
            bufferedStream.write(decodedString);
            bResult = true;
        } catch (IOException e) {
        e.printStackTrace();
        }
        finally {
            try {
                // Closing the buffered stream flushes it and closes the underlying file stream, so
                // the file is complete only after this step.
                bufferedStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bResult;
    }

}
