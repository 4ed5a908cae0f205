/*
 * Maps one row of t_haokan_category onto public fields that the data-access code reads and writes
 * directly.
 */
package com.kevin.biz.roomdata.video;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "t_haokan_category")
public class HaokanCategoryData implements Serializable {
    /**
     * An id of 0 makes insert assign a fresh key.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public long insertTime;
    public String searchKey;
    public String imageSrc;
}
