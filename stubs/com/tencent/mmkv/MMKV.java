/* Stand-in for MMKV (served, but its libmmkv.so runs on Android only): a working key-value store.
   Each store (by id) keeps its values in memory and in <files dir>/mmkv/<id>.properties, so they last
   across calls and restarts of the app. Members: the ones the app calls. */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> STORES = new HashMap<>();
    private static File rootDir;

    private final File file;
    /** Each value with a one-letter type prefix: b, i, l, f, d or s. */
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                values.clear();
            }
        }
    }

    /** Sets the folder of the stores; returns its path. */
    public static String initialize(Context context) {
        synchronized (STORES) {
            rootDir = new File(context.getFilesDir(), "mmkv");
            rootDir.mkdirs();
            STORES.clear();
            return rootDir.getAbsolutePath();
        }
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static MMKV mmkvWithID(String mmapID) {
        synchronized (STORES) {
            if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
            MMKV kv = STORES.get(mmapID);
            if (kv == null) {
                kv = new MMKV(new File(rootDir, mmapID + ".properties"));
                STORES.put(mmapID, kv);
            }
            return kv;
        }
    }

    private synchronized boolean put(String key, String typed) {
        if (typed == null) values.remove(key);
        else values.setProperty(key, typed);
        return save();
    }

    /**
     * Each change rewrites the whole file through Properties.store, where the library appends to a
     * memory-mapped file. When a write fails, the new value stays in memory and shows only as a
     * false return from encode or removal.
     */
    private boolean save() {
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The stored text of key when it was stored with this type, else null. */
    private synchronized String get(String key, char type) {
        String typed = values.getProperty(key);
        // A value stored under another type reads as missing, so decodeInt on a key written with
        // encode(key, true) returns the default. The library stores no type with its values.
        return typed != null && !typed.isEmpty() && typed.charAt(0) == type ? typed.substring(1) : null;
    }

    public boolean encode(String key, boolean value) {
        return put(key, "b" + value);
    }

    public boolean encode(String key, int value) {
        return put(key, "i" + value);
    }

    public boolean encode(String key, long value) {
        return put(key, "l" + value);
    }

    public boolean encode(String key, float value) {
        return put(key, "f" + value);
    }

    public boolean encode(String key, double value) {
        return put(key, "d" + value);
    }

    /** A null value removes the key. */
    public boolean encode(String key, String value) {
        return put(key, value == null ? null : "s" + value);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String v = get(key, 'b');
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public int decodeInt(String key, int defaultValue) {
        String v = get(key, 'i');
        return v == null ? defaultValue : Integer.parseInt(v);
    }

    public long decodeLong(String key, long defaultValue) {
        String v = get(key, 'l');
        return v == null ? defaultValue : Long.parseLong(v);
    }

    public float decodeFloat(String key) {
        return decodeFloat(key, 0f);
    }

    public float decodeFloat(String key, float defaultValue) {
        String v = get(key, 'f');
        return v == null ? defaultValue : Float.parseFloat(v);
    }

    public double decodeDouble(String key, double defaultValue) {
        String v = get(key, 'd');
        return v == null ? defaultValue : Double.parseDouble(v);
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        String v = get(key, 's');
        return v == null ? defaultValue : v;
    }

    public synchronized boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public void removeValueForKey(String key) {
        put(key, null);
    }

    public synchronized void clearAll() {
        values.clear();
        save();
    }
}
