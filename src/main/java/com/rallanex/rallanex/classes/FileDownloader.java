/*
 * Downloads an HTTPS resource into a local file through a connection made by
 * RallanexUrlConnectionFactory. Errors are printed rather than thrown, and the caller learns of a
 * failure only from the file.
 */
package com.rallanex.rallanex.classes;

import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;

import javax.net.ssl.HttpsURLConnection;

public class FileDownloader
{
    /**
     * Each read asks for up to 1 MiB (1,048,576 bytes).
     */
    private static final int MEGABYTE = 1024 * 1024;

    /**
     * Streams the HTTPS response straight into outputFile. Every error is only printed, and a file
     * that was partly written is removed.
     */
    public static void downloadFile(String url, File outputFile)
    {
        FileOutputStream out = null;
        try
        {
            HttpsURLConnection c = RallanexUrlConnectionFactory.httpGet().getUrlConnection(url);
            c.connect();

            InputStream in = c.getInputStream();
            out = new FileOutputStream(outputFile);
            int totalLength = c.getContentLength();
            int len1 = 0;

            byte[] buffer = new byte[MEGABYTE];
            // read returns −1 at the end of the stream, which ends the loop.
            while ((len1 = in.read(buffer)) > 0)
            {
                out.write(buffer, 0, len1);
            }
            // If reading or writing throws, the output is closed and removed below; the input stays open.
            out.close();
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
            discardPartialFile(out, outputFile);
        }
        catch (MalformedURLException e)
        {
            e.printStackTrace();
            discardPartialFile(out, outputFile);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            discardPartialFile(out, outputFile);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            discardPartialFile(out, outputFile);
        }
    }

    /**
     * A null stream means the failure came before the output file was opened, so an existing file
     * at that path is left alone. Otherwise the stream is closed, ignoring close errors, and the
     * file is deleted.
     */
    private static void discardPartialFile(FileOutputStream out, File outputFile)
    {
        if (out == null)
        {
            return;
        }
        try
        {
            out.close();
        }
        catch (IOException ignored)
        {
        }
        outputFile.delete();
    }

}
