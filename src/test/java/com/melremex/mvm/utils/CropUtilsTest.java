/*
 * Checks that CropUtils.getPath copies a content URI's bytes into the cache directory, naming the
 * copy after the last segment of the provider's display name. PickedFiles, registered under the
 * "picked.files" authority, supplies a display name that includes a folder. The shadow content
 * resolver supplies three bytes for the same URI.
 */
package com.melremex.mvm.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CropUtilsTest {

    /**
     * Answers every query with a single row whose display name contains a folder; insert, delete
     * and update do nothing.
     */
    public static class PickedFiles extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The projection is ignored; only the DISPLAY_NAME column is returned.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{"DCIM/photo.jpg"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void aPictureWhoseNameHasAFolderIsStillCopiedForUpload() {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(PickedFiles.class, "picked.files");
        Uri picked = Uri.parse("content://picked.files/7");
        // The bytes read for the URI come from this registered stream.
        shadowOf(context.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        String path = CropUtils.getPath(context, picked);
        // The folder is dropped: "DCIM/photo.jpg" is saved as photo.jpg in the cache directory.
        assertEquals(new File(context.getCacheDir(), "photo.jpg").getPath(), path);
        // All three bytes were copied.
        assertEquals(3, new File(path).length());
    }
}
