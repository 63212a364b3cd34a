/*
 * Plain data holder for a version code, version name and error message.
 */
package com.rallanex.rallanex;

public class LatestVersion {
    public String ErrorMessage;
    public int LatestVersionCode;
    public String LatestVersionName;
}
