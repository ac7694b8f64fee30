// Stand-in for litesuits-orm (com.litesuits.orm), not served by any registry: what SQLite does when a write conflicts.
package com.litesuits.orm.db.model;

import android.database.sqlite.SQLiteDatabase;

public enum ConflictAlgorithm {
    Fail(SQLiteDatabase.CONFLICT_FAIL);

    private final int sqliteAlgorithm;

    ConflictAlgorithm(int sqliteAlgorithm) {
        this.sqliteAlgorithm = sqliteAlgorithm;
    }

    public int getSqliteAlgorithm() {
        return sqliteAlgorithm;
    }
}
