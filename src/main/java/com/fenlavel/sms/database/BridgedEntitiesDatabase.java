package com.fenlavel.sms.database;

import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.bridge.store.BridgedChatThreadDao;
import app.bridge.store.BridgedMessageDao;
import app.bridge.store.BridgedReadReceiptDao;
import app.bridge.store.ContactInfoCacheDao;
import app.bridge.store.InboxPreviewCacheDao;
import app.bridge.store.InfiniteBackfillDao;
import app.bridge.store.PendingReadReceiptDao;
import app.bridge.store.PendingRecipientUpdateDao;
import app.bridge.store.PendingSendResponseDao;
import app.bridge.store.RecipientCacheDao;
import app.bridge.store.SmsNotificationInfoDao;
import app.bridge.store.SmsThreadMatrixDao;

/**
 * Room database of the SMS bridge: what was bridged, pending receipts and responses, and the
 * inbox, recipient and contact caches. BridgedEntitiesDatabase_Impl builds and checks the schema.
 */
public abstract class BridgedEntitiesDatabase extends RoomDatabase {
    private static final String[] TABLES = {"BridgedChatThread", "BridgedMessage", "BridgedReadReceipt",
            "PendingReadReceipt", "InboxPreviewCache", "ChatThreadMetadataCache", "RecipientCache",
            "PendingRecipientUpdate", "ContactInfoCache", "PendingSendResponse", "SmsThreadMatrixRoomRelation",
            "SMSNotificationInfo", "InfiniteBackfillChatEntry"};

    public abstract BridgedChatThreadDao bridgedChatThreadDao();

    public abstract BridgedMessageDao bridgedMessageDao();

    public abstract BridgedReadReceiptDao bridgedReadReceiptDao();

    public abstract ContactInfoCacheDao contactInfoCacheDao();

    public abstract InboxPreviewCacheDao inboxPreviewCacheDao();

    public abstract InfiniteBackfillDao infiniteBackfillDao();

    public abstract SmsThreadMatrixDao smsThreadMatrixDao();

    public abstract SmsNotificationInfoDao smsNotificationInfoDao();

    public abstract PendingReadReceiptDao pendingReadReceiptDao();

    public abstract PendingRecipientUpdateDao pendingRecipientUpdateDao();

    public abstract PendingSendResponseDao pendingSendResponseDao();

    public abstract RecipientCacheDao recipientCacheDao();

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    /** Spec of the step from version 4 to 5, which replaces the contact tables (RecipientCacheMigration). */
    public static final class Migration4To5Spec implements AutoMigrationSpec {
    }
}
