/*
 * Holds a downloadable file's numeric ID, name forms and error text; the one-argument constructor
 * sets only the ID.
 */
package com.rallanex.rallanex.model.classes;

public class SpDownloadFile
{
    public int ID;
    public String Filename;
    public String FilenameFormatted;
    public String FilenameAndPath;
    public String ErrorMessage;

    public SpDownloadFile() {
    }

    public SpDownloadFile(int ID)
    {
        this.ID = ID;
    }



}
