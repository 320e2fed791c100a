package com.fenlavel.sms.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Schema step 8 to 9. The statements of this step are not in the tree, so it changes nothing.
 */
public final class BridgeMigration7 extends Migration {
    public BridgeMigration7() {
        super(8, 9);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
    }
}
