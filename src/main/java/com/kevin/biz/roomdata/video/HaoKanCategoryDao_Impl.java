/*
 * Carries out each HaoKanCategoryDao operation against one RoomDatabase. The constructor prepares
 * an insert adapter, a delete adapter and an update adapter, each binding HaokanCategoryData
 * fields by position, plus a shared statement that empties the table. Every write method wraps its
 * statement in its own transaction, committing only when the statement finishes without throwing.
 * The two reads take a pooled query, turn each cursor row into a new HaokanCategoryData from the
 * id, insertTime, searchKey and imageSrc columns, then close the cursor and release the query
 * whatever happens.
 */
package com.kevin.biz.roomdata.video;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class HaoKanCategoryDao_Impl implements HaoKanCategoryDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<HaokanCategoryData> __insertionAdapterOfHaokanCategoryData;

    private final EntityDeletionOrUpdateAdapter<HaokanCategoryData> __deletionAdapterOfHaokanCategoryData;

    private final EntityDeletionOrUpdateAdapter<HaokanCategoryData> __updateAdapterOfHaokanCategoryData;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

    public HaoKanCategoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHaokanCategoryData = new EntityInsertionAdapter<HaokanCategoryData>(__db) {
            @Override
            public String createQuery() {
                // nullif maps an id of 0 to NULL so SQLite picks a new rowid; an object with id 0
                // becomes a new row, while one with id 3 overwrites row 3 through OR REPLACE.
                return "INSERT OR REPLACE INTO `t_haokan_category` (`id`,`insertTime`,`searchKey`,`imageSrc`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HaokanCategoryData value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.insertTime);
                // Both string columns may be null; each null is bound with bindNull and stored as
                // SQL NULL.
                if (value.searchKey == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.searchKey);
                }
                if (value.imageSrc == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.imageSrc);
                }
            }
        };
        this.__deletionAdapterOfHaokanCategoryData = new EntityDeletionOrUpdateAdapter<HaokanCategoryData>(__db) {
            @Override
            public String createQuery() {
                // Only the id is bound, so the other fields of the passed object play no part; an
                // unknown id removes nothing.
                return "DELETE FROM `t_haokan_category` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HaokanCategoryData value) {
                stmt.bindLong(1, value.id);
            }
        };
        this.__updateAdapterOfHaokanCategoryData = new EntityDeletionOrUpdateAdapter<HaokanCategoryData>(__db) {
            @Override
            public String createQuery() {
                // The fifth placeholder repeats the id as the WHERE key, so the row keeps its id;
                // with no row for that id the update affects nothing.
                return "UPDATE OR ABORT `t_haokan_category` SET `id` = ?,`insertTime` = ?,`searchKey` = ?,`imageSrc` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HaokanCategoryData value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.insertTime);
                if (value.searchKey == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.searchKey);
                }
                if (value.imageSrc == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.imageSrc);
                }
                stmt.bindLong(5, value.id);
            }
        };
        // A single compiled DELETE reused by every deleteAllData call through acquire and release.
        this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM t_haokan_category";
                return _query;
            }
        };
    }

    @Override
    public long[] insertData(final HaokanCategoryData... datas) {
        // Fails fast if a suspending transaction is already active on this database.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Gives one rowid per argument, in the same order, whether the row was added or
            // replaced.
            long[] _result = __insertionAdapterOfHaokanCategoryData.insertAndReturnIdsArray(datas);
            // Commits only if reached; any exception before this leaves the transaction unmarked
            // and endTransaction rolls it back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteData(final HaokanCategoryData datas) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds this object's id and runs the delete once.
            __deletionAdapterOfHaokanCategoryData.handle(datas);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateData(final HaokanCategoryData datas) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds all five placeholders from this object and runs the update once.
            __updateAdapterOfHaokanCategoryData.handle(datas);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllData() {
        __db.assertNotSuspendingTransaction();
        // Taken before the transaction starts and given back after it ends, so no other caller
        // gets the shared statement mid-use.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllData.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllData.release(_stmt);
        }
    }

    @Override
    public List<HaokanCategoryData> getAllDatas() {
        final String _sql = "SELECT * FROM t_haokan_category";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Reads straight from the cursor without copying it, and passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each lookup throws if the result has no column of that name.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTime");
            final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
            final int _cursorIndexOfImageSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSrc");
            // Pre-sized from the row count; an empty table returns an empty list rather than null.
            final List<HaokanCategoryData> _result = new ArrayList<HaokanCategoryData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final HaokanCategoryData _item;
                _item = new HaokanCategoryData();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.insertTime = _cursor.getLong(_cursorIndexOfInsertTime);
                _item.searchKey = _cursor.getString(_cursorIndexOfSearchKey);
                _item.imageSrc = _cursor.getString(_cursorIndexOfImageSrc);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even if mapping throws, so the cursor is closed and the pooled query goes back
            // to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public HaokanCategoryData getData(String searchKey) {
        // Binding null makes the test NULL = searchKey, which is never true, so the method then
        // returns null.
        final String _sql = "SELECT * FROM t_haokan_category WHERE ? = searchKey";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (searchKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchKey);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTime");
            final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
            final int _cursorIndexOfImageSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSrc");
            final HaokanCategoryData _result;
            // Maps the first row only; if several rows share a searchKey, which one is first is
            // not fixed since the query has no ORDER BY.
            if (_cursor.moveToFirst()) {
                _result = new HaokanCategoryData();
                _result.id = _cursor.getLong(_cursorIndexOfId);
                _result.insertTime = _cursor.getLong(_cursorIndexOfInsertTime);
                _result.searchKey = _cursor.getString(_cursorIndexOfSearchKey);
                _result.imageSrc = _cursor.getString(_cursorIndexOfImageSrc);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
