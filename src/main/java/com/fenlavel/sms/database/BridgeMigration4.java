package com.fenlavel.sms.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Schema step 5 to 6. The statements of this step are not in the tree, so it changes nothing.
 */
public final class BridgeMigration4 extends Migration {
    public BridgeMigration4() {
        super(5, 6);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
    }
}
