/*
 * Logic-free record of one page's access for a role: URL, display name, page type, switch strings,
 * a read-only flag and error text.
 */
package com.rallanex.rallanex.model;

public class Model_SecurityAccessPage
{
    public String accessNodeSwitches;
    public String accessPageInternalURL;
    public boolean accessNodeIsReadOnly;
    public String accessRoleName;
    public String accessRolePageType;
    public String accessPageSwitches;
    public String accessPageDisplayName;
    public String errorMessage;

    /**
     * Leaves errorMessage null, unlike the full constructor, which sets it to empty.
     */
    public Model_SecurityAccessPage() {
    }

    /**
     * Parameters come in a different order from the field declarations, with the URL and read-only
     * flag before the node switches, so positional callers must follow this list.
     */
    public Model_SecurityAccessPage(String accessPageInternalURL, boolean accessNodeIsReadOnly, String accessNodeSwitches, String accessRoleName, String accessRolePageType, String accessPageSwitches, String accessPageDisplayName)
    {
        this.errorMessage = "";
        this.accessPageInternalURL = accessPageInternalURL;
        this.accessNodeIsReadOnly = accessNodeIsReadOnly;
        this.accessNodeSwitches = accessNodeSwitches;
        this.accessRoleName = accessRoleName;
        this.accessRolePageType = accessRolePageType;
        this.accessPageSwitches = accessPageSwitches;
        this.accessPageDisplayName = accessPageDisplayName;

    }
}
