/*
 * Room database holding history, collect, search and category tables, with one DAO getter for
 * each. getInstance builds a single shared instance on first use. The volatile field and the
 * second null check inside the lock keep two threads from building two databases.
 */
package com.kevin.biz.roomdata;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.kevin.biz.roomdata.collect.CollectDao;
import com.kevin.biz.roomdata.history.HistoryDao;
import com.kevin.biz.roomdata.search.SearchDao;
import com.kevin.biz.roomdata.video.HaoKanCategoryDao;

public abstract class FactoryData extends RoomDatabase {

    private static volatile FactoryData instance = null;

    public static FactoryData getInstance(Context context) {
        if (instance == null) {
            synchronized (FactoryData.class) {
                if (instance == null) {
                    // Only the first caller's context is used; later contexts are ignored once the
                    // instance exists.
                    instance = create(context);
                }
            }
        }

        return instance;
    }

    private static FactoryData create(Context context) {
        // allowMainThreadQueries lets DAOs run queries on the main thread instead of Room
        // throwing.
        return Room.databaseBuilder(context, FactoryData.class, "DataBase-db").allowMainThreadQueries().build();
    }

    public abstract HistoryDao getHistoryDao();

    public abstract CollectDao getCollectDao();

    public abstract SearchDao getSearchDao();

    public abstract HaoKanCategoryDao getHaokanCategoryDao();
}
