package com.fenlavel.sms.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Schema step 7 to 8. The statements of this step are not in the tree, so it changes nothing.
 */
public final class BridgeMigration6 extends Migration {
    public BridgeMigration6() {
        super(7, 8);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
    }
}
