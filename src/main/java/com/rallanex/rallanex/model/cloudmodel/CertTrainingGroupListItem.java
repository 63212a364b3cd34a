/*
 * Plain data holder for one training group entry, with its completion time, ordering, collection
 * name, images and enabled flag; it has no behaviour.
 */
package com.rallanex.rallanex.model.cloudmodel;

import java.util.UUID;

import org.joda.time.DateTime;

public class CertTrainingGroupListItem {
    public DateTime TrainingMapNodeDateCompleted;
    public UUID TrainingMapGroupUID;
    public String TrainingMapGroupName;
    public int TrainingMapNodeOrder;
    public String TrainingMapCollectionName;
    public String TrainingMapCollectionCategoryImage;
    public byte[] TrainingMapCollectionImage;
    public UUID TrainingMapCollectionUID;
    public boolean IsEnabled;

}
