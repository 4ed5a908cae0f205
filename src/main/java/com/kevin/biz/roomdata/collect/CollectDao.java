/*
 * Declares the data-access operations for the t_collect table: a bulk insert that replaces on key
 * conflict, single-row delete and update, clearing the table, listing every row, and lookup of one
 * row by link.
 */
package com.kevin.biz.roomdata.collect;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface CollectDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertCollect(CollectData... collectDataList);

    @Delete
    void deleteCollect(CollectData collectData);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void updateCollect(CollectData collectData);

    @Query("DELETE FROM t_collect")
    void deleteAllData();

    @Query("SELECT * FROM t_collect")
    List<CollectData> getAllCollect();

    @Query("SELECT * FROM t_collect WHERE :link = link")
    CollectData getCollectData(String link);
}
