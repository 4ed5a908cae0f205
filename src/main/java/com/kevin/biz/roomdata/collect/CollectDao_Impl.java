/*
 * Implements CollectDao against a RoomDatabase by building one reusable statement object per write
 * operation in the constructor and running each write inside its own transaction. Insert, delete
 * and update hand a CollectData to an adapter that binds its fields to positional parameters,
 * while the clear-all method borrows a shared statement and returns it afterwards. The two reads
 * bind their arguments to a pooled query and map each cursor row's nine columns onto a new
 * CollectData. They close the cursor and release the query even when mapping throws.
 */
package com.kevin.biz.roomdata.collect;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class CollectDao_Impl implements CollectDao {
  // Database that every statement, transaction and query below runs on.
  private final RoomDatabase __db;

  // Binds a CollectData into an INSERT OR REPLACE, so a row whose id already exists is replaced
  // rather than rejected.
  private final EntityInsertionAdapter<CollectData> __insertionAdapterOfCollectData;

  // Deletes by primary key only; the other fields of the passed object are ignored.
  private final EntityDeletionOrUpdateAdapter<CollectData> __deletionAdapterOfCollectData;

  private final EntityDeletionOrUpdateAdapter<CollectData> __updateAdapterOfCollectData;

  // Statement for clearing the table, compiled once, then borrowed and returned on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  public CollectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCollectData = new EntityInsertionAdapter<CollectData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh row id; for example, a
        // new CollectData with id 0 gets the next id, while one with id 5 replaces any existing
        // row 5.
        return "INSERT OR REPLACE INTO `t_collect` (`id`,`title`,`link`,`content`,`auth`,`date`,`insertTime`,`category`,`categoryLink`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollectData value) {
        // Parameter positions follow the column list above, from 1 for id through 9 for
        // categoryLink; each string field is bound as NULL when absent, while the two long fields
        // are always bound as numbers.
        stmt.bindLong(1, value.id);
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.link == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.link);
        }
        if (value.content == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.content);
        }
        if (value.auth == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.auth);
        }
        if (value.date == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.date);
        }
        stmt.bindLong(7, value.insertTime);
        if (value.category == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.category);
        }
        if (value.categoryLink == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.categoryLink);
        }
      }
    };
    this.__deletionAdapterOfCollectData = new EntityDeletionOrUpdateAdapter<CollectData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_collect` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollectData value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfCollectData = new EntityDeletionOrUpdateAdapter<CollectData>(__db) {
      @Override
      public String createQuery() {
        // The id appears in both the SET list and the WHERE clause; a row with no matching id is
        // left unchanged, and a constraint violation aborts the statement.
        return "UPDATE OR ABORT `t_collect` SET `id` = ?,`title` = ?,`link` = ?,`content` = ?,`auth` = ?,`date` = ?,`insertTime` = ?,`category` = ?,`categoryLink` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollectData value) {
        stmt.bindLong(1, value.id);
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.link == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.link);
        }
        if (value.content == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.content);
        }
        if (value.auth == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.auth);
        }
        if (value.date == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.date);
        }
        stmt.bindLong(7, value.insertTime);
        if (value.category == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.category);
        }
        if (value.categoryLink == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.categoryLink);
        }
        // Parameter 10 fills the WHERE id, so the row updated is the one whose id equals the
        // object's id.
        stmt.bindLong(10, value.id);
      }
    };
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_collect";
        return _query;
      }
    };
  }

  @Override
  public long[] insertCollect(CollectData... collectDataList) {
    // Room guard that throws when this blocking call would run during a suspending transaction;
    // each method below runs it first.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per argument, in argument order; because the transaction is marked
      // successful only after this returns, a failure on any element rolls back the whole batch.
      long[] _result = __insertionAdapterOfCollectData.insertAndReturnIdsArray(collectDataList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits when marked successful, otherwise rolls back; runs on both the normal and the
      // exceptional path.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCollect(CollectData collectData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row whose id matches; if none matches, nothing changes and no error is raised.
      __deletionAdapterOfCollectData.handle(collectData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCollect(CollectData collectData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An ABORT conflict throws here, skipping setTransactionSuccessful so that endTransaction
      // rolls the transaction back.
      __updateAdapterOfCollectData.handle(collectData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllData() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the try but released in finally, so it goes back to the
    // shared slot even when the delete fails.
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
  public List<CollectData> getAllCollect() {
    final String _sql = "SELECT * FROM t_collect";
    // Pooled query with zero bound arguments; it is released in the finally block so the pool can
    // reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the row loop; a missing column throws instead
      // of returning -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "auth");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTime");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfCategoryLink = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryLink");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<CollectData> _result = new ArrayList<CollectData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CollectData _item;
        _item = new CollectData();
        // Each row becomes a new CollectData with all nine fields filled, with id and insertTime
        // read as longs.
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.link = _cursor.getString(_cursorIndexOfLink);
        _item.content = _cursor.getString(_cursorIndexOfContent);
        _item.auth = _cursor.getString(_cursorIndexOfAuth);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.insertTime = _cursor.getLong(_cursorIndexOfInsertTime);
        _item.category = _cursor.getString(_cursorIndexOfCategory);
        _item.categoryLink = _cursor.getString(_cursorIndexOfCategoryLink);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the statement frees both, even when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CollectData getCollectData(String link) {
    // The link is matched by equality; a null link is bound as NULL, and since NULL = link is
    // never true in SQL, that call always returns null.
    final String _sql = "SELECT * FROM t_collect WHERE ? = link";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (link == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, link);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "auth");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTime");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfCategoryLink = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryLink");
      final CollectData _result;
      // Only the first row is mapped; if several rows share the link the rest are ignored, and
      // when no row matches the result is null.
      if(_cursor.moveToFirst()) {
        _result = new CollectData();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.title = _cursor.getString(_cursorIndexOfTitle);
        _result.link = _cursor.getString(_cursorIndexOfLink);
        _result.content = _cursor.getString(_cursorIndexOfContent);
        _result.auth = _cursor.getString(_cursorIndexOfAuth);
        _result.date = _cursor.getString(_cursorIndexOfDate);
        _result.insertTime = _cursor.getLong(_cursorIndexOfInsertTime);
        _result.category = _cursor.getString(_cursorIndexOfCategory);
        _result.categoryLink = _cursor.getString(_cursorIndexOfCategoryLink);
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
