/*
 * Declares the same insert-replace, delete, update, clear, list and link-lookup operations as the
 * collect DAO, for the t_history table, plus a read that left-joins each history row to the
 * collect rows sharing its link.
 */
package com.kevin.biz.roomdata.history;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface HistoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertHistory(HistoryData... historyDataList);

    @Delete
    void deleteHistory(HistoryData historyData);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void updateHistory(HistoryData historyData);

    @Query("DELETE FROM t_history")
    void deleteAllData();

    @Query("SELECT * FROM t_history")
    List<HistoryData> getAllHistory();

    /**
     * Every history row is kept, even when no collect row has its link.
     */
    @Query("SELECT * FROM t_history LEFT JOIN t_collect ON t_history.link = t_collect.link")
    List<HistoryData> getAllHistoryAndCollect();

    @Query("SELECT * FROM t_history WHERE :link = link")
    HistoryData getHistoryData(String link);
}
