/*
 * Implements BridgedEntitiesDatabase on Room's SQLite layer: it defines a thirteen-table schema at
 * version 12, creates, drops and validates that schema, and hands out DAO objects bound to this
 * database. RoomDatabase obtains the tracker from createInvalidationTracker() and the helper from
 * createOpenHelper(). The helper's delegate then runs createAllTables() on a new file, or
 * migrations on an older one, and checks the migrated schema with onValidateSchema(). In onOpen()
 * it stores the connection in mDatabase and starts invalidation tracking. The table names must
 * agree across createInvalidationTracker(), createAllTables(), dropAllTables() and
 * onValidateSchema(), and the hash written into room_master_table must match the first hash given
 * to RoomOpenHelper. Each DAO accessor builds its object on first use under a lock on this
 * instance and returns that same object afterwards.
 */
package com.fenlavel.sms.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


import app.bridge.store.BridgedChatThreadDao;
import app.bridge.store.ChatThreadMetadataCacheDao;
import app.bridge.store.RecipientCacheDao;
import app.bridge.store.RoomRecipientCacheDao;
import app.bridge.store.RoomBridgedMessageDao;
import app.bridge.store.SmsNotificationInfoDao;
import app.bridge.store.BridgedMessageDao;
import app.bridge.store.RoomSmsNotificationInfoDao;
import app.bridge.store.BridgedReadReceiptDao;
import app.bridge.store.SmsThreadMatrixDao;
import app.bridge.store.SmsThreadMatrixDaoImpl;
import app.bridge.store.ContactInfoCacheDao;
import app.bridge.store.ContactInfoCacheDaoImpl;
import app.bridge.store.InboxPreviewCacheDao;
import app.bridge.store.InboxPreviewCacheDaoImpl;
import app.bridge.store.InfiniteBackfillDao;
import app.bridge.store.InfiniteBackfillDaoImpl;
import app.bridge.store.PendingReadReceiptDao;
import app.bridge.store.PendingReadReceiptDaoImpl;
import app.bridge.store.PendingRecipientUpdateDao;
import app.bridge.store.RoomPendingRecipientUpdateDao;
import app.bridge.store.PendingSendResponseDao;
import app.bridge.store.RoomPendingSendResponseDao;
import app.bridge.store.RoomBridgedChatThreadDao;
import app.bridge.store.RoomBridgedReadReceiptDao;

/**
 * Every DAO accessor below synchronizes on this instance, so the database object itself is the
 * lock guarding the twelve cached DAO fields that follow.
 */
public final class BridgedEntitiesDatabase_Impl extends BridgedEntitiesDatabase {
  /**
   * Null until bridgedChatThreadDao() first runs. It is volatile so that the accessor's unlocked
   * null check sees an object published by another thread only after that object's construction
   * has finished.
   */
  public volatile RoomBridgedChatThreadDao _bridgedChatThreadDao;

  /**
   * Holds the RoomBridgedMessageDao made by bridgedMessageDao(); it is null before the first call
   * and stays set afterwards.
   */
  public volatile RoomBridgedMessageDao _bridgedMessageDao;

  /**
   * Set once by bridgedReadReceiptDao() and read without the lock on every later call.
   */
  public volatile RoomBridgedReadReceiptDao _bridgedReadReceiptDao;

  /**
   * Declared as the concrete PendingReadReceiptDaoImpl, while pendingReadReceiptDao() hands it out
   * as the PendingReadReceiptDao interface.
   */
  public volatile PendingReadReceiptDaoImpl _pendingReadReceiptDao;

  /**
   * Filled lazily by inboxPreviewCacheDao(); volatile for the same unlocked read as the other
   * cached DAOs.
   */
  public volatile InboxPreviewCacheDaoImpl _inboxPreviewCacheDao;

  /**
   * Holds the RoomRecipientCacheDao created by recipientCacheDao() on first use.
   */
  public volatile RoomRecipientCacheDao _recipientCacheDao;

  /**
   * Cached by pendingRecipientUpdateDao(); it is null until that accessor has run once.
   */
  public volatile RoomPendingRecipientUpdateDao _pendingRecipientUpdateDao;

  /**
   * Set once by contactInfoCacheDao() under the lock on this database.
   */
  public volatile ContactInfoCacheDaoImpl _contactInfoCacheDao;

  /**
   * Holds the RoomPendingSendResponseDao built on the first call to pendingSendResponseDao().
   */
  public volatile RoomPendingSendResponseDao _pendingSendResponseDao;

  /**
   * Cached SmsThreadMatrixDaoImpl, created lazily by smsThreadMatrixDao().
   */
  public volatile SmsThreadMatrixDaoImpl _smsThreadMatrixDao;

  /**
   * Cached RoomSmsNotificationInfoDao, created lazily by smsNotificationInfoDao().
   */
  public volatile RoomSmsNotificationInfoDao _smsNotificationInfoDao;

  /**
   * Cached InfiniteBackfillDaoImpl, created lazily by infiniteBackfillDao().
   */
  public volatile InfiniteBackfillDaoImpl _infiniteBackfillDao;

  /**
   * RoomDatabase calls this while it is being constructed. It builds the tracker that records
   * writes to the named tables and notifies observers registered on them. A table left off the
   * list is not watched, so an observer of that table would not be told of changes.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: createAllTables() creates no views and no virtual tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These thirteen names must be the same tables created in createAllTables(), dropped in dropAllTables() and checked
    // in onValidateSchema().
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BridgedChatThread",
        "BridgedMessage", "BridgedReadReceipt", "PendingReadReceipt", "InboxPreviewCache",
        "ChatThreadMetadataCache", "RecipientCache", "PendingRecipientUpdate", "ContactInfoCache",
        "PendingSendResponse", "SmsThreadMatrixRoomRelation", "SMSNotificationInfo",
        "InfiniteBackfillChatEntry");
  }

  /**
   * Called during RoomDatabase initialization with the builder's configuration. The returned
   * helper later opens the file, and its RoomOpenHelper callback drives creation, migration,
   * validation and opening through the delegate below.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // 12 is the schema version the delegate reports. The first hash argument after the delegate is
    // checked against room_master_table on each open, and the second hash is accepted in its place
    // for older files. If the stored hash matches neither, RoomOpenHelper refuses to open the
    // database.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(12) {
      // RoomOpenHelper runs this when SQLite reports a newly created file. It also runs it after
      // dropAllTables() when a version change has no migration and destructive fallback is
      // allowed.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Every table and index uses IF NOT EXISTS, so this runs without error on a file where
        // some of them already exist. Adding a table means matching edits in createInvalidationTracker(), dropAllTables() and onValidateSchema(),
        // plus a new identity hash.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BridgedChatThread` (`chat_guid` INTEGER NOT NULL, PRIMARY KEY(`chat_guid`))");
        // All three columns form the key, so the rows ('a', 5, 0) and ('a', 5, 1) can coexist in
        // one chat, while a second ('a', 5, 0) conflicts. event_id is the one column allowed to be
        // NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BridgedMessage` (`chat_guid` TEXT NOT NULL, `message_id` INTEGER NOT NULL, `is_mms` INTEGER NOT NULL, `event_id` TEXT, PRIMARY KEY(`chat_guid`, `message_id`, `is_mms`))");
        // Keyed by chat_guid alone, so the table holds at most one receipt row per chat, and a
        // second row with the same chat_guid conflicts with the first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BridgedReadReceipt` (`chat_guid` TEXT NOT NULL, `read_up_to` TEXT NOT NULL, `read_up_to_timestamp` INTEGER NOT NULL, PRIMARY KEY(`chat_guid`))");
        // Same key as BridgedReadReceipt: at most one pending row per chat_guid, with read_at in
        // place of read_up_to_timestamp.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PendingReadReceipt` (`chat_guid` TEXT NOT NULL, `read_up_to` TEXT NOT NULL, `read_at` INTEGER NOT NULL, PRIMARY KEY(`chat_guid`))");
        // thread_id is the key, and the two unique indexes created next make chat_guid and
        // message_guid unique as well. For example, rows (thread 1, chat 'a') and (thread 2, chat
        // 'a') cannot both exist.
        db.execSQL("CREATE TABLE IF NOT EXISTS `InboxPreviewCache` (`thread_id` INTEGER NOT NULL, `chat_guid` TEXT NOT NULL, `message_guid` TEXT NOT NULL, `recipient_ids` TEXT, `preview` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `send_status` TEXT NOT NULL, `is_read` INTEGER NOT NULL, PRIMARY KEY(`thread_id`))");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_InboxPreviewCache_chat_guid` ON `InboxPreviewCache` (`chat_guid`)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_InboxPreviewCache_message_guid` ON `InboxPreviewCache` (`message_guid`)");
        // thread_id is TEXT in this table, and the descriptor in onValidateSchema() says TEXT too. With the
        // unique indexes, each thread_id and each mx_id belongs to at most one chat_guid.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChatThreadMetadataCache` (`chat_guid` TEXT NOT NULL, `thread_id` TEXT NOT NULL, `mx_id` TEXT NOT NULL, `title` TEXT NOT NULL, `recipient_ids` TEXT NOT NULL, PRIMARY KEY(`chat_guid`))");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ChatThreadMetadataCache_thread_id` ON `ChatThreadMetadataCache` (`thread_id`)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ChatThreadMetadataCache_mx_id` ON `ChatThreadMetadataCache` (`mx_id`)");
        // The column name avatarLength is camel case, unlike its neighbours. onValidateSchema()
        // looks it up by that exact spelling, so a rename has to be made in both places.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RecipientCache` (`recipient_id` INTEGER NOT NULL, `contact_id` INTEGER, `phone` TEXT, `first_name` TEXT, `middle_name` TEXT, `last_name` TEXT, `nickname` TEXT, `avatarLength` INTEGER, PRIMARY KEY(`recipient_id`))");
        // Plain, non-unique indexes: several recipients may share one contact_id or one phone, and
        // both columns accept NULL.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_RecipientCache_contact_id` ON `RecipientCache` (`contact_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_RecipientCache_phone` ON `RecipientCache` (`phone`)");
        // Same columns as RecipientCache without avatarLength, and no indexes; onValidateSchema() expects exactly
        // seven columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PendingRecipientUpdate` (`recipient_id` INTEGER NOT NULL, `contact_id` INTEGER, `phone` TEXT, `first_name` TEXT, `middle_name` TEXT, `last_name` TEXT, `nickname` TEXT, PRIMARY KEY(`recipient_id`))");
        // starred is the only NOT NULL column besides the contact_id key; display_name,
        // phone_numbers and phone_types may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ContactInfoCache` (`contact_id` INTEGER NOT NULL, `display_name` TEXT, `starred` INTEGER NOT NULL, `phone_numbers` TEXT, `phone_types` TEXT, PRIMARY KEY(`contact_id`))");
        // Keyed by guid, so there is one row per guid. chat_guid and status must be present, while
        // message may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PendingSendResponse` (`guid` TEXT NOT NULL, `chat_guid` TEXT NOT NULL, `status` TEXT NOT NULL, `message` TEXT, PRIMARY KEY(`guid`))");
        // room_id is the primary key and also has its own non-unique index. onValidateSchema() lists that index,
        // so dropping it here alone fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SmsThreadMatrixRoomRelation` (`room_id` TEXT NOT NULL, `thread_id` INTEGER NOT NULL, `chat_guid` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`room_id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_SmsThreadMatrixRoomRelation_room_id` ON `SmsThreadMatrixRoomRelation` (`room_id`)");
        // This index and the two after it are non-unique, so many rooms may share a thread_id,
        // chat_guid or timestamp. Only room_id, as the key, is unique.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_SmsThreadMatrixRoomRelation_thread_id` ON `SmsThreadMatrixRoomRelation` (`thread_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_SmsThreadMatrixRoomRelation_chat_guid` ON `SmsThreadMatrixRoomRelation` (`chat_guid`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_SmsThreadMatrixRoomRelation_timestamp` ON `SmsThreadMatrixRoomRelation` (`timestamp`)");
        // msg_guid and thread_id form the key together. The same msg_guid may appear under two
        // different thread_id values, but not twice under one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SMSNotificationInfo` (`msg_guid` TEXT NOT NULL, `thread_id` INTEGER NOT NULL, `added_at` INTEGER NOT NULL, PRIMARY KEY(`msg_guid`, `thread_id`))");
        // Keyed by thread_id, giving one row per thread; oldest_bridged_message is the only column
        // that may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `InfiniteBackfillChatEntry` (`thread_id` INTEGER NOT NULL, `oldest_bridged_message` TEXT, `count` INTEGER NOT NULL, `bridged_count` INTEGER NOT NULL, `backfill_finished` INTEGER NOT NULL, `newest_message_date` INTEGER NOT NULL, PRIMARY KEY(`thread_id`))");
        // Holds the schema identity hash that RoomOpenHelper reads back on open to decide whether
        // this file matches the code.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed id 42 keeps a single row, so running this again after a
        // destructive rebuild overwrites the hash instead of adding another row. The quoted value
        // has to be the same string as the first hash passed to RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fded381803a9eaecf2a0a533787ee952')");
      }

      // Drops the same thirteen tables listed in createInvalidationTracker(). SQLite removes each table's indexes along
      // with it, so no index is dropped separately. room_master_table is left in place.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // No table declares foreign keys, so the drop order carries no constraint. IF EXISTS lets
        // a partly built file be cleared without error.
        db.execSQL("DROP TABLE IF EXISTS `BridgedChatThread`");
        db.execSQL("DROP TABLE IF EXISTS `BridgedMessage`");
        db.execSQL("DROP TABLE IF EXISTS `BridgedReadReceipt`");
        db.execSQL("DROP TABLE IF EXISTS `PendingReadReceipt`");
        db.execSQL("DROP TABLE IF EXISTS `InboxPreviewCache`");
        db.execSQL("DROP TABLE IF EXISTS `ChatThreadMetadataCache`");
        db.execSQL("DROP TABLE IF EXISTS `RecipientCache`");
        db.execSQL("DROP TABLE IF EXISTS `PendingRecipientUpdate`");
        db.execSQL("DROP TABLE IF EXISTS `ContactInfoCache`");
        db.execSQL("DROP TABLE IF EXISTS `PendingSendResponse`");
        db.execSQL("DROP TABLE IF EXISTS `SmsThreadMatrixRoomRelation`");
        db.execSQL("DROP TABLE IF EXISTS `SMSNotificationInfo`");
        db.execSQL("DROP TABLE IF EXISTS `InfiniteBackfillChatEntry`");
      }

      // Runs after createAllTables() on a new file. Because it is empty, registered
      // RoomDatabase.Callback objects receive no onCreate call from this delegate, only the onOpen
      // calls made below.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
      }

      // Runs with the opened db. The assignment to mDatabase comes first, so mDatabase already holds this db when
      // internalInitInvalidationTracker(db) and the callbacks run.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        BridgedEntitiesDatabase_Impl.this.mDatabase = db;
        // Prepares the tracker built in createInvalidationTracker() on this connection so that
        // writes to the listed tables can be detected from here on. It needs the open db, so it
        // cannot run any earlier.
        BridgedEntitiesDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = BridgedEntitiesDatabase_Impl.this.mCallbacks;
        // mCallbacks may be null, in which case no callback runs. The size is read once before the loop,
        // and callbacks are invoked in list order.
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            // Each callback receives the db that was just opened, after tracking has already
            // started on it.
            BridgedEntitiesDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // RoomOpenHelper calls this before applying migrations. DBUtil.dropFtsSyncTriggers removes
      // Room's FTS content-sync triggers from the file; createAllTables() itself defines no FTS
      // table.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Empty, so no extra work follows a successful migration in this delegate.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Compares the live schema of each table with a descriptor built from the same definitions
      // as createAllTables(). Any difference in column name, type, nullability, key position or index fails
      // validation. A passing result comes only after all thirteen tables match; none of them
      // declares foreign keys.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsBridgedChatThread = new HashMap<String, TableInfo.Column>(1);
        // Descriptor arguments track the CREATE statement. The first number is the column's
        // position in the PRIMARY KEY, 0 when it is outside the key, and the final flag mirrors
        // NOT NULL. Here chat_guid is declared INTEGER in createAllTables(), so the descriptor must say INTEGER
        // as well.
        _columnsBridgedChatThread.put("chat_guid", new TableInfo.Column("chat_guid", "INTEGER", true, 1, null, 1));
        // This raw HashSet has no elements, so the live table must also report no foreign keys for
        // equals() to pass.
        final HashSet _foreignKeysBridgedChatThread = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesBridgedChatThread = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBridgedChatThread = new TableInfo("BridgedChatThread", _columnsBridgedChatThread, _foreignKeysBridgedChatThread, _indicesBridgedChatThread);
        final TableInfo _existingBridgedChatThread = TableInfo.read(db, "BridgedChatThread");
        // equals() compares the table name, the column map, the foreign keys and the indexes.
        // Column order plays no part, since the columns sit in a map keyed by name.
        if (!_infoBridgedChatThread.equals(_existingBridgedChatThread)) {
          // A false result ends the check at this table, so later tables are not read.
          // RoomOpenHelper turns this result into an IllegalStateException whose text carries this
          // message with the expected and found schemas.
          return new RoomOpenHelper.ValidationResult(false, "BridgedChatThread(com.fenlavel.sms.database.models.BridgedChatThread).\n"
                  + " Expected:\n" + _infoBridgedChatThread + "\n"
                  + " Found:\n" + _existingBridgedChatThread);
        }
        // The capacity 4 is a sizing hint equal to the column count; it does not limit the map.
        final HashMap<String, TableInfo.Column> _columnsBridgedMessage = new HashMap<String, TableInfo.Column>(4);
        _columnsBridgedMessage.put("chat_guid", new TableInfo.Column("chat_guid", "TEXT", true, 1, null, 1));
        // Key positions follow PRIMARY KEY(chat_guid, message_id, is_mms): chat_guid is 1,
        // message_id is 2 and is_mms is 3. Reordering the key in createAllTables() changes these
        // numbers, so the same change must be made here.
        _columnsBridgedMessage.put("message_id", new TableInfo.Column("message_id", "INTEGER", true, 2, null, 1));
        _columnsBridgedMessage.put("is_mms", new TableInfo.Column("is_mms", "INTEGER", true, 3, null, 1));
        // Nullability is carried by the boolean third argument. event_id, the one nullable column,
        // has false there, while its trailing 1 is the same as on the NOT NULL columns.
        _columnsBridgedMessage.put("event_id", new TableInfo.Column("event_id", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysBridgedMessage = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesBridgedMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBridgedMessage = new TableInfo("BridgedMessage", _columnsBridgedMessage, _foreignKeysBridgedMessage, _indicesBridgedMessage);
        final TableInfo _existingBridgedMessage = TableInfo.read(db, "BridgedMessage");
        if (!_infoBridgedMessage.equals(_existingBridgedMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "BridgedMessage(com.fenlavel.sms.database.models.BridgedMessage).\n"
                  + " Expected:\n" + _infoBridgedMessage + "\n"
                  + " Found:\n" + _existingBridgedMessage);
        }
        // Only chat_guid carries a key position, 1; the other two columns use 0 because they sit
        // outside the key.
        final HashMap<String, TableInfo.Column> _columnsBridgedReadReceipt = new HashMap<String, TableInfo.Column>(3);
        _columnsBridgedReadReceipt.put("chat_guid", new TableInfo.Column("chat_guid", "TEXT", true, 1, null, 1));
        _columnsBridgedReadReceipt.put("read_up_to", new TableInfo.Column("read_up_to", "TEXT", true, 0, null, 1));
        _columnsBridgedReadReceipt.put("read_up_to_timestamp", new TableInfo.Column("read_up_to_timestamp", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysBridgedReadReceipt = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesBridgedReadReceipt = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBridgedReadReceipt = new TableInfo("BridgedReadReceipt", _columnsBridgedReadReceipt, _foreignKeysBridgedReadReceipt, _indicesBridgedReadReceipt);
        final TableInfo _existingBridgedReadReceipt = TableInfo.read(db, "BridgedReadReceipt");
        if (!_infoBridgedReadReceipt.equals(_existingBridgedReadReceipt)) {
          return new RoomOpenHelper.ValidationResult(false, "BridgedReadReceipt(com.fenlavel.sms.database.models.BridgedReadReceipt).\n"
                  + " Expected:\n" + _infoBridgedReadReceipt + "\n"
                  + " Found:\n" + _existingBridgedReadReceipt);
        }
        // Same column count and key as BridgedReadReceipt, but the third column is read_at. Names
        // are checked, so the two descriptors are not interchangeable.
        final HashMap<String, TableInfo.Column> _columnsPendingReadReceipt = new HashMap<String, TableInfo.Column>(3);
        _columnsPendingReadReceipt.put("chat_guid", new TableInfo.Column("chat_guid", "TEXT", true, 1, null, 1));
        _columnsPendingReadReceipt.put("read_up_to", new TableInfo.Column("read_up_to", "TEXT", true, 0, null, 1));
        _columnsPendingReadReceipt.put("read_at", new TableInfo.Column("read_at", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysPendingReadReceipt = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesPendingReadReceipt = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPendingReadReceipt = new TableInfo("PendingReadReceipt", _columnsPendingReadReceipt, _foreignKeysPendingReadReceipt, _indicesPendingReadReceipt);
        final TableInfo _existingPendingReadReceipt = TableInfo.read(db, "PendingReadReceipt");
        if (!_infoPendingReadReceipt.equals(_existingPendingReadReceipt)) {
          return new RoomOpenHelper.ValidationResult(false, "PendingReadReceipt(com.fenlavel.sms.database.models.PendingReadReceipt).\n"
                  + " Expected:\n" + _infoPendingReadReceipt + "\n"
                  + " Found:\n" + _existingPendingReadReceipt);
        }
        // Eight columns, matching the InboxPreviewCache CREATE statement, with thread_id alone as
        // the key.
        final HashMap<String, TableInfo.Column> _columnsInboxPreviewCache = new HashMap<String, TableInfo.Column>(8);
        _columnsInboxPreviewCache.put("thread_id", new TableInfo.Column("thread_id", "INTEGER", true, 1, null, 1));
        _columnsInboxPreviewCache.put("chat_guid", new TableInfo.Column("chat_guid", "TEXT", true, 0, null, 1));
        _columnsInboxPreviewCache.put("message_guid", new TableInfo.Column("message_guid", "TEXT", true, 0, null, 1));
        // recipient_ids is the only nullable column here, mirroring the missing NOT NULL on that
        // column in createAllTables().
        _columnsInboxPreviewCache.put("recipient_ids", new TableInfo.Column("recipient_ids", "TEXT", false, 0, null, 1));
        _columnsInboxPreviewCache.put("preview", new TableInfo.Column("preview", "TEXT", true, 0, null, 1));
        _columnsInboxPreviewCache.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsInboxPreviewCache.put("send_status", new TableInfo.Column("send_status", "TEXT", true, 0, null, 1));
        _columnsInboxPreviewCache.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysInboxPreviewCache = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesInboxPreviewCache = new HashSet<TableInfo.Index>(2);
        // Both indexes are unique, matching UNIQUE in createAllTables(). The name, the unique flag, the column
        // list and the ASC order must all agree with the CREATE INDEX statements for the set to
        // compare equal.
        _indicesInboxPreviewCache.add(new TableInfo.Index("index_InboxPreviewCache_chat_guid", true, Arrays.asList("chat_guid"), Arrays.asList("ASC")));
        _indicesInboxPreviewCache.add(new TableInfo.Index("index_InboxPreviewCache_message_guid", true, Arrays.asList("message_guid"), Arrays.asList("ASC")));
        final TableInfo _infoInboxPreviewCache = new TableInfo("InboxPreviewCache", _columnsInboxPreviewCache, _foreignKeysInboxPreviewCache, _indicesInboxPreviewCache);
        final TableInfo _existingInboxPreviewCache = TableInfo.read(db, "InboxPreviewCache");
        if (!_infoInboxPreviewCache.equals(_existingInboxPreviewCache)) {
          return new RoomOpenHelper.ValidationResult(false, "InboxPreviewCache(com.fenlavel.sms.database.models.InboxPreviewCache).\n"
                  + " Expected:\n" + _infoInboxPreviewCache + "\n"
                  + " Found:\n" + _existingInboxPreviewCache);
        }
        // All five columns are NOT NULL in this table, including recipient_ids, which is nullable
        // in InboxPreviewCache. Each descriptor follows its own CREATE statement even where column
        // names repeat.
        final HashMap<String, TableInfo.Column> _columnsChatThreadMetadataCache = new HashMap<String, TableInfo.Column>(5);
        _columnsChatThreadMetadataCache.put("chat_guid", new TableInfo.Column("chat_guid", "TEXT", true, 1, null, 1));
        _columnsChatThreadMetadataCache.put("thread_id", new TableInfo.Column("thread_id", "TEXT", true, 0, null, 1));
        _columnsChatThreadMetadataCache.put("mx_id", new TableInfo.Column("mx_id", "TEXT", true, 0, null, 1));
        _columnsChatThreadMetadataCache.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsChatThreadMetadataCache.put("recipient_ids", new TableInfo.Column("recipient_ids", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysChatThreadMetadataCache = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesChatThreadMetadataCache = new HashSet<TableInfo.Index>(2);
        // Unique flags are true here, matching the UNIQUE indexes on thread_id and mx_id in createAllTables().
        _indicesChatThreadMetadataCache.add(new TableInfo.Index("index_ChatThreadMetadataCache_thread_id", true, Arrays.asList("thread_id"), Arrays.asList("ASC")));
        _indicesChatThreadMetadataCache.add(new TableInfo.Index("index_ChatThreadMetadataCache_mx_id", true, Arrays.asList("mx_id"), Arrays.asList("ASC")));
        final TableInfo _infoChatThreadMetadataCache = new TableInfo("ChatThreadMetadataCache", _columnsChatThreadMetadataCache, _foreignKeysChatThreadMetadataCache, _indicesChatThreadMetadataCache);
        final TableInfo _existingChatThreadMetadataCache = TableInfo.read(db, "ChatThreadMetadataCache");
        if (!_infoChatThreadMetadataCache.equals(_existingChatThreadMetadataCache)) {
          return new RoomOpenHelper.ValidationResult(false, "ChatThreadMetadataCache(com.fenlavel.sms.database.models.ChatThreadMetadataCache).\n"
                  + " Expected:\n" + _infoChatThreadMetadataCache + "\n"
                  + " Found:\n" + _existingChatThreadMetadataCache);
        }
        // Only recipient_id is NOT NULL; every other column, including avatarLength, is declared
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsRecipientCache = new HashMap<String, TableInfo.Column>(8);
        _columnsRecipientCache.put("recipient_id", new TableInfo.Column("recipient_id", "INTEGER", true, 1, null, 1));
        _columnsRecipientCache.put("contact_id", new TableInfo.Column("contact_id", "INTEGER", false, 0, null, 1));
        _columnsRecipientCache.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        _columnsRecipientCache.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, 1));
        _columnsRecipientCache.put("middle_name", new TableInfo.Column("middle_name", "TEXT", false, 0, null, 1));
        _columnsRecipientCache.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, 1));
        _columnsRecipientCache.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, 1));
        _columnsRecipientCache.put("avatarLength", new TableInfo.Column("avatarLength", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysRecipientCache = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesRecipientCache = new HashSet<TableInfo.Index>(2);
        // The unique flag is false, matching the plain CREATE INDEX statements for contact_id and
        // phone.
        _indicesRecipientCache.add(new TableInfo.Index("index_RecipientCache_contact_id", false, Arrays.asList("contact_id"), Arrays.asList("ASC")));
        _indicesRecipientCache.add(new TableInfo.Index("index_RecipientCache_phone", false, Arrays.asList("phone"), Arrays.asList("ASC")));
        final TableInfo _infoRecipientCache = new TableInfo("RecipientCache", _columnsRecipientCache, _foreignKeysRecipientCache, _indicesRecipientCache);
        final TableInfo _existingRecipientCache = TableInfo.read(db, "RecipientCache");
        if (!_infoRecipientCache.equals(_existingRecipientCache)) {
          return new RoomOpenHelper.ValidationResult(false, "RecipientCache(com.fenlavel.sms.database.models.RecipientCache).\n"
                  + " Expected:\n" + _infoRecipientCache + "\n"
                  + " Found:\n" + _existingRecipientCache);
        }
        final HashMap<String, TableInfo.Column> _columnsPendingRecipientUpdate = new HashMap<String, TableInfo.Column>(7);
        _columnsPendingRecipientUpdate.put("recipient_id", new TableInfo.Column("recipient_id", "INTEGER", true, 1, null, 1));
        _columnsPendingRecipientUpdate.put("contact_id", new TableInfo.Column("contact_id", "INTEGER", false, 0, null, 1));
        _columnsPendingRecipientUpdate.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        _columnsPendingRecipientUpdate.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, 1));
        _columnsPendingRecipientUpdate.put("middle_name", new TableInfo.Column("middle_name", "TEXT", false, 0, null, 1));
        _columnsPendingRecipientUpdate.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, 1));
        _columnsPendingRecipientUpdate.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysPendingRecipientUpdate = new HashSet(0);
        // Empty index set. If an index is added to PendingRecipientUpdate in createAllTables()
        // without a matching entry here, the live table reports an index this descriptor lacks.
        final HashSet<TableInfo.Index> _indicesPendingRecipientUpdate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPendingRecipientUpdate = new TableInfo("PendingRecipientUpdate", _columnsPendingRecipientUpdate, _foreignKeysPendingRecipientUpdate, _indicesPendingRecipientUpdate);
        final TableInfo _existingPendingRecipientUpdate = TableInfo.read(db, "PendingRecipientUpdate");
        if (!_infoPendingRecipientUpdate.equals(_existingPendingRecipientUpdate)) {
          return new RoomOpenHelper.ValidationResult(false, "PendingRecipientUpdate(com.fenlavel.sms.database.models.PendingRecipientUpdate).\n"
                  + " Expected:\n" + _infoPendingRecipientUpdate + "\n"
                  + " Found:\n" + _existingPendingRecipientUpdate);
        }
        // contact_id and starred are INTEGER and the other three columns are TEXT, as in
        // createAllTables().
        final HashMap<String, TableInfo.Column> _columnsContactInfoCache = new HashMap<String, TableInfo.Column>(5);
        _columnsContactInfoCache.put("contact_id", new TableInfo.Column("contact_id", "INTEGER", true, 1, null, 1));
        _columnsContactInfoCache.put("display_name", new TableInfo.Column("display_name", "TEXT", false, 0, null, 1));
        _columnsContactInfoCache.put("starred", new TableInfo.Column("starred", "INTEGER", true, 0, null, 1));
        _columnsContactInfoCache.put("phone_numbers", new TableInfo.Column("phone_numbers", "TEXT", false, 0, null, 1));
        _columnsContactInfoCache.put("phone_types", new TableInfo.Column("phone_types", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysContactInfoCache = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesContactInfoCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactInfoCache = new TableInfo("ContactInfoCache", _columnsContactInfoCache, _foreignKeysContactInfoCache, _indicesContactInfoCache);
        final TableInfo _existingContactInfoCache = TableInfo.read(db, "ContactInfoCache");
        if (!_infoContactInfoCache.equals(_existingContactInfoCache)) {
          return new RoomOpenHelper.ValidationResult(false, "ContactInfoCache(com.fenlavel.sms.database.models.ContactInfoCache).\n"
                  + " Expected:\n" + _infoContactInfoCache + "\n"
                  + " Found:\n" + _existingContactInfoCache);
        }
        // guid holds key position 1, and chat_guid and status are NOT NULL. message, the last
        // column, is the one that may be NULL.
        final HashMap<String, TableInfo.Column> _columnsPendingSendResponse = new HashMap<String, TableInfo.Column>(4);
        _columnsPendingSendResponse.put("guid", new TableInfo.Column("guid", "TEXT", true, 1, null, 1));
        _columnsPendingSendResponse.put("chat_guid", new TableInfo.Column("chat_guid", "TEXT", true, 0, null, 1));
        _columnsPendingSendResponse.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsPendingSendResponse.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysPendingSendResponse = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesPendingSendResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPendingSendResponse = new TableInfo("PendingSendResponse", _columnsPendingSendResponse, _foreignKeysPendingSendResponse, _indicesPendingSendResponse);
        final TableInfo _existingPendingSendResponse = TableInfo.read(db, "PendingSendResponse");
        if (!_infoPendingSendResponse.equals(_existingPendingSendResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "PendingSendResponse(com.fenlavel.sms.database.models.PendingSendResponse).\n"
                  + " Expected:\n" + _infoPendingSendResponse + "\n"
                  + " Found:\n" + _existingPendingSendResponse);
        }
        // room_id is TEXT and is the key; thread_id and timestamp are INTEGER, and chat_guid is
        // TEXT.
        final HashMap<String, TableInfo.Column> _columnsSmsThreadMatrixRoomRelation = new HashMap<String, TableInfo.Column>(4);
        _columnsSmsThreadMatrixRoomRelation.put("room_id", new TableInfo.Column("room_id", "TEXT", true, 1, null, 1));
        _columnsSmsThreadMatrixRoomRelation.put("thread_id", new TableInfo.Column("thread_id", "INTEGER", true, 0, null, 1));
        _columnsSmsThreadMatrixRoomRelation.put("chat_guid", new TableInfo.Column("chat_guid", "TEXT", true, 0, null, 1));
        _columnsSmsThreadMatrixRoomRelation.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysSmsThreadMatrixRoomRelation = new HashSet(0);
        // Four index descriptors, one per column, all non-unique. The set must hold exactly the
        // four indexes created for this table.
        final HashSet<TableInfo.Index> _indicesSmsThreadMatrixRoomRelation = new HashSet<TableInfo.Index>(4);
        _indicesSmsThreadMatrixRoomRelation.add(new TableInfo.Index("index_SmsThreadMatrixRoomRelation_room_id", false, Arrays.asList("room_id"), Arrays.asList("ASC")));
        _indicesSmsThreadMatrixRoomRelation.add(new TableInfo.Index("index_SmsThreadMatrixRoomRelation_thread_id", false, Arrays.asList("thread_id"), Arrays.asList("ASC")));
        _indicesSmsThreadMatrixRoomRelation.add(new TableInfo.Index("index_SmsThreadMatrixRoomRelation_chat_guid", false, Arrays.asList("chat_guid"), Arrays.asList("ASC")));
        _indicesSmsThreadMatrixRoomRelation.add(new TableInfo.Index("index_SmsThreadMatrixRoomRelation_timestamp", false, Arrays.asList("timestamp"), Arrays.asList("ASC")));
        final TableInfo _infoSmsThreadMatrixRoomRelation = new TableInfo("SmsThreadMatrixRoomRelation", _columnsSmsThreadMatrixRoomRelation, _foreignKeysSmsThreadMatrixRoomRelation, _indicesSmsThreadMatrixRoomRelation);
        final TableInfo _existingSmsThreadMatrixRoomRelation = TableInfo.read(db, "SmsThreadMatrixRoomRelation");
        if (!_infoSmsThreadMatrixRoomRelation.equals(_existingSmsThreadMatrixRoomRelation)) {
          return new RoomOpenHelper.ValidationResult(false, "SmsThreadMatrixRoomRelation(com.fenlavel.sms.database.models.SmsThreadMatrixRoomRelation).\n"
                  + " Expected:\n" + _infoSmsThreadMatrixRoomRelation + "\n"
                  + " Found:\n" + _existingSmsThreadMatrixRoomRelation);
        }
        // msg_guid and thread_id take key positions 1 and 2, in the order of PRIMARY KEY(msg_guid,
        // thread_id); added_at is outside the key.
        final HashMap<String, TableInfo.Column> _columnsSMSNotificationInfo = new HashMap<String, TableInfo.Column>(3);
        _columnsSMSNotificationInfo.put("msg_guid", new TableInfo.Column("msg_guid", "TEXT", true, 1, null, 1));
        _columnsSMSNotificationInfo.put("thread_id", new TableInfo.Column("thread_id", "INTEGER", true, 2, null, 1));
        _columnsSMSNotificationInfo.put("added_at", new TableInfo.Column("added_at", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysSMSNotificationInfo = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesSMSNotificationInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSMSNotificationInfo = new TableInfo("SMSNotificationInfo", _columnsSMSNotificationInfo, _foreignKeysSMSNotificationInfo, _indicesSMSNotificationInfo);
        final TableInfo _existingSMSNotificationInfo = TableInfo.read(db, "SMSNotificationInfo");
        if (!_infoSMSNotificationInfo.equals(_existingSMSNotificationInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "SMSNotificationInfo(com.fenlavel.sms.database.models.SMSNotificationInfo).\n"
                  + " Expected:\n" + _infoSMSNotificationInfo + "\n"
                  + " Found:\n" + _existingSMSNotificationInfo);
        }
        // Six columns keyed by thread_id, all INTEGER except oldest_bridged_message.
        final HashMap<String, TableInfo.Column> _columnsInfiniteBackfillChatEntry = new HashMap<String, TableInfo.Column>(6);
        _columnsInfiniteBackfillChatEntry.put("thread_id", new TableInfo.Column("thread_id", "INTEGER", true, 1, null, 1));
        // false here matches the missing NOT NULL on oldest_bridged_message, while the count
        // columns and backfill_finished are NOT NULL.
        _columnsInfiniteBackfillChatEntry.put("oldest_bridged_message", new TableInfo.Column("oldest_bridged_message", "TEXT", false, 0, null, 1));
        _columnsInfiniteBackfillChatEntry.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
        _columnsInfiniteBackfillChatEntry.put("bridged_count", new TableInfo.Column("bridged_count", "INTEGER", true, 0, null, 1));
        _columnsInfiniteBackfillChatEntry.put("backfill_finished", new TableInfo.Column("backfill_finished", "INTEGER", true, 0, null, 1));
        _columnsInfiniteBackfillChatEntry.put("newest_message_date", new TableInfo.Column("newest_message_date", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysInfiniteBackfillChatEntry = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesInfiniteBackfillChatEntry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInfiniteBackfillChatEntry = new TableInfo("InfiniteBackfillChatEntry", _columnsInfiniteBackfillChatEntry, _foreignKeysInfiniteBackfillChatEntry, _indicesInfiniteBackfillChatEntry);
        final TableInfo _existingInfiniteBackfillChatEntry = TableInfo.read(db, "InfiniteBackfillChatEntry");
        if (!_infoInfiniteBackfillChatEntry.equals(_existingInfiniteBackfillChatEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "InfiniteBackfillChatEntry(com.fenlavel.sms.database.models.InfiniteBackfillChatEntry).\n"
                  + " Expected:\n" + _infoInfiniteBackfillChatEntry + "\n"
                  + " Found:\n" + _existingInfiniteBackfillChatEntry);
        }
        // A valid result carries no mismatch text, so its message is null.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fded381803a9eaecf2a0a533787ee952", "c07bb6785197e9d9b17a5c046ab8bc89");
    // name may be null, and a SupportSQLiteOpenHelper given no name opens an in-memory database
    // instead of a file.
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // Checked before the helper is built, so a configuration without a context fails here with
    // IllegalArgumentException rather than later inside the factory.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The two false flags turn off the no-backup directory and data loss on recovery. The
    // RoomOpenHelper built above is the callback that receives create, upgrade and open events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openHelper, false, false);
    // The factory supplied in the configuration chooses the concrete helper implementation, and
    // this method returns whatever that factory builds.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Builds a new list with fresh migration objects on each call. Room adds these to its migration
   * set during initialization, where migrations are matched by their start and end versions.
   */
  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList gives a fixed-size list backed by the array, so callers cannot add or remove
    // entries. VersionedBridgeMigration appears twice, built first with 1 and then with 0, and the
    // list keeps the array order.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[]{new BridgeMigration1(), new BridgeMigration2(),
        new BridgeMigration3(), new RecipientCacheMigration(), new BridgeMigration4(), new BridgeMigration5(),
        new BridgeMigration6(), new BridgeMigration7(), new VersionedBridgeMigration(1),
        new VersionedBridgeMigration(0), new BridgeMigration9()});
    return _autoMigrations;
  }

  /**
   * Returns an empty set, so no AutoMigrationSpec class has to be supplied to the builder.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _specs = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _specs;
  }

  /**
   * Maps DAO interfaces to the converter classes they need. Every list is empty, so Room has no
   * converter to check for any of these DAOs.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BridgedChatThreadDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BridgedMessageDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BridgedReadReceiptDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PendingReadReceiptDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(InboxPreviewCacheDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ChatThreadMetadataCacheDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RecipientCacheDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PendingRecipientUpdateDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ContactInfoCacheDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PendingSendResponseDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SmsThreadMatrixDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SmsNotificationInfoDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(InfiniteBackfillDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  /**
   * Returns one RoomBridgedChatThreadDao per database instance, created on the first call. With
   * double-checked locking, the unlocked read serves later calls and the lock covers only the
   * first creation.
   */
  @Override
  public BridgedChatThreadDao bridgedChatThreadDao() {
    // Fast path with no locking once the field is set. Because the field is volatile, a non-null
    // read sees a fully built object.
    if (_bridgedChatThreadDao != null) {
      return _bridgedChatThreadDao;
    } else {
      // Locks on this database, the same monitor the other DAO accessors use, so concurrent first
      // calls to different accessors also wait for each other.
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO between the
        // first check and acquiring the lock. This test stops a second instance from replacing it.
        if(_bridgedChatThreadDao == null) {
          _bridgedChatThreadDao = new RoomBridgedChatThreadDao(this);
        }
        // Returns the field while still holding the lock, so the caller gets whichever instance
        // ended up stored.
        return _bridgedChatThreadDao;
      }
    }
  }

  /**
   * Same lazy pattern as bridgedChatThreadDao(), building a RoomBridgedMessageDao bound to this
   * database on the first call.
   */
  @Override
  public BridgedMessageDao bridgedMessageDao() {
    if (_bridgedMessageDao != null) {
      return _bridgedMessageDao;
    } else {
      synchronized(this) {
        if(_bridgedMessageDao == null) {
          _bridgedMessageDao = new RoomBridgedMessageDao(this);
        }
        return _bridgedMessageDao;
      }
    }
  }

  /**
   * Lazily creates one RoomBridgedReadReceiptDao, re-checking under the lock so concurrent first
   * callers share it.
   */
  @Override
  public BridgedReadReceiptDao bridgedReadReceiptDao() {
    if (_bridgedReadReceiptDao != null) {
      return _bridgedReadReceiptDao;
    } else {
      synchronized(this) {
        if(_bridgedReadReceiptDao == null) {
          _bridgedReadReceiptDao = new RoomBridgedReadReceiptDao(this);
        }
        return _bridgedReadReceiptDao;
      }
    }
  }

  /**
   * Creates a ContactInfoCacheDaoImpl on first use and returns that cached instance afterwards.
   */
  @Override
  public ContactInfoCacheDao contactInfoCacheDao() {
    if (_contactInfoCacheDao != null) {
      return _contactInfoCacheDao;
    } else {
      synchronized(this) {
        if(_contactInfoCacheDao == null) {
          _contactInfoCacheDao = new ContactInfoCacheDaoImpl(this);
        }
        return _contactInfoCacheDao;
      }
    }
  }

  /**
   * Returns the cached InboxPreviewCacheDaoImpl, building it under the database lock if no thread
   * has done so yet.
   */
  @Override
  public InboxPreviewCacheDao inboxPreviewCacheDao() {
    if (_inboxPreviewCacheDao != null) {
      return _inboxPreviewCacheDao;
    } else {
      synchronized(this) {
        if(_inboxPreviewCacheDao == null) {
          _inboxPreviewCacheDao = new InboxPreviewCacheDaoImpl(this);
        }
        return _inboxPreviewCacheDao;
      }
    }
  }

  /**
   * Same double-checked pattern, producing a single InfiniteBackfillDaoImpl bound to this
   * database.
   */
  @Override
  public InfiniteBackfillDao infiniteBackfillDao() {
    if (_infiniteBackfillDao != null) {
      return _infiniteBackfillDao;
    } else {
      synchronized(this) {
        if(_infiniteBackfillDao == null) {
          _infiniteBackfillDao = new InfiniteBackfillDaoImpl(this);
        }
        return _infiniteBackfillDao;
      }
    }
  }

  /**
   * Builds the SmsThreadMatrixDaoImpl once, guarded by the shared lock, then serves it from the
   * volatile field.
   */
  @Override
  public SmsThreadMatrixDao smsThreadMatrixDao() {
    if (_smsThreadMatrixDao != null) {
      return _smsThreadMatrixDao;
    } else {
      synchronized(this) {
        if(_smsThreadMatrixDao == null) {
          _smsThreadMatrixDao = new SmsThreadMatrixDaoImpl(this);
        }
        return _smsThreadMatrixDao;
      }
    }
  }

  /**
   * Returns a RoomSmsNotificationInfoDao typed as SmsNotificationInfoDao, created once per
   * database.
   */
  @Override
  public SmsNotificationInfoDao smsNotificationInfoDao() {
    if (_smsNotificationInfoDao != null) {
      return _smsNotificationInfoDao;
    } else {
      synchronized(this) {
        if(_smsNotificationInfoDao == null) {
          _smsNotificationInfoDao = new RoomSmsNotificationInfoDao(this);
        }
        return _smsNotificationInfoDao;
      }
    }
  }

  /**
   * Builds a PendingReadReceiptDaoImpl on the first call and returns it as the
   * PendingReadReceiptDao interface.
   */
  @Override
  public PendingReadReceiptDao pendingReadReceiptDao() {
    if (_pendingReadReceiptDao != null) {
      return _pendingReadReceiptDao;
    } else {
      synchronized(this) {
        if(_pendingReadReceiptDao == null) {
          _pendingReadReceiptDao = new PendingReadReceiptDaoImpl(this);
        }
        return _pendingReadReceiptDao;
      }
    }
  }

  /**
   * Lazily creates the RoomPendingRecipientUpdateDao; later calls skip the lock once the field is
   * set.
   */
  @Override
  public PendingRecipientUpdateDao pendingRecipientUpdateDao() {
    if (_pendingRecipientUpdateDao != null) {
      return _pendingRecipientUpdateDao;
    } else {
      synchronized(this) {
        if(_pendingRecipientUpdateDao == null) {
          _pendingRecipientUpdateDao = new RoomPendingRecipientUpdateDao(this);
        }
        return _pendingRecipientUpdateDao;
      }
    }
  }

  /**
   * Creates a single RoomPendingSendResponseDao under the shared lock and reuses it on later
   * calls.
   */
  @Override
  public PendingSendResponseDao pendingSendResponseDao() {
    if (_pendingSendResponseDao != null) {
      return _pendingSendResponseDao;
    } else {
      synchronized(this) {
        if(_pendingSendResponseDao == null) {
          _pendingSendResponseDao = new RoomPendingSendResponseDao(this);
        }
        return _pendingSendResponseDao;
      }
    }
  }

  /**
   * Builds the RoomRecipientCacheDao on first use; the second null check under the lock keeps it
   * to one instance.
   */
  @Override
  public RecipientCacheDao recipientCacheDao() {
    if (_recipientCacheDao != null) {
      return _recipientCacheDao;
    } else {
      synchronized(this) {
        if(_recipientCacheDao == null) {
          _recipientCacheDao = new RoomRecipientCacheDao(this);
        }
        return _recipientCacheDao;
      }
    }
  }
}
