/*
 * Room migration from schema version 4 to 5 that drops the two contact tables and creates
 * recipient-keyed tables, their indexes and a contact info table. Room calls migrate once on the
 * open database during the upgrade; the spec object is only held in a public field here.
 */
package com.fenlavel.sms.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class RecipientCacheMigration extends Migration {
    public final BridgedEntitiesDatabase.Migration4To5Spec entityCallback;

    public RecipientCacheMigration() {
        super(4, 5);
        this.entityCallback = new BridgedEntitiesDatabase.Migration4To5Spec();
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        // No rows are copied out before dropping, so the new tables start empty; DROP TABLE has no
        // IF EXISTS, so a missing table makes the migration throw.
        db.execSQL("DROP TABLE `ContactCache`");
        db.execSQL("DROP TABLE `PendingContactUpdate`");
        // recipient_id is the only required column and the primary key; every other recipient
        // field may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RecipientCache` (`recipient_id` INTEGER NOT NULL, `contact_id` INTEGER, `phone` TEXT, `first_name` TEXT, `middle_name` TEXT, `last_name` TEXT, `nickname` TEXT, PRIMARY KEY(`recipient_id`))");
        // The two indexes support lookups by contact_id and by phone, neither of which is unique.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_RecipientCache_contact_id` ON `RecipientCache` (`contact_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_RecipientCache_phone` ON `RecipientCache` (`phone`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PendingRecipientUpdate` (`recipient_id` INTEGER NOT NULL, `contact_id` INTEGER, `phone` TEXT, `first_name` TEXT, `middle_name` TEXT, `last_name` TEXT, `nickname` TEXT, PRIMARY KEY(`recipient_id`))");
        // starred is NOT NULL, so any insert into this table must supply it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ContactInfoCache` (`contact_id` INTEGER NOT NULL, `display_name` TEXT, `starred` INTEGER NOT NULL, `phone_numbers` TEXT, PRIMARY KEY(`contact_id`))");
    }
}
