/*
 * Holds one file's full path, name and rename flag, and toString returns just the name. Neither
 * constructor sets FileAttachmentUID, so it stays null until assigned.
 */
package com.rallanex.rallanex.model.classes;

import java.util.UUID;

public class FilePath
{
    public UUID FileAttachmentUID;
    public String FilePath; // This needs to be full file name (i.e c://myfiles/filename.jpg)
    public String FileName;
    public boolean RequireChangeName;

    public FilePath() {
    }

    public FilePath(String FilePath, String FileName, boolean RequireChangeName)
    {
        this.FilePath = FilePath;
        this.FileName = FileName;
        this.RequireChangeName = RequireChangeName;
    }

    @Override
    public String toString()
    {
        return FileName;
    }
}
