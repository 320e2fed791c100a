package com.fenlavel.sms.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Schema step 3 to 4. The statements of this step are not in the tree, so it changes nothing.
 */
public final class BridgeMigration3 extends Migration {
    public BridgeMigration3() {
        super(3, 4);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
    }
}
