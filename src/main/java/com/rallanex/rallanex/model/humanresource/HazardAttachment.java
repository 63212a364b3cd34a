/*
 * Holds one hazard attachment as public fields with no behaviour: an identifier, a file name and
 * thumbnail bytes.
 */
package com.rallanex.rallanex.model.humanresource;

import java.util.UUID;

    public class HazardAttachment {
        public UUID hazardAttachmentUID;
        public String hazardAttachmentFilename;
        public byte[] hazardAttachmentThumbnail;

    }
