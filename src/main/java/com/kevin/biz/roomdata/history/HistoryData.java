/*
 * Defines the t_history row that HistoryDao_Impl binds and reads, with one public field per
 * column.
 */
package com.kevin.biz.roomdata.history;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "t_history")
public class HistoryData implements Serializable {
    /**
     * The insert statement turns an id of 0 into NULL, so a new object gets its id from the
     * database.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    @ColumnInfo(name = "title")
    public String title;
    @ColumnInfo(name = "link")
    public String link;
    @ColumnInfo(name = "content")
    public String content;
    @ColumnInfo(name = "auth")
    public String auth;
    @ColumnInfo(name = "date")
    public String date;
    @ColumnInfo(name = "insertTime")
    public long insertTime;
    @ColumnInfo(name = "category")
    public String category;
    @ColumnInfo(name = "categoryLink")
    public String categoryLink;
}
