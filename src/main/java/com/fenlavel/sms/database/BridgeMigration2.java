package com.fenlavel.sms.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Schema step 2 to 3. The statements of this step are not in the tree, so it changes nothing.
 */
public final class BridgeMigration2 extends Migration {
    public BridgeMigration2() {
        super(2, 3);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
    }
}
