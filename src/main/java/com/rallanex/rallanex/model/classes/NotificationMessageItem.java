/*
 * Holds one notification's received time, title and content as strings. The only constructor needs
 * all three values.
 */
package com.rallanex.rallanex.model.classes;

public class NotificationMessageItem
{

    public String ReceivedTime;
    public String MessageTitle;
    public String MessageContent;



    public NotificationMessageItem(String ReceivedTime, String MessageTitle, String MessageContent)
    {
        this.ReceivedTime = ReceivedTime;
        this.MessageTitle = MessageTitle;
        this.MessageContent = MessageContent;

    }


}
