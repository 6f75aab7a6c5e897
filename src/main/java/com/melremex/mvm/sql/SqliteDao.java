/*
 * Stores downloads in two SQLite tables. file_state holds one row per download, keyed by url, and
 * download_file holds one row per file, linked by parent_url. All instances in a process normally
 * share one DBHelper, and every public method is synchronized on the instance.
 */
package com.melremex.mvm.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载记录的数据库：file_state 每条下载一行，download_file 每条下载中的每个文件一行
 */
public class SqliteDao {

    // 同一个应用里的各个SqliteDao（页面和下载服务）共用一个连接
    private static DBHelper sHelper;
    /**
     * The application context the shared helper was made with. A different one replaces sHelper,
     * while existing instances keep the helper they already hold.
     */
    private static Context sContext;
    private final DBHelper helper;

    public SqliteDao(Context context) {
        synchronized (SqliteDao.class) {
            // Locking on the class stops two threads from creating separate helpers at the same
            // moment.
            if (sHelper == null || sContext != context.getApplicationContext()) {
                sContext = context.getApplicationContext();
                sHelper = new DBHelper(sContext);
            }
            helper = sHelper;
        }
    }

    /**
     * 新增一条下载，已有同一地址时替换
     */
    public synchronized void insertFileState(BeanFileState bean) {
        ContentValues values = new ContentValues();
        values.put("url", bean.getUrl());
        values.put("name", bean.getName());
        values.put("goods_pic", bean.getGoodsPic());
        values.put("complete_size", bean.getCompleteSize());
        values.put("file_size", bean.getFileSize());
        values.put("state", bean.getState());
        // CONFLICT_REPLACE removes an existing row with the same url before inserting, so every
        // column, including complete_size, is overwritten.
        helper.getWritableDatabase().insertWithOnConflict("file_state", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized List<BeanFileState> getFileStates() {
        List<BeanFileState> list = new ArrayList<>();
        // Rows are ordered by rowid, and columns are read by position to match the projection
        // array.
        Cursor cursor = helper.getReadableDatabase().query("file_state",
                new String[]{"url", "name", "goods_pic", "complete_size", "file_size", "state"},
                null, null, null, null, "rowid");
        try {
            while (cursor.moveToNext()) {
                list.add(new BeanFileState(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getLong(3), cursor.getLong(4), cursor.getInt(5)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * 保存列表中每条下载的进度和状态
     */
    public synchronized void updateFileState(List<BeanFileState> list) {
        for (BeanFileState bean : list) {
            // Only url, completeSize and state are used. Name, picture and fileSize in the
            // database are left as they are.
            updateFileState(bean.getUrl(), bean.getCompleteSize(), bean.getState());
        }
    }

    public synchronized void updateFileState(String url, long completeSize, int state) {
        ContentValues values = new ContentValues();
        values.put("complete_size", completeSize);
        values.put("state", state);
        // A url with no row updates nothing and raises no error.
        helper.getWritableDatabase().update("file_state", values, "url=?", new String[]{url});
    }

    public synchronized void deleteFileState(String url) {
        // Only the file_state row is removed. The download_file rows are removed separately by
        // delete(url).
        helper.getWritableDatabase().delete("file_state", "url=?", new String[]{url});
    }

    /**
     * 保存一条下载包含的文件
     */
    public synchronized void saveDownloadFiles(String url, List<BeanDownloadFile> files) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Deleting the old file rows and inserting the new ones share one transaction, so a
        // failure part way leaves the previous rows in place. Each new row starts at complete_size
        // 0.
        db.beginTransaction();
        try {
            db.delete("download_file", "parent_url=?", new String[]{url});
            for (BeanDownloadFile file : files) {
                ContentValues values = new ContentValues();
                values.put("parent_url", url);
                values.put("url", file.getUrl());
                values.put("name", file.getName());
                values.put("complete_size", 0);
                db.insert("download_file", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public synchronized void updateDownloadFile(String url, String fileUrl, long completeSize) {
        ContentValues values = new ContentValues();
        values.put("complete_size", completeSize);
        // Matches both parent_url and url. download_file has no key, so if one URL appears twice
        // in a download, both rows get the same size.
        helper.getWritableDatabase().update("download_file", values, "parent_url=? and url=?", new String[]{url, fileUrl});
    }

    /**
     * 删除一条下载包含的文件记录
     */
    public synchronized void delete(String url) {
        helper.getWritableDatabase().delete("download_file", "parent_url=?", new String[]{url});
    }

    private static class DBHelper extends SQLiteOpenHelper {

        DBHelper(Context context) {
            // Database file mvm_download.db at version 1. onCreate builds both tables on the first
            // open.
            super(context, "mvm_download.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("create table file_state(url text primary key, name text, goods_pic text,"
                    + " complete_size integer, file_size integer, state integer)");
            db.execSQL("create table download_file(parent_url text, url text, name text, complete_size integer)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
