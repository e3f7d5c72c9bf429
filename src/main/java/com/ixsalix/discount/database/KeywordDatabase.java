/*
 * Keeps search history in one SQLite table. The AUTOINCREMENT id gives insertion order and the
 * UNIQUE name column forbids duplicates. insertKeyword deletes any existing row before inserting,
 * so a repeated keyword gets a new, higher id, and queryKeywords sorts by id descending, newest
 * first.
 */
package com.ixsalix.discount.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索记录数据库：最新的在前，不重复。
 */
public class KeywordDatabase extends SQLiteOpenHelper {
    private static final String TABLE = "keyword";

    public KeywordDatabase(Context context) {
        super(context, "keyword.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT UNIQUE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the whole history.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public List<String> queryKeywords() {
        List<String> keywords = new ArrayList<>();
        // Try-with-resources closes the cursor; the database itself stays open and is owned by the
        // helper.
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"name"}, null, null, null, null, "id DESC")) {
            while (cursor.moveToNext()) {
                keywords.add(cursor.getString(0));
            }
        }
        return keywords;
    }

    /**
     * 已有的关键词先删除再插入，移到最前。
     */
    public void insertKeyword(String keyword) {
        // Null and empty keywords are ignored.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        // Without this delete the UNIQUE constraint would make insert fail, returning -1, and the
        // keyword would keep its old position.
        db.delete(TABLE, "name = ?", new String[]{keyword});
        ContentValues values = new ContentValues();
        values.put("name", keyword);
        db.insert(TABLE, null, values);
    }

    public void clearKeywords() {
        getWritableDatabase().delete(TABLE, null, null);
    }
}
