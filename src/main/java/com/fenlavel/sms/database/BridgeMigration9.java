package com.fenlavel.sms.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Schema step 11 to 12. The statements of this step are not in the tree, so it changes nothing.
 */
public final class BridgeMigration9 extends Migration {
    public BridgeMigration9() {
        super(11, 12);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
    }
}
