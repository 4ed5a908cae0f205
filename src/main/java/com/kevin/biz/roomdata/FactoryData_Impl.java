/*
 * Concrete Room database behind FactoryData. It opens the SQLite file through an open helper,
 * creates or drops the four tables, checks the existing schema against the expected one, and hands
 * out DAOs created on first use. createOpenHelper wires a RoomOpenHelper delegate at schema
 * version 2 into the configured SQLite helper factory. Room calls createAllTables on a new file,
 * onValidateSchema when opening an existing one, and onOpen afterwards. createInvalidationTracker
 * lists the same four tables so observers hear of changes, and clearAllTables empties them in one
 * transaction.
 */
package com.kevin.biz.roomdata;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.kevin.biz.roomdata.collect.CollectDao;
import com.kevin.biz.roomdata.collect.CollectDao_Impl;
import com.kevin.biz.roomdata.history.HistoryDao;
import com.kevin.biz.roomdata.history.HistoryDao_Impl;
import com.kevin.biz.roomdata.search.SearchDao;
import com.kevin.biz.roomdata.search.SearchDao_Impl;
import com.kevin.biz.roomdata.video.HaoKanCategoryDao;
import com.kevin.biz.roomdata.video.HaoKanCategoryDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FactoryData_Impl extends FactoryData {
  // Each DAO field is volatile so the unlocked fast path in its getter sees a fully built DAO that
  // was published under the lock.
  private volatile HistoryDao _historyDao;

  private volatile CollectDao _collectDao;

  private volatile SearchDao _searchDao;

  private volatile HaoKanCategoryDao _haoKanCategoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2 is compared with the version stored in the file. The two strings after the
    // delegate are the identity and legacy hashes Room checks against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is an autoincrement primary key, and insertTime is the only NOT NULL data column in
        // this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `link` TEXT, `content` TEXT, `auth` TEXT, `date` TEXT, `insertTime` INTEGER NOT NULL, `category` TEXT, `categoryLink` TEXT)");
        // Same nine columns as t_history, so history and collect rows carry the same fields.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_collect` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `link` TEXT, `content` TEXT, `auth` TEXT, `date` TEXT, `insertTime` INTEGER NOT NULL, `category` TEXT, `categoryLink` TEXT)");
        // Here both insertTime and searchCount are NOT NULL, while message may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_search` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `insertTime` INTEGER NOT NULL, `message` TEXT, `searchCount` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_haokan_category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `insertTime` INTEGER NOT NULL, `searchKey` TEXT, `imageSrc` TEXT)");
        // room_master_table keeps the schema identity hash in a single fixed row, which Room reads
        // on later opens to detect a schema change.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'af8cecd4c8dcb85db3af202057d9bd72')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Tables are dropped before the destructive-migration callbacks run, so those callbacks
        // see the tables already gone.
        _db.execSQL("DROP TABLE IF EXISTS `t_history`");
        _db.execSQL("DROP TABLE IF EXISTS `t_collect`");
        _db.execSQL("DROP TABLE IF EXISTS `t_search`");
        _db.execSQL("DROP TABLE IF EXISTS `t_haokan_category`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker initialised before the registered onOpen
        // callbacks, so those callbacks can already query and observe.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room drops its full-text search sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives the name, SQL type, NOT NULL flag, primary key position (1 for id, 0
        // for the rest), default value (none) and origin. The map capacity of 9 matches the nine
        // columns.
        final HashMap<String, TableInfo.Column> _columnsTHistory = new HashMap<String, TableInfo.Column>(9);
        _columnsTHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTHistory.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTHistory.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTHistory.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTHistory.put("auth", new TableInfo.Column("auth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTHistory.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTHistory.put("insertTime", new TableInfo.Column("insertTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTHistory.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTHistory.put("categoryLink", new TableInfo.Column("categoryLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTHistory = new TableInfo("t_history", _columnsTHistory, _foreignKeysTHistory, _indicesTHistory);
        // TableInfo.read builds the same kind of description from the live database, and equality
        // requires matching columns, foreign keys and indices.
        final TableInfo _existingTHistory = TableInfo.read(_db, "t_history");
        // The first table that differs stops validation with a message holding both the expected
        // and the found layout. Later tables are then not checked.
        if (! _infoTHistory.equals(_existingTHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "t_history(com.kevin.biz.roomdata.history.HistoryData).\n"
                  + " Expected:\n" + _infoTHistory + "\n"
                  + " Found:\n" + _existingTHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsTCollect = new HashMap<String, TableInfo.Column>(9);
        _columnsTCollect.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCollect.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCollect.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCollect.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCollect.put("auth", new TableInfo.Column("auth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCollect.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCollect.put("insertTime", new TableInfo.Column("insertTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCollect.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCollect.put("categoryLink", new TableInfo.Column("categoryLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTCollect = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTCollect = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTCollect = new TableInfo("t_collect", _columnsTCollect, _foreignKeysTCollect, _indicesTCollect);
        final TableInfo _existingTCollect = TableInfo.read(_db, "t_collect");
        if (! _infoTCollect.equals(_existingTCollect)) {
          return new RoomOpenHelper.ValidationResult(false, "t_collect(com.kevin.biz.roomdata.collect.CollectData).\n"
                  + " Expected:\n" + _infoTCollect + "\n"
                  + " Found:\n" + _existingTCollect);
        }
        final HashMap<String, TableInfo.Column> _columnsTSearch = new HashMap<String, TableInfo.Column>(4);
        _columnsTSearch.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSearch.put("insertTime", new TableInfo.Column("insertTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSearch.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSearch.put("searchCount", new TableInfo.Column("searchCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTSearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTSearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTSearch = new TableInfo("t_search", _columnsTSearch, _foreignKeysTSearch, _indicesTSearch);
        final TableInfo _existingTSearch = TableInfo.read(_db, "t_search");
        if (! _infoTSearch.equals(_existingTSearch)) {
          return new RoomOpenHelper.ValidationResult(false, "t_search(com.kevin.biz.roomdata.search.SearchData).\n"
                  + " Expected:\n" + _infoTSearch + "\n"
                  + " Found:\n" + _existingTSearch);
        }
        final HashMap<String, TableInfo.Column> _columnsTHaokanCategory = new HashMap<String, TableInfo.Column>(4);
        _columnsTHaokanCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTHaokanCategory.put("insertTime", new TableInfo.Column("insertTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTHaokanCategory.put("searchKey", new TableInfo.Column("searchKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTHaokanCategory.put("imageSrc", new TableInfo.Column("imageSrc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTHaokanCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTHaokanCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTHaokanCategory = new TableInfo("t_haokan_category", _columnsTHaokanCategory, _foreignKeysTHaokanCategory, _indicesTHaokanCategory);
        final TableInfo _existingTHaokanCategory = TableInfo.read(_db, "t_haokan_category");
        if (! _infoTHaokanCategory.equals(_existingTHaokanCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "t_haokan_category(com.kevin.biz.roomdata.video.HaokanCategoryData).\n"
                  + " Expected:\n" + _infoTHaokanCategory + "\n"
                  + " Found:\n" + _existingTHaokanCategory);
        }
        // All four tables match the expected layout, so the open proceeds.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "af8cecd4c8dcb85db3af202057d9bd72", "32928135133900227029423abe3558bd");
    // The SQLite helper takes the database name from the builder configuration and uses the
    // RoomOpenHelper above as its open callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty and only the four named tables
    // are tracked for change notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_history","t_collect","t_search","t_haokan_category");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // getWritableDatabase opens the file if needed, which runs the create or validate steps above
    // first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes run in one transaction, so either every table is emptied or, on failure,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_history`");
      _db.execSQL("DELETE FROM `t_collect`");
      _db.execSQL("DELETE FROM `t_search`");
      _db.execSQL("DELETE FROM `t_haokan_category`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction is ended in finally so a failed delete rolls back. Only after that do the
      // WAL checkpoint and VACUUM run, since SQLite cannot VACUUM inside a transaction.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // If an outer transaction is still open on this connection, VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public HistoryDao getHistoryDao() {
    // The volatile read avoids locking once the DAO exists, and the second check under the lock
    // keeps two threads from each creating one. The other three getters repeat this pattern.
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new HistoryDao_Impl(this);
        }
        return _historyDao;
      }
    }
  }

  @Override
  public CollectDao getCollectDao() {
    if (_collectDao != null) {
      return _collectDao;
    } else {
      synchronized(this) {
        if(_collectDao == null) {
          _collectDao = new CollectDao_Impl(this);
        }
        return _collectDao;
      }
    }
  }

  @Override
  public SearchDao getSearchDao() {
    if (_searchDao != null) {
      return _searchDao;
    } else {
      synchronized(this) {
        if(_searchDao == null) {
          _searchDao = new SearchDao_Impl(this);
        }
        return _searchDao;
      }
    }
  }

  @Override
  public HaoKanCategoryDao getHaokanCategoryDao() {
    if (_haoKanCategoryDao != null) {
      return _haoKanCategoryDao;
    } else {
      synchronized(this) {
        if(_haoKanCategoryDao == null) {
          _haoKanCategoryDao = new HaoKanCategoryDao_Impl(this);
        }
        return _haoKanCategoryDao;
      }
    }
  }
}
