package com.kevin.biz.roomdata.collect;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "t_collect")
public class CollectData implements Serializable {
    /**
     * An id of 0 means the row is not stored yet, and insertion then gets a new id.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;

    public String title;
    public String link;
    public String content;

    public String auth;
    public String date;

    public long insertTime;
    public String category;
    public String categoryLink;
}
