/*
 * Encrypts string values with the key from CryptoUtils.getKey() and stores them in one of two
 * places, then reads them back decrypted. The property pair keeps a JSON object of encrypted
 * entries under a named property: the writer reads the current text through SysProps, merges in
 * one entry, writes the whole object back with System.setProperty, and then deletes a file of the
 * same name under .SystemConfig on external storage. The preference pair stores each encrypted
 * value directly under its key through PrefsUtils. Only the property pair runs under the class
 * lock. Errors raised while storing or reading are caught and dropped, and a reader returns null
 * on any miss.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.CryptoUtils;
import unnamed.PrefsUtils;
import unnamed.StorageUtils;
import unnamed.StringUtils;
import unnamed.SysProps;

public class a {


    /**
     * Takes the class lock, the same one the property reader holds. Empty property or key
     * makes this a no-op.
     */
    public static void a(String property, String key, String data) {
        synchronized (a.class) {
            if (!StringUtils.isEmpty(property) && !StringUtils.isEmpty(key)) {
                try {
                    String oldSource = SysProps.get(property);
                    JSONObject json = new JSONObject();

                    // If the stored text is not valid JSON, a fresh empty object replaces it, so
                    // any entries it held are lost when the merged object is written back.
                    if (StringUtils.isNotEmpty(oldSource)) {
                        try {
                            json = new JSONObject(oldSource);
                        } catch (Exception e) {
                            json = new JSONObject();
                        }
                    }
                    // Only the value is encrypted; the key stays as plain text in the JSON, and
                    // put replaces any earlier entry under the same key.
                    String newSource = CryptoUtils.encrypt(CryptoUtils.getKey(), data);
                    json.put(key, newSource);
                    // oldSource is reused to hold the merged JSON text that is written back.
                    oldSource = json.toString();

                    try {
                        // This has its own catch so that a refused set does not skip the
                        // external file step below.
                        System.setProperty(property, oldSource);
                    } catch (Throwable ignored) {
                    }
                    // Remove a stale copy from external storage
                    if (StorageUtils.isExternalAvailable()) {
                        // For a property named p this is the relative path .SystemConfig/p under
                        // the external storage root.
                        String propPath = ".SystemConfig" + File.separator + property;
                        try {
                            if (StorageUtils.isExternalAvailable()) {
                                File externalStorage = Environment.getExternalStorageDirectory();
                                File propFile = new File(externalStorage, propPath);

                                // Only a regular file is deleted; a directory with that name is
                                // left alone, and the result of delete is not checked.
                                if (propFile.exists() && propFile.isFile()) {
                                    propFile.delete();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * A null context or an empty prefName or key makes this a no-op. Only the one key is
     * passed to PrefsUtils.put, and failures are swallowed.
     */
    public static void a(Context context, String prefName, String key, String data) {
        // The empty-name check runs outside the try, so it happens before any encryption work.
        if ((!StringUtils.isEmpty(prefName)) && (!StringUtils.isEmpty(key))) {
            if (context != null) {
                try {
                    String newSource = CryptoUtils.encrypt(CryptoUtils.getKey(), data);
                    Map<String, String> values = new HashMap();
                    values.put(key, newSource);
                    PrefsUtils.put(context, prefName, values);
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Returns null when property or key is empty, when nothing is stored, when the JSON has no
     * such key, or when decryption fails.
     */
    public static String a(String property, String key) {
        String data = null;
        synchronized (a.class) {
            if (!StringUtils.isEmpty(property)) {
                if (!StringUtils.isEmpty(key)) {
                    try {
                        String tmpSource = SysProps.get(property);
                        if (!StringUtils.isEmpty(tmpSource)) {
                            JSONObject json = new JSONObject(tmpSource);
                            // getString throws when the key is absent; the catch below turns that
                            // into a null result.
                            tmpSource = json.getString(key);
                            if (!StringUtils.isEmpty(tmpSource)) {
                                data = CryptoUtils.decrypt(CryptoUtils.getKey(), tmpSource);
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
        return data;
    }

    /**
     * Returns null for a null context, an empty prefName or key, a missing value (the "" default
     * counts as empty), or a failed decryption.
     */
    public static String a(Context context, String prefName, String key) {
        String data = null;
        if ((context != null) && (!StringUtils.isEmpty(prefName)) && (!StringUtils.isEmpty(key))) {
            try {
                String tmpSource = PrefsUtils.get(context, prefName, key, "");
                if (!StringUtils.isEmpty(tmpSource)) {
                    data = CryptoUtils.decrypt(CryptoUtils.getKey(), tmpSource);
                }
            } catch (Throwable ignored) {
            }
        }
        return data;
    }
}
