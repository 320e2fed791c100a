package com.fenlavel.sms.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Schema step 1 to 2. The statements of this step are not in the tree, so it changes nothing.
 */
public final class BridgeMigration1 extends Migration {
    public BridgeMigration1() {
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
    }
}
