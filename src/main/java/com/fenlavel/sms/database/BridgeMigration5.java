package com.fenlavel.sms.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Schema step 6 to 7. The statements of this step are not in the tree, so it changes nothing.
 */
public final class BridgeMigration5 extends Migration {
    public BridgeMigration5() {
        super(6, 7);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
    }
}
