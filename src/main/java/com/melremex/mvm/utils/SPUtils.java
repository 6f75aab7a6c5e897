/*
 * Stores Java-serialized objects as Base64 strings in the "share_data" SharedPreferences file and
 * reads them back. Objects and everything they reach must be Serializable; failures are printed
 * and swallowed.
 */
package com.melremex.mvm.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences里保存可序列化的对象
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";

    public static void putObject(Context context, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            oos.close();
            // apply() writes to disk asynchronously. A non-serializable object throws
            // NotSerializableException before this line, and it is caught below, so nothing is
            // saved.
            sp.edit().putString(key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Object getObject(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // A missing key returns null without deserializing. Because failures also return null,
        // callers cannot tell a missing value from an unreadable one.
        String value = sp.getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            // The caller casts the result. A stored class that no longer matches makes readObject
            // throw, and null is returned.
            return ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
