/*
 * Declares the Room operations on the t_haokan_category table, which HaoKanCategoryDao_Impl
 * carries out: a batch insert that replaces clashing rows, delete and update matched by id, a full
 * wipe, a full listing and a lookup by exact searchKey.
 */
package com.kevin.biz.roomdata.video;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface HaoKanCategoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertData(HaokanCategoryData...datas);

    @Delete
    void deleteData(HaokanCategoryData datas);

    @Update
    void updateData(HaokanCategoryData datas);

    @Query("DELETE FROM t_haokan_category")
    void deleteAllData();

    @Query("SELECT * FROM t_haokan_category")
    List<HaokanCategoryData> getAllDatas();

    /**
     * Returns null when no row's searchKey equals the argument; a null argument never matches.
     */
    @Query("SELECT * FROM t_haokan_category WHERE :searchKey = searchKey")
    HaokanCategoryData getData(String searchKey);
}
