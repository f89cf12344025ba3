/*
 * Builds and checks the SQLite file behind AppDatabase for Room. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates, drops, opens and validates the two tables, then hands it
 * to the configured open-helper factory. The DAO accessors make one DAO per database object
 * lazily, using double-checked locking on volatile fields. createInvalidationTracker names the
 * tables that LiveData queries can observe. clearAllTables empties both tables in one transaction.
 */
package com.evmevex.yx.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.evmevex.yx.dao.UserInfoDao;
import com.evmevex.yx.dao.UserInfoDao_Impl;
import com.evmevex.yx.dao.WXOpenIDDao;
import com.evmevex.yx.dao.WXOpenIDDao_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AppDatabase, written in the shape Room 2.3 generates (no annotation
 * processor runs in this build). The tables match the columns the DAO _Impl classes bind and read:
 * UserInfo(type, token, is_superior) keyed by token, WXOpenID(accessToken, expiresIn,
 * refreshToken, openid, scope, unionid) keyed by openid.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile makes a DAO published inside the synchronized block visible to threads that read it
  // on the unlocked fast path.
  private volatile UserInfoDao _userInfoDao;

  private volatile WXOpenIDDao _wXOpenIDDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) carries the schema version; a file at another version needs a migration from the
    // builder's configuration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // type and is_superior are Java ints, hence NOT NULL. token is nullable TEXT even though
        // it is the primary key, which SQLite permits for keys that are not INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserInfo` (`type` INTEGER NOT NULL, `token` TEXT, `is_superior` INTEGER NOT NULL, PRIMARY KEY(`token`))");
        // expiresIn is an Integer field, so its column may hold NULL; openid is the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WXOpenID` (`accessToken` TEXT, `expiresIn` INTEGER, `refreshToken` TEXT, `openid` TEXT, `scope` TEXT, `unionid` TEXT, PRIMARY KEY(`openid`))");
        // room_master_table holds the schema identity hash in a single fixed row, and INSERT OR
        // REPLACE keeps it to one row. RoomOpenHelper reads it on later opens and compares it with
        // the hash passed to its constructor below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '512c43daa37e55b837c194ccab781ea8')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `UserInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `WXOpenID`");
        // Runs when the database is rebuilt destructively; each registered callback is then told
        // through onDestructiveMigration.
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
        // Stored in RoomDatabase first so queries see the open handle; the invalidation tracker
        // then prepares its change tracking on this connection.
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
        // Removes full-text-search sync triggers before a migration step; neither table is FTS, so
        // nothing is dropped here.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the tables found on disk with the entities; a mismatch makes Room refuse to open
      // the database.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each expected column gives its name, SQL affinity, notNull flag, primary-key position (1
        // for the key, 0 otherwise) and no default. They must equal what TableInfo.read finds on
        // disk, so any change to UserInfo must change the CREATE statement, this map and the
        // version together.
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(3);
        _columnsUserInfo.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("token", new TableInfo.Column("token", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("is_superior", new TableInfo.Column("is_superior", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfo = new TableInfo("UserInfo", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        // A missing table reads as one with no columns, which also fails equals.
        final TableInfo _existingUserInfo = TableInfo.read(_db, "UserInfo");
        if (! _infoUserInfo.equals(_existingUserInfo)) {
          // Returning false instead of throwing lets RoomOpenHelper raise the error itself,
          // carrying this Expected/Found text.
          return new RoomOpenHelper.ValidationResult(false, "UserInfo(com.evmevex.yx.bean.UserInfo).\n"
                  + " Expected:\n" + _infoUserInfo + "\n"
                  + " Found:\n" + _existingUserInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsWXOpenID = new HashMap<String, TableInfo.Column>(6);
        _columnsWXOpenID.put("accessToken", new TableInfo.Column("accessToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWXOpenID.put("expiresIn", new TableInfo.Column("expiresIn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWXOpenID.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Primary-key position 1 but notNull false, matching the nullable TEXT key in the CREATE
        // statement.
        _columnsWXOpenID.put("openid", new TableInfo.Column("openid", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWXOpenID.put("scope", new TableInfo.Column("scope", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWXOpenID.put("unionid", new TableInfo.Column("unionid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWXOpenID = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWXOpenID = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWXOpenID = new TableInfo("WXOpenID", _columnsWXOpenID, _foreignKeysWXOpenID, _indicesWXOpenID);
        final TableInfo _existingWXOpenID = TableInfo.read(_db, "WXOpenID");
        if (! _infoWXOpenID.equals(_existingWXOpenID)) {
          return new RoomOpenHelper.ValidationResult(false, "WXOpenID(com.evmevex.yx.bean.WXOpenID).\n"
                  + " Expected:\n" + _infoWXOpenID + "\n"
                  + " Found:\n" + _existingWXOpenID);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "512c43daa37e55b837c194ccab781ea8", "228c70bfc5589c58c044e03fff0e17eb");
    // The file name comes from the builder's configuration; the callback above runs every create,
    // open and migrate step.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder and is by default the framework SQLite helper; the file
    // is not opened until a database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The DAOs' LiveData queries observe "userinfo" and "wxopenid"; the tracker matches table names
  // without regard to case.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two names can be observed by the tracker.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserInfo","WXOpenID");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction; if either fails, the transaction is not marked
      // successful and neither table is emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `UserInfo`");
      _db.execSQL("DELETE FROM `WXOpenID`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint writes the deleted pages into the main file, and VACUUM then
      // shrinks it. VACUUM cannot run inside a transaction, hence the check for an outer
      // transaction still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Neither DAO uses a type converter.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks at initialization that every converter listed here was given to the builder;
    // empty lists require none.
    _typeConvertersMap.put(UserInfoDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(WXOpenIDDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public UserInfoDao userInfoDao() {
    // Fast path without locking once the DAO exists. The second null check inside synchronized
    // stops two threads from each creating one.
    if (_userInfoDao != null) {
      return _userInfoDao;
    } else {
      synchronized(this) {
        if(_userInfoDao == null) {
          _userInfoDao = new UserInfoDao_Impl(this);
        }
        return _userInfoDao;
      }
    }
  }

  @Override
  public WXOpenIDDao wxOpenIDDao() {
    // Same double-checked pattern as userInfoDao, with its own volatile field.
    if (_wXOpenIDDao != null) {
      return _wXOpenIDDao;
    } else {
      synchronized(this) {
        if(_wXOpenIDDao == null) {
          _wXOpenIDDao = new WXOpenIDDao_Impl(this);
        }
        return _wXOpenIDDao;
      }
    }
  }
}
