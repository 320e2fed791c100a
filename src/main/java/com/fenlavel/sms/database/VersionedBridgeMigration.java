package com.fenlavel.sms.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Schema steps 9 to 10 (kind 1) and 10 to 11 (kind 0). The statements of these steps are not in
 * the tree, so they change nothing.
 */
public final class VersionedBridgeMigration extends Migration {
    public final int kind;

    public VersionedBridgeMigration(int kind) {
        super(kind == 1 ? 9 : 10, kind == 1 ? 10 : 11);
        this.kind = kind;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
    }
}
