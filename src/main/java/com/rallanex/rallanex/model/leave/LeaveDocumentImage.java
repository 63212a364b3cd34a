/*
 * Pairs a leave document thumbnail's bytes with an error message string.
 */
package com.rallanex.rallanex.model.leave;

    public class LeaveDocumentImage {
        public byte[] LeaveDocumentThumbnailImage;
        public String ErrorMessage;
    }
