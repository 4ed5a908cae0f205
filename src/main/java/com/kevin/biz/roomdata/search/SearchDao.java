/*
 * Declares the Room operations on the t_search table, which SearchDao_Impl carries out: a batch
 * insert that replaces clashing rows, delete and update matched by id, a full wipe, a full listing
 * and a lookup by exact message.
 */
package com.kevin.biz.roomdata.search;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface SearchDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertSearchData(SearchData...datas);

    @Delete
    void deleteSearchData(SearchData datas);

    @Update
    void updateSearchData(SearchData datas);

    @Query("DELETE FROM t_search")
    void deleteAllData();

    @Query("SELECT * FROM t_search")
    List<SearchData> getAllSearch();

    /**
     * Yields null when no row matches; a null argument never matches, since NULL never equals
     * anything in SQL.
     */
    @Query("SELECT * FROM t_search WHERE :message = message")
    SearchData getSearchData(String message);
}
