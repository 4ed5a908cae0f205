/*
 * Maps one row of t_search onto public fields, which the data-access code reads and writes
 * directly.
 */
package com.kevin.biz.roomdata.search;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "t_search")
public class SearchData implements Serializable {

    /**
     * An id of 0 makes insert assign a new key.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public long insertTime;
    public String message;
    public int searchCount;
}
