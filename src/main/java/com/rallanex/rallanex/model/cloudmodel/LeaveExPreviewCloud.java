/*
 * Pairs a raw thumbnail byte array with a document extension string.
 */
package com.rallanex.rallanex.model.cloudmodel;

public class LeaveExPreviewCloud {
    public byte[] LeaveDocumentThumbnailImage;
    public String LeaveExDocumentExtension;
}
