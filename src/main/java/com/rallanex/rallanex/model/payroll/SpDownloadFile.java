/*
 * Holds an int ID, three filename strings and an error message, which starts null.
 */
package com.rallanex.rallanex.model.payroll;

public class SpDownloadFile {
    public int     ID;
    public String  FilenameAndPath;
    public String  Filename;
    public String  FilenameFormatted;
    public String ErrorMessage;
}
