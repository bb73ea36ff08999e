/*
 * Keeps push-client settings as rows of one key/value table, where an integer type code picks the
 * row and the value is either plain text or an encrypted blob. Each row mirrors a static field of
 * PushConfig. loadFromDatabase calls loadKey first to set the database key, then reads every row
 * in type order, fills missing identity values from FileStore or by generating them, and writes
 * those values back. Most setters change the PushConfig field at once on the calling thread and
 * queue a TaskExecutor job that writes the row later, so memory and table can differ for a short
 * time. One encoded sentinel string means "no value": reading it gives null or 0.
 */
package com.igexin.push.core.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.taltevo.android.app.StringFog;
import com.igexin.base.common.crypto.Codec;
import com.igexin.util.log.PushLogger;
import com.igexin.b.a.b.TaskExecutor;
import com.igexin.base.util.TextEncoder;
import com.igexin.push.async.BackgroundTask;
import com.igexin.push.check.DeviceInfo;
import com.igexin.push.check.FileStore;
import com.igexin.push.check.SecurityHelper;
import com.igexin.push.task.ConnectionCheckTask;
import com.igexin.push.task.StatisticsTask;
import com.igexin.push.core.PushConfig;
import com.igexin.push.core.PushHelper;
import com.igexin.push.dispatch.DispatchManager;

import java.util.Random;
import java.util.UUID;

/**
 * Loads, saves and releases through the DbPersistable methods. getInstance hands out the only
 * instance, because the constructor is private.
 */
public class ConfigStore implements DbPersistable {

    /**
     * Prefix put on every log line this class writes.
     */
    public static final String TAG = "com.igexin.push.core.e.e";
    /**
     * Type codes are the values of the row-id column. The switch in loadFromDatabase maps each
     * code to one PushConfig field, and the setters below write to the same codes.
     */
    private static final int TYPE_1 = 1;
    private static final int TYPE_2 = 2;
    private static final int TYPE_3 = 3;
    private static final int TYPE_4 = 4;
    private static final int TYPE_6 = 6;
    private static final int TYPE_8 = 8;
    private static final int TYPE_11 = 11;
    private static final int TYPE_12 = 12;

    private static final int TYPE_13 = 13;
    private static final int TYPE_14 = 14;
    private static final int TYPE_15 = 15;
    private static final int TYPE_16 = 16;
    private static final int TYPE_17 = 17;
    private static final int TYPE_18 = 18;

    private static final int TYPE_19 = 19;
    private static final int TYPE_20 = 20;
    private static final int TYPE_21 = 21;

    private static final int TYPE_32 = 32;
    private static final int TYPE_40 = 40;

    /**
     * This row holds the database key itself, encrypted under a hash of the package name, which is
     * the same hash loadKey decrypts with. The load switch has no case for it, so the row-by-row
     * pass ignores it.
     */
    private static final int TYPE_25 = 25;

    private static final int TYPE_46 = 46;
    private static final int TYPE_47 = 47;
    private static final int TYPE_48 = 48;
    private static final int TYPE_49 = 49;
    private static final int TYPE_50 = 50;
    private static final int TYPE_51 = 51;
    private static final int TYPE_52 = 52;
    private static final int TYPE_22 = 22;
    private static final int TYPE_23 = 23;

    private static final int TYPE_31 = 31;
    private static final int TYPE_30 = 30;
    /**
     * Set by loadConfig. While true, the next loadFromDatabase rewrites the key and identity rows
     * once and then clears the flag.
     */
    public boolean needsFlush;
    /**
     * SQLiteDatabase.replace inserts the row, or replaces the row it conflicts with on a unique
     * constraint, so saving one type twice overwrites instead of adding a row when the type column
     * is unique. The value is stored exactly as given, so callers encrypt it first.
     */
    public static void replaceBlob(SQLiteDatabase database, int type, byte[] value) {
        ContentValues values = new ContentValues();
        values.put(StringFog.decrypt("MxE="), type);
        values.put(StringFog.decrypt("LBQDOQw="), value);
        database.replace(StringFog.decrypt("KAABOAADPw=="), null, values);
    }

    /**
     * Same write as replaceBlob, but the value is stored as plain text. It is read back through
     * queryString or through getString during the full load.
     */
    static void replaceString(SQLiteDatabase database, int type, String value) {
        ContentValues values = new ContentValues();
        values.put(StringFog.decrypt("MxE="), type);
        values.put(StringFog.decrypt("LBQDOQw="), value);
        database.replace(StringFog.decrypt("KAABOAADPw=="), null, values);
    }

    /**
     * Selects the value column of the row whose type matches, by appending the number to an
     * encoded selection prefix. It then decrypts that value with PushConfig.dbKey, so loadKey must
     * have run first. It returns null when no row exists and also when any step throws, including
     * a failed decrypt.
     */
    public static byte[] queryBlob(SQLiteDatabase database, int type) {
        Cursor cursor = null;

        try {
            // The selection is built by string concatenation of an int, so no selection arguments
            // are needed.
            cursor = database
                    .query(
                            StringFog.decrypt("KAABOAADPw=="),
                            new String[] { StringFog.decrypt("LBQDOQw=") },
                            StringFog.decrypt("MxFS").concat(String.valueOf(type)),
                            null,
                            null,
                            null,
                            null);

            // Only the first matching row is used; any extra rows for the same type are ignored.
            if (cursor != null && cursor.moveToFirst()) {
                byte[] blob = cursor.getBlob(cursor.getColumnIndex(StringFog.decrypt("LBQDOQw=")));
                return Codec.decrypt(blob, PushConfig.dbKey);
            } else {
                return null;
            }
        } catch (Exception ignored) {
        } finally {
            // The cursor is closed on every path, including the early returns inside the try
            // block.
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reached only after an exception has been swallowed, so a failed query looks the same as
        // a missing row.
        return null;
    }

    /**
     * Same lookup as queryBlob but returns the raw text with no decryption, so it does not depend
     * on dbKey.
     */
    public static String queryString(SQLiteDatabase database, int type) {
        Cursor cursor = null;

        try {
            cursor = database
                    .query(
                            StringFog.decrypt("KAABOAADPw=="),
                            new String[] { StringFog.decrypt("LBQDOQw=") },
                            StringFog.decrypt("MxFS").concat(String.valueOf(type)),
                            null,
                            null,
                            null,
                            null);

            // A missing column index would make getString throw, and the catch below turns that
            // into null.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndex(StringFog.decrypt("LBQDOQw=")));
            } else {
                return null;
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Reads the stored key row and decrypts it with a hash of the package name. If no row is found
     * or decryption fails, dbKey keeps whatever it held before. If dbKey is still null afterwards,
     * it falls back to a hash of the device id, or to a hash of a fixed encoded string when the
     * device id is null too.
     */
    public static void loadKey(SQLiteDatabase database) {
        Cursor cursor = null;

        try {
            cursor = database
                    .query(
                            StringFog.decrypt("KAABOAADPw=="),
                            new String[] { StringFog.decrypt("LBQDOQw=") },
                            StringFog.decrypt("MxFScw=="),
                            new String[] { StringFog.decrypt("aEA=") },
                            null,
                            null,
                            null);

            // Only the first row counts. An exception here leaves dbKey untouched and the fallback
            // below decides.
            if (cursor != null && cursor.moveToFirst()) {
                byte[] value =
                        Codec.decrypt(
                                cursor.getBlob(cursor.getColumnIndex(StringFog.decrypt("LBQDOQw="))),
                                TextEncoder.hash(PushHelper.appContext.getPackageName()));
                // Decodes the bytes with the platform default charset.
                PushConfig.dbKey = new String(value);
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // The fallback runs only when nothing set dbKey, so a key that is already in memory is
        // never replaced here.
        if (PushConfig.dbKey == null) {
            if (PushConfig.deviceId == null) {
                PushConfig.dbKey = TextEncoder.hash(StringFog.decrypt("ORQBOA4LLhwCKQA="));
            } else {
                PushConfig.dbKey = TextEncoder.hash(PushConfig.deviceId);
            }
        }
        PushLogger.logLine(TAG + StringFog.decrypt("JgYbIxsPPRAkKRBOZ1U="));
    }



    // load data from database
    @Override
    public void loadFromDatabase(SQLiteDatabase database) {
        // The key must be loaded before the row loop, because blob rows are decrypted with
        // PushConfig.dbKey inside it.
        loadKey(database);

        // read data from database
        Cursor cursor = null;
        try {
            // Reads every row's type and value, ordered by type. Because of that order, an error
            // that ends the loop early leaves all higher type codes unapplied.
            cursor =
                    database.query(
                            StringFog.decrypt("KAABOAADPw=="),
                            new String[] { StringFog.decrypt("MxE="), StringFog.decrypt("LBQDOQw=") },
                            null,
                            null,
                            null,
                            null,
                            StringFog.decrypt("MxE="));

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // The type column is read as an int and widened to long. The switch casts it
                    // back to int.
                    long type = cursor.getInt(0);
                    byte[] bytes = null;
                    String value = null;

                    try {
                        // Type codes in this list hold encrypted blobs; all other codes are read
                        // as text. Type 25 is in the list but has no switch case, so it is
                        // decrypted and then dropped at the default case.
                        if (type == 1
                                || type == 14
                                || type == 19
                                || type == 20
                                || type == 25
                                || type == 22
                                || type == 23
                                || type == 31
                                || type == 30
                                || type == 49
                                || type == 50) {
                            // A stored NULL blob stays null and is skipped by the null check
                            // below.
                            bytes = cursor.getBlob(1);
                            if (bytes != null) {
                                bytes = Codec.decrypt(bytes, PushConfig.dbKey);
                            }
                        } else {
                            // For text rows, bytes stays null. Text cases only use value, and blob
                            // cases only use bytes.
                            value = cursor.getString(1);
                        }
                    } catch (Throwable e) {
                        // Only this row is skipped when reading or decrypting it fails; the loop
                        // goes on with the next row.
                        PushLogger.logLine(TAG + StringFog.decrypt("Jg==") + (e.toString()));
                        continue;
                    }

                    // Skipping rows whose bytes and value are both null lets the cases below
                    // dereference their input without checks.
                    if (bytes == null && value == null) {
                        continue;
                    }

                    // Number parsing in the text cases is not guarded. Non-numeric text throws out
                    // to the outer catch, which ends the whole loop.
                    switch ((int) type) {
                        case TYPE_1:
                            String boxStr = new String(bytes);
                            try {
                                // Both the sentinel and unparseable text give 0. This case is
                                // guarded, unlike the text cases below.
                                PushConfig.sessionId = boxStr.equals(StringFog.decrypt("NAADIA==")) ? 0 : Long.parseLong(boxStr);
                            } catch (Exception e) {
                                PushConfig.sessionId = 0;
                            }
                            break;
                        case TYPE_2:
                            PushConfig.secondaryKey = value.equals(StringFog.decrypt("NAADIA==")) ? null : value;
                            break;
                        case TYPE_3:
                            PushConfig.generatedId = value.equals(StringFog.decrypt("NAADIA==")) ? null : value;
                            break;
                        case TYPE_4:
                            // The sentinel counts as true here. Any other value goes through
                            // Boolean.parseBoolean, so "yes" or "1" give false and only "true" in
                            // any letter case gives true.
                            PushConfig.serviceEnabled = value.equals(StringFog.decrypt("NAADIA==")) || Boolean.parseBoolean(value);
                            break;
                        case TYPE_6:
                            // Long.parseLong throws on text such as "12a". That exception escapes
                            // to the outer catch and rows with higher type codes are not read.
                            PushConfig.lastSyncTime = value.equals(StringFog.decrypt("NAADIA==")) ? 0 : Long.parseLong(value);
                            break;
                        case TYPE_8:
                            PushConfig.heartbeatTime = value.equals(StringFog.decrypt("NAADIA==")) ? 0 : Long.parseLong(value);
                            break;
                        case TYPE_40:
                            boolean boolValue;
                            // Unlike type 4, the sentinel means false here. The result is pushed
                            // straight into DispatchManager rather than kept in PushConfig.
                            if (!value.equals(StringFog.decrypt("NAADIA==")) && Boolean.parseBoolean(value)) {
                                boolValue = true;
                            } else {
                                boolValue = false;
                            }
                            DispatchManager.Holder.getInstance().enabled = boolValue;
                            PushLogger.logLine(
                                    StringFog.decrypt("GRoBIgwNLjgAKAwCGRoAPg0HNBQbIxsSMxsGOEVOOQAdPgwALlUGP0keNRkDJQcJehgAKAwCekhP")
                                            .concat(String.valueOf(boolValue)));
                            // The statistics task is started only when the stored flag is true. A
                            // false value starts and stops nothing.
                            if (boolValue) {
                                StatisticsTask.InstanceHolder.getInstance().start();
                            }
                            break;
                        case TYPE_11:
                            PushConfig.counter = value.equals(StringFog.decrypt("NAADIA==")) ? 0 : Long.parseLong(value);
                            break;
                        case TYPE_12:
                            PushConfig.refreshTime = value.equals(StringFog.decrypt("NAADIA==")) ? 0 : Long.parseLong(value);
                            break;
                        case TYPE_13:
                            PushConfig.tagValue = value.equals(StringFog.decrypt("NAADIA==")) ? null : value;
                            break;
                        case TYPE_15:
                            // The sentinel leaves logEnabled as it was instead of resetting it.
                            if (!value.equals(StringFog.decrypt("NAADIA=="))) {
                                PushConfig.logEnabled = Boolean.parseBoolean(value);
                                if (PushConfig.serviceEnabled) {
                                }
                            }
                            break;
                        case TYPE_16:
                            PushConfig.validTime = value.equals(StringFog.decrypt("NAADIA==")) ? 0 : Long.parseLong(value);
                            break;
                        case TYPE_17:
                            PushConfig.extraData = value.equals(StringFog.decrypt("NAADIA==")) ? null : value;
                            break;
                        case TYPE_18:
                            PushConfig.retryCount = value.equals(StringFog.decrypt("NAADIA==")) ? 0 : Integer.parseInt(value);
                            break;

                        case TYPE_32:
                            PushConfig.scheduleTime = value.equals(StringFog.decrypt("NAADIA==")) ? 0 : Long.parseLong(value);
                            break;

                        case TYPE_21:
                            PushConfig.broadcastTime =
                                    value.equals(StringFog.decrypt("NAADIA==")) ? 0 : Long.parseLong(value);
                            break;
                        case TYPE_19:
                            String s19 = new String(bytes);
                            PushConfig.secureToken = s19.equals(StringFog.decrypt("NAADIA==")) ? null : s19;
                            break;
                        case TYPE_14:
                            // No sentinel check is made here. The uniqueId check after the loop
                            // replaces an empty or sentinel value with a generated one.
                            PushConfig.uniqueId = new String(bytes);
                            break;
                        case TYPE_20:
                            String s20 = new String(bytes);
                            PushConfig.storedClientId = s20.equals(StringFog.decrypt("NAADIA==")) ? null : s20;
                            // Both client id fields are set from the same row, so they agree after
                            // loading.
                            PushConfig.clientId = PushConfig.storedClientId;
                            break;

                        case TYPE_22:
                            String s22 = new String(bytes);
                            PushConfig.primaryValue = s22.equals(StringFog.decrypt("NAADIA==")) ? null : s22;
                            // The field holds null when the row held the sentinel, and the log
                            // shows that null.
                            PushLogger.logLine(TAG + StringFog.decrypt("JgcKLQ1ONhQcOEkZMxMGbBsLKQADOElTeg==") + PushConfig.primaryValue);
                            break;
                        case TYPE_23:
                            String s23 = new String(bytes);
                            PushConfig.secondaryValue = s23.equals(StringFog.decrypt("NAADIA==")) ? null : s23;
                            PushLogger.logLine(TAG + StringFog.decrypt("JgcKLQ1ONhQcOEkDNRcGIAxOKBAcOQUaekhP") + PushConfig.secondaryValue);
                            break;

                        case TYPE_31:
                            String s31 = new String(bytes);
                            PushConfig.customValue = s31.equals(StringFog.decrypt("NAADIA==")) ? null : s31;
                            PushLogger.logLine(TAG + StringFog.decrypt("JgcKLQ1ONhQcOEkKNRgOJQcjNRcGIAw9LhQbORpOZ1U=") + PushConfig.customValue);
                            break;
                        case TYPE_30:
                            String s30 = new String(bytes);
                            PushConfig.defaultValue = s30.equals(StringFog.decrypt("NAADIA==")) ? null : s30;
                            PushLogger.logLine(TAG + StringFog.decrypt("JgcKLQ1ONhQcOEkKNRgOJQc5MxMGHx0PLgAcbFRO") + PushConfig.defaultValue);
                            break;

                        case TYPE_46:
                            PushConfig.aliasName = value.equals(StringFog.decrypt("NAADIA==")) ? null : value;
                            break;
                        case TYPE_47:
                            PushConfig.code = value.equals(StringFog.decrypt("NAADIA==")) ? 0 : Integer.parseInt(value);
                            break;
                        case TYPE_48:
                            PushConfig.extraKey = value.equals(StringFog.decrypt("NAADIA==")) ? null : value;
                            break;
                        case TYPE_49:
                            String s49 = new String(bytes);
                            PushConfig.defaultRecord = s49.equals(StringFog.decrypt("NAADIA==")) ? null : s49;
                            PushLogger.logLine(TAG + StringFog.decrypt("JgcKLQ1ONhQcOEkZMxMGHgwKMwcKLx0tNzkGPx1OZ1U=") + PushConfig.defaultRecord);
                            break;
                        case TYPE_50:
                            String s50 = new String(bytes);
                            PushConfig.customRecord = s50.equals(StringFog.decrypt("NAADIA==")) ? null : s50;
                            PushLogger.logLine(TAG + StringFog.decrypt("JgcKLQ1ONhQcOEkDNRcGIAw8PxEGPgwNLjYCAAAdLlVSbA==") + PushConfig.customRecord);
                            break;
                        case TYPE_51:
                            PushConfig.extraConfig = value.equals(StringFog.decrypt("NAADIA==")) ? null : value;
                            break;
                        case TYPE_52:
                            // The comparison is written sentinel-first, so it would not throw even
                            // on null, though the null check above already rules null out.
                            PushConfig.extraState = StringFog.decrypt("NAADIA==").equals(value)  ? null : value;
                            break;
                        default:
                    }
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // With no session id in the table, it falls back to the value kept in FileStore. A
        // non-zero value there is written back so the table has it next time.
        if (PushConfig.sessionId == 0) {
            long session = FileStore.readStoredLong();
            if (session != 0) {
                PushConfig.sessionId = session;
                // The blob is encrypted through SecurityHelper.aesEncrypt, like the other identity
                // writes in this method.
                replaceBlob(
                        database,
                        TYPE_1,
                        SecurityHelper.aesEncrypt(String.valueOf(session).getBytes()));
            }
        }

        // Same file fallback for the client id. Both client id fields are set to the file value.
        if (PushConfig.clientId == null) {
            String encId = FileStore.readSavedAppId();
            if (encId != null) {
                PushConfig.storedClientId = encId;
                PushConfig.clientId = encId;
                replaceBlob(
                        database, TYPE_20, SecurityHelper.aesEncrypt(PushConfig.clientId.getBytes()));
            }
        }

        // When there is still no client id but a session id exists, storedClientId becomes a hash
        // of the session id and PushConfig.updateId derives the rest. The write below reads
        // clientId after updateId, so it stores whatever updateId left there.
        if (PushConfig.clientId == null && PushConfig.sessionId != 0) {
            PushConfig.storedClientId = TextEncoder.hash(String.valueOf(PushConfig.sessionId));
            PushConfig.updateId(PushConfig.sessionId);
            replaceBlob(database, TYPE_20, SecurityHelper.aesEncrypt(PushConfig.clientId.getBytes()));
        }

        // Treats the client id as invalid when it equals one fixed encoded value, or when it is
        // non-null and does not match an encoded pattern. A null client id passes this check.
        if (StringFog.decrypt("ORMMKFteYkFWeQ1bbEAKKl9YP0ILKg9XPExXe19aPhQ=").equals(PushConfig.clientId)
                || (PushConfig.clientId != null
                    && !PushConfig.clientId.matches(StringFog.decrypt("ci4OYQ8zJi5fYVAzcw5cfhQ=")))) {
            // With a session id, updateTimestamp rebuilds the ids from it and persists them in the
            // background. The file copy is then saved too.
            if (PushConfig.sessionId != 0) {
                getInstance().updateTimestamp(PushConfig.sessionId);
                PushConfig.storedClientId = PushConfig.clientId;
                FileStore.saveEncodedKey();
            } else {
                // Without a session id the identity is reset: client id becomes the sentinel and
                // the session id becomes 0, which is the same state clearSession writes.
                PushConfig.storedClientId = null;
                PushConfig.clientId = StringFog.decrypt("NAADIA==");
                PushConfig.sessionId = 0;
            }
        }

        // An empty or sentinel uniqueId is replaced by a generated one and persisted, so after
        // loading uniqueId is never empty.
        if ((TextUtils.isEmpty(PushConfig.uniqueId)
                || StringFog.decrypt("NAADIA==").equals(PushConfig.uniqueId))) {
            PushConfig.uniqueId = TextEncoder.generate();
            replaceBlob(
                    database, TYPE_14, SecurityHelper.aesEncrypt(PushConfig.uniqueId.getBytes()));
        }

        // A cached value is used only when it is longer than 5 characters. For example, a
        // 6-character string is taken and a 5-character one is ignored.
        String cached = FileStore.readCachedString();
        if (PushConfig.secondaryKey == null && cached != null && cached.length() > 5) {
            PushConfig.secondaryKey = cached;
            replaceString(database, TYPE_2, PushConfig.secondaryKey);
        }

        // generateId fills PushConfig.generatedId directly, and the row is then written with that
        // new value.
        if (PushConfig.generatedId == null) {
            generateId();
            replaceString(database, TYPE_3, PushConfig.generatedId);
        }

        // This block runs once after loadConfig has set the flag. It writes the key row and every
        // non-empty identity value back, then clears the flag so later loads skip it.
        if (needsFlush) {
            needsFlush = false;

            // The key is encrypted under the package-name hash that loadKey decrypts with, so it
            // can be read back next time.
            if (!TextUtils.isEmpty(PushConfig.dbKey)) {
                replaceBlob(
                        database,
                        TYPE_25,
                        Codec.encrypt(PushConfig.dbKey.getBytes(), TextEncoder.hash(PushConfig.context.getPackageName())));
            }

            if (PushConfig.sessionId != 0) {
                replaceBlob(
                        database,
                        TYPE_1,
                        SecurityHelper.aesEncrypt(String.valueOf(PushConfig.sessionId).getBytes()));
            }

            if (!TextUtils.isEmpty(PushConfig.clientId)) {
                replaceBlob(database, TYPE_20, SecurityHelper.aesEncrypt(PushConfig.clientId.getBytes()));
            }

            // The same length rule as the file fallback applies: a secondary key of 5 characters
            // or fewer is not written.
            if (!TextUtils.isEmpty(PushConfig.secondaryKey) && PushConfig.secondaryKey.length() > 5) {
                replaceString(database, TYPE_2, PushConfig.secondaryKey);
            }

            if (!TextUtils.isEmpty(PushConfig.generatedId)) {
                replaceString(database, TYPE_3, PushConfig.generatedId);
            }

            if (!TextUtils.isEmpty(PushConfig.aliasName)) {
                replaceString(database, TYPE_46, PushConfig.aliasName);
            }

            if (!TextUtils.isEmpty(PushConfig.extraConfig)) {
                replaceString(database, TYPE_51, PushConfig.extraConfig);
            }

            if (!TextUtils.isEmpty(PushConfig.extraKey)) {
                replaceString(database, TYPE_48, PushConfig.extraKey);
            }
        }
    }

    // flush
    @Override
    public void saveToDatabase(SQLiteDatabase database) {
        // Writes a fixed set of rows on the calling thread. It dereferences clientId and dbKey, so
        // both must be non-null or a NullPointerException is thrown.
        replaceBlob(
                database, TYPE_1, Codec.encrypt(String.valueOf(PushConfig.sessionId).getBytes(), PushConfig.dbKey));

        replaceString(database, TYPE_4, String.valueOf(PushConfig.serviceEnabled));
        replaceString(database, TYPE_8, String.valueOf(PushConfig.heartbeatTime));
        replaceString(database, TYPE_32, String.valueOf(PushConfig.scheduleTime));
        replaceString(database, TYPE_3, PushConfig.generatedId);
        replaceString(database, TYPE_11, String.valueOf(PushConfig.counter));
        replaceString(database, TYPE_12, String.valueOf(PushConfig.refreshTime));
        // A cleared client id holds the sentinel, not null, so the cleared state still passes this
        // write.
        replaceBlob(database, TYPE_20, Codec.encrypt(PushConfig.clientId.getBytes(), PushConfig.dbKey));
        replaceString(database, TYPE_2, PushConfig.secondaryKey);

        // The key row is written last, encrypted with the package-name hash that loadKey expects.
        replaceBlob(
                database,
                TYPE_25,
                Codec.encrypt(PushConfig.dbKey.getBytes(), TextEncoder.hash(PushConfig.context.getPackageName())));
    }



    /**
     * No resources are held, so there is nothing to release.
     */
    @Override
    public void release() {}

    /**
     * Gives the installation a new generated id, clears the session, resets the connect-attempt
     * counter and records the current elapsed realtime for the connection check task.
     */
    private static void resetSession() {
        String oldId = PushConfig.clientId;
        PushLogger.logLine(TAG + StringFog.decrypt("JlUJIxwAPlUObA0bKhkGLwgaP1UMJQ1O") + PushConfig.clientId);

        PushConfig.generatedId = null;
        generateId();
        getInstance().saveGeneratedId(PushConfig.generatedId);
        // clearSession queues its own background sync, so the session reset is persisted
        // separately from the generated-id write.
        getInstance().clearSession();
        PushConfig.connectAttempts = 0;
        // elapsedRealtime is measured from boot, not wall-clock time, so later comparisons are not
        // affected by clock changes.
        ConnectionCheckTask.getInstance().lastElapsedRealtime = SystemClock.elapsedRealtime();
    }

    /**
     * Loads one text row. A missing or empty row leaves the field unchanged, and the sentinel
     * clears it to null.
     */
    private static void loadSecondaryKey(SQLiteDatabase database) {
        String secondary = queryString(database, TYPE_2);
        if (!TextUtils.isEmpty(secondary)) {
            PushConfig.secondaryKey = secondary.equals(StringFog.decrypt("NAADIA==")) ? null : secondary;
        }
    }

    /**
     * Reads only the identity rows, one query each, instead of the full table. It sets needsFlush
     * first, so the next loadFromDatabase writes these values back.
     */
    private void loadConfig(SQLiteDatabase database) {
        needsFlush = true;
        loadKey(database);

        // session id
        byte[] sessionBytes = queryBlob(database, TYPE_1);
        // A decrypted sentinel sets the session id to 0. Unparseable text is ignored and leaves
        // the previous session id in place.
        if (sessionBytes != null) {
            String boxStr = new String(sessionBytes);
            try {
                PushConfig.sessionId = boxStr.equals(StringFog.decrypt("NAADIA==")) ? 0 : Long.parseLong(boxStr);
            } catch (Exception ignored) {
            }
            PushLogger.logLine(TAG + StringFog.decrypt("JhENbB8LKAYGIwdOOR0OIg4LPllPPwgYP1UcKRodMxoBbFRO") + PushConfig.sessionId);
        }

        // client id
        byte[] keyBytes = queryBlob(database, TYPE_20);
        if (keyBytes != null) {
            String key = new String(keyBytes);
            PushConfig.storedClientId = key.equals(StringFog.decrypt("NAADIA==")) ? null : key;
            PushConfig.clientId = PushConfig.storedClientId;
            PushLogger.logLine(TAG + StringFog.decrypt("JhENbB8LKAYGIwdOOR0OIg4LPllPPwgYP1UMJQ1OZ1U=") + PushConfig.storedClientId);
        }

        // generated id
        String i = queryString(database, TYPE_3);
        if (!TextUtils.isEmpty(i)) {
            PushConfig.generatedId = i.equals(StringFog.decrypt("NAADIA==")) ? null : i;
        }

        // secondary key
        String f = queryString(database, TYPE_2);
        if (!TextUtils.isEmpty(f)) {
            PushConfig.secondaryKey = f.equals(StringFog.decrypt("NAADIA==")) ? null : f;
        }

        String g = queryString(database, TYPE_46);
        if (!TextUtils.isEmpty(g)) {
            PushConfig.aliasName = g.equals(StringFog.decrypt("NAADIA==")) ? null : g;
        }

        String h = queryString(database, TYPE_48);
        if (!TextUtils.isEmpty(h)) {
            PushConfig.extraKey = h.equals(StringFog.decrypt("NAADIA==")) ? null : h;
        }

        String z = queryString(database, TYPE_51);
        if (!TextUtils.isEmpty(z)) {
            PushConfig.extraConfig = z.equals(StringFog.decrypt("NAADIA==")) ? null : z;
        }
    }


    /**
     * Builds an id of the form prefix, seed, separator, current milliseconds. The seed is the
     * device id when it is longer than 8 characters. Otherwise, below Android O it is a prefixed
     * hardware id, and from O on it is a prefixed hash of 15 random digits, the app id and a
     * random UUID.
     */
    public static void generateId() {
        String algo;
        String devIdm = PushConfig.deviceId;
        // A device id of exactly 8 characters fails this test and falls through to the generated
        // branches.
        if (!TextUtils.isEmpty(devIdm) && devIdm.length() > 8) {
            algo = devIdm;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            algo = StringFog.decrypt("DA==") + DeviceInfo.getHardwareId();
        } else {
            // If hashing throws, the seed becomes just the 15 random digits with the same prefix.
            try {
                algo = StringFog.decrypt("DA==")
                        + TextEncoder.hash(
                                generateDigits() + PushConfig.appId + UUID.randomUUID());
            } catch (Throwable e) {
                PushLogger.logLine(TAG + StringFog.decrypt("Jg==") + (e.toString()));
                algo = StringFog.decrypt("DA==") + generateDigits();
            }
        }
        // The timestamp makes two ids built from the same device id differ whenever they are made
        // in different milliseconds.
        PushConfig.generatedId = StringFog.decrypt("G1g=") + algo + StringFog.decrypt("dw==") + System.currentTimeMillis();
        // Ids of 64 characters or more are cut to 62. For example, a 70-character id keeps its
        // first 62 characters, which drops the last 8 characters of the timestamp.
        if (PushConfig.generatedId.length() >= 64)  {
            try {
                PushConfig.generatedId = PushConfig.generatedId.substring(0, 62);
            } catch (Throwable e) {
                PushLogger.logLine(TAG + StringFog.decrypt("Jg==") + (e.toString()));
            }
        }
    }

    /**
     * Returns exactly 15 decimal digits as text. Leading zeros are kept, for example "048213…",
     * because each digit is appended separately.
     */
    private static String generateDigits() {
        StringBuilder digits = new StringBuilder();
        long rand = new Random().nextLong();
        // A second Random is seeded from the first one's output. Math.abs leaves Long.MIN_VALUE
        // negative, but any long is a valid seed.
        Random random = new Random(Math.abs(rand));
        for (int i = 0; i < 15; i++) {
            digits.append(random.nextInt(10));
        }

        return digits.toString();
    }

    /**
     * Sets the session and client id outright, but fills the secondary key only when it is empty,
     * so an existing one is kept.
     */
    private boolean updateSession(String id, String secondary, long session) {
        PushConfig.sessionId = session;
        if (TextUtils.isEmpty(PushConfig.secondaryKey)) {
            PushConfig.secondaryKey = secondary;
        }
        PushConfig.clientId = id;

        // The returned value is whatever submit reports for the queued sync, not whether the write
        // succeeded.
        return syncToDatabase();
    }

    private static void loadAliasName(SQLiteDatabase database) {
        String value = queryString(database, TYPE_46);
        if (!TextUtils.isEmpty(value)) {
            PushConfig.aliasName = value.equals(StringFog.decrypt("NAADIA==")) ? null : value;
        }
    }

    private static void loadExtraKey(SQLiteDatabase database) {
        String value = queryString(database, TYPE_48);
        if (!TextUtils.isEmpty(value)) {
            PushConfig.extraKey = value.equals(StringFog.decrypt("NAADIA==")) ? null : value;
        }
    }

    private static void loadExtraConfig(SQLiteDatabase database) {
        String value = queryString(database, TYPE_51);
        if (!TextUtils.isEmpty(value)) {
            PushConfig.extraConfig = value.equals(StringFog.decrypt("NAADIA==")) ? null : value;
        }
    }

    private static void loadGeneratedId(SQLiteDatabase database) {
        String value = queryString(database, TYPE_3);
        if (!TextUtils.isEmpty(value)) {
            PushConfig.generatedId = value.equals(StringFog.decrypt("NAADIA==")) ? null : value;
        }
    }

    /**
     * A sentinel gives 0. Unparseable text is swallowed and leaves the previous session id as it
     * was.
     */
    private static void loadSessionId(SQLiteDatabase database) {
        byte[] bs = queryBlob(database, TYPE_1);
        if (bs != null) {
            String boxStr = new String(bs);
            try {
                PushConfig.sessionId = boxStr.equals(StringFog.decrypt("NAADIA==")) ? 0 : Long.parseLong(boxStr);
            } catch (Exception ignored) {
            }
            PushLogger.logLine(TAG + StringFog.decrypt("JhENbB8LKAYGIwdOOR0OIg4LPllPPwgYP1UcKRodMxoBbFRO") + PushConfig.sessionId);
        }
    }

    /**
     * Sets both client id fields from one decrypted row, with the sentinel mapped to null.
     */
    private static void loadClientId(SQLiteDatabase database) {
        byte[] bs = queryBlob(database, TYPE_20);
        if (bs != null) {
            String boxStr = new String(bs);
            boxStr = boxStr.equals(StringFog.decrypt("NAADIA==")) ? null : boxStr;
            PushConfig.storedClientId = boxStr;
            PushConfig.clientId = PushConfig.storedClientId;
            PushLogger.logLine(TAG + StringFog.decrypt("JhENbB8LKAYGIwdOOR0OIg4LPllPPwgYP1UMJQ1OZ1U=") + PushConfig.storedClientId);
        }
    }

    /**
     * Does nothing and returns false when the time is unchanged. Otherwise it updates the field
     * and queues the write.
     */
    private boolean updateHeartbeat(long time) {
        if (time != PushConfig.heartbeatTime) {
            PushConfig.heartbeatTime = time;
            // The task writes the field's value when it runs, not the argument. If the field
            // changes again before then, the newer value is what gets stored.
            return TaskExecutor.getInstance().submit(new BackgroundTask() {
                @Override
                public void runTask() {
                    replaceString(
                            database,
                            TYPE_8,
                            String.valueOf(PushConfig.heartbeatTime));
                }
            }, false, true);
        }

        return false;
    }

    /**
     * Queues the same three identity writes as syncToDatabase. It then refreshes the cached file
     * entry only when that entry is missing or 5 characters or shorter.
     */
    private void scheduleSave() {
        TaskExecutor.getInstance().submit(new BackgroundTask() {
            @Override
            public void runTask() {
                replaceString(database, TYPE_2, PushConfig.secondaryKey);
                replaceBlob(
                        database,
                        TYPE_1,
                        SecurityHelper.aesEncrypt(String.valueOf(PushConfig.sessionId).getBytes()));
                replaceBlob(
                        database, TYPE_20, SecurityHelper.aesEncrypt(PushConfig.clientId.getBytes()));
                // Runs on the background thread, so the file read and write happen off the
                // caller's thread.
                String cachedKey = FileStore.readCachedString();
                if (cachedKey == null || cachedKey.length() <= 5) {
                    FileStore.saveCachedData();
                }
            }
        }, false, true);
    }

    /**
     * Saves the config file first, then the cached data if the cached string is missing or too
     * short, using the same 5-character threshold as elsewhere.
     */
    private static void syncFileStore() {
        FileStore.saveConfigFile();
        String cachedKey = FileStore.readCachedString();
        if (cachedKey == null || cachedKey.length() <= 5) {
            FileStore.saveCachedData();
        }
    }

    /**
     * Resets the identity in memory and queues a sync that writes the sentinel client id and a
     * session id of 0.
     */
    public boolean clearSession() {
        PushConfig.sessionId = 0;
        // The sentinel is used instead of null because the sync calls clientId.getBytes() and
        // would fail on null. The loaders map the sentinel back to null.
        PushConfig.clientId = StringFog.decrypt("NAADIA==");
        return syncToDatabase();
    }

    /**
     * The task writes the captured argument, not PushConfig.generatedId, so a later change to the
     * field does not affect this write.
     */
    private boolean saveGeneratedId(String cid) {
        return TaskExecutor.getInstance().submit(new BackgroundTask() {
            @Override
            public void runTask() {
                replaceString(database, TYPE_3, cid);
            }
        }, false, true);
    }

    /**
     * Returns true whenever the value changed, whatever submit reports. This differs from
     * setScheduleTime, which returns submit's result.
     */
    private boolean setRefreshTime(final long time) {
        if (PushConfig.refreshTime != time) {
            PushConfig.refreshTime = time;
            TaskExecutor.getInstance().submit(new BackgroundTask() {
                @Override
                public void runTask() {
                    replaceString(database, TYPE_12, String.valueOf(PushConfig.refreshTime));
                }
            }, false, true);
            return true;
        }
        return false;
    }

    /**
     * Unchanged values return false and queue nothing.
     */
    private boolean setScheduleTime(long time) {
        if (PushConfig.scheduleTime != time) {
            PushConfig.scheduleTime = time;
            return TaskExecutor.getInstance().submit(new BackgroundTask() {
                @Override
                public void runTask() {
                    replaceString(database, TYPE_32, String.valueOf(PushConfig.scheduleTime));
                }
            }, false, true);
        }
        return false;
    }

    /**
     * data must be non-null, since equals is called on it. An unchanged value returns false and
     * queues no write.
     */
    public boolean setExtraData(final String data) {
        if (!data.equals(PushConfig.extraData)) {
            PushConfig.extraData = data;
            return TaskExecutor.getInstance().submit(new BackgroundTask() {
                @Override
                public void runTask() {
                    replaceString(database, TYPE_17, String.valueOf(PushConfig.extraData));
                }
            }, false, true);
        }

        return false;
    }

    /**
     * t must be non-null. Like setRefreshTime, it returns true on change regardless of what submit
     * reports.
     */
    private boolean setTagValue(final String t) {
        if (!t.equals(PushConfig.tagValue)) {
            PushConfig.tagValue = t;
            TaskExecutor.getInstance().submit(new BackgroundTask() {
                @Override
                public void runTask() {
                    replaceString(database, TYPE_13, String.valueOf(PushConfig.tagValue));
                }
            }, false, true);
            return true;
        }

        return false;
    }

    /**
     * The row receives the field's value at run time, so only the latest count is stored if
     * several calls happen before the task runs.
     */
    public boolean setCounter(final long count) {
        if (PushConfig.counter != count) {
            PushConfig.counter = count;
            return TaskExecutor.getInstance().submit(new BackgroundTask() {
                @Override
                public void runTask() {
                    replaceString(database, TYPE_11, String.valueOf(PushConfig.counter));
                }
            }, false, true);
        }
        return false;
    }

    /**
     * Null or empty tokens are rejected before touching the field. There is no change check, so
     * repeating the same token writes it again.
     */
    private boolean setSecureToken(String token) {
        if (TextUtils.isEmpty(token)) {
            return false;
        }

        PushConfig.secureToken = token;
        return TaskExecutor.getInstance().submit(new BackgroundTask() {
            @Override
            public void runTask() {
                replaceBlob(
                        database,
                        TYPE_19,
                        SecurityHelper.aesEncrypt(PushConfig.secureToken.getBytes()));
            }
        }, false, true);
    }


    /**
     * The task writes the captured val, so a null val is written as a NULL value. The loader skips
     * NULL rows, so the field is not restored from such a row.
     */
    private boolean setExtraState(String val) {
        PushConfig.extraState = val;
        return TaskExecutor.getInstance().submit(new BackgroundTask() {
            @Override
            public void runTask() {
                replaceString(database, TYPE_52, val);
            }
        }, false, true);
    }


    /**
     * There is no change check; every call queues a write of the field's value at run time.
     */
    private boolean setExtraConfig(String value) {
        PushConfig.extraConfig = value;
        return TaskExecutor.getInstance().submit(new BackgroundTask() {
            @Override
            public void runTask() {
                replaceString(database, TYPE_51, PushConfig.extraConfig);
            }
        }, false, true);
    }



    /**
     * Always queues a write, even when the name is unchanged.
     */
    public boolean setAliasName(String name) {
        PushConfig.aliasName = name;
        return TaskExecutor.getInstance().submit(new BackgroundTask() {
            @Override
            public void runTask() {
                replaceString(
                        database,
                        TYPE_46,
                        PushConfig.aliasName);
            }
        }, false, true);
    }

    /**
     * Logging is turned off at once when disabled. Enabling only updates the field and the row; it
     * makes no call to PushLogger.
     */
    public boolean setLogEnabled(final boolean enable) {
        if (PushConfig.logEnabled != enable) {
            PushConfig.logEnabled = enable;
            if (!enable) {
                PushLogger.disableLog();
            }
            return TaskExecutor.getInstance().submit(new BackgroundTask() {
                @Override
                public void runTask() {
                    replaceString(
                            database,
                            TYPE_15,
                            String.valueOf(PushConfig.logEnabled));
                }
            }, false, true);
        }
        return false;
    }

    /**
     * Always queues a write. The loader parses this row with Integer.parseInt.
     */
    public boolean setRetryCount(final int mCount) {
        PushConfig.retryCount = mCount;
        return TaskExecutor.getInstance().submit(new BackgroundTask() {
            @Override
            public void runTask() {
                replaceString(database, TYPE_18, String.valueOf(PushConfig.retryCount));
            }
        }, false, true);
    }

    /**
     * Only the row is written. Neither PushConfig nor DispatchManager changes here; the value
     * takes effect when loadFromDatabase reads type 40.
     */
    public boolean setEnabled(boolean enabled) {
        return TaskExecutor.getInstance().submit(new BackgroundTask() {
            @Override
            public void runTask() {
                replaceString(
                        database,
                        TYPE_40,
                        String.valueOf(enabled));
            }


        }, false, true);
    }

    /**
     * Unchanged values return false and queue nothing.
     */
    private boolean setValidTime(final long time) {
        if (PushConfig.validTime != time) {
            PushConfig.validTime = time;
            return TaskExecutor.getInstance().submit(new BackgroundTask() {
                @Override
                public void runTask() {
                    replaceString(database, TYPE_16, String.valueOf(PushConfig.validTime));
                }
            }, false, true);
        }
        return false;
    }


    /**
     * Unchanged values return false and queue nothing.
     */
    public boolean setLastSyncTime(long time) {
        if (PushConfig.lastSyncTime != time) {
            PushConfig.lastSyncTime = time;
            return TaskExecutor.getInstance().submit(new BackgroundTask() {
                @Override
                public void runTask() {
                    replaceString(
                            database,
                            TYPE_6,
                            String.valueOf(PushConfig.lastSyncTime));
                }
            }, false, true);
        }
        return false;
    }

    /**
     * Wraps SecurityHelper.aesEncrypt for a string, using the platform default charset.
     */
    private static byte[] encodeBytes(String s) {
        return SecurityHelper.aesEncrypt(s.getBytes());
    }


    /**
     * Stored as text. The loader reads it back with Integer.parseInt.
     */
    public boolean setCode(final int code) {
        if (PushConfig.code != code) {
            PushConfig.code = code;
            return TaskExecutor.getInstance().submit(new BackgroundTask() {
                @Override
                public void runTask() {
                    replaceString(database, TYPE_47, String.valueOf(PushConfig.code));
                }
            }, false, true);
        }
        return false;
    }

    /**
     * Always writes the captured value, with no change check.
     */
    public boolean setBroadcastTime(final long val) {
        PushConfig.broadcastTime = val;
        PushLogger.logLine(TAG + StringFog.decrypt("JgYOOgxOMxEMbAoBNBMGK0kIOxwDKQ1OLhwCKUlUeg==") + val);

        return TaskExecutor.getInstance().submit(new BackgroundTask() {
            @Override
            public void runTask() {
                replaceString(database, TYPE_21, String.valueOf(val));
            }
        }, false, true);
    }

    /**
     * isSecondary picks the row: true uses type 23, false uses type 22. Null is rejected, and a
     * value equal to the current field returns false.
     */
    public boolean setSecondaryValue(final String value, boolean isSecondary) {
        if (value == null) {
            return false;
        }

        // The check compares the raw value with the field, which holds null after a sentinel. A
        // repeated sentinel therefore never matches and is written again each time.
        if (isSecondary) {
            if (value.equals(PushConfig.secondaryValue)) {
                return false;
            }

            // The sentinel is stored as null in memory, but the sentinel text itself is encrypted
            // into the row, and the loader maps it back to null.
            PushConfig.secondaryValue = value.equals(StringFog.decrypt("NAADIA==")) ? null : value;
            return TaskExecutor.getInstance().submit(new BackgroundTask() {
                @Override
                public void runTask() {
                    replaceBlob(
                            database,
                            TYPE_23,
                            SecurityHelper.aesEncrypt(value.getBytes()));
                }
            }, false, true);
        } else {
            if (value.equals(PushConfig.primaryValue)) {
                return false;
            }

            PushConfig.primaryValue = value.equals(StringFog.decrypt("NAADIA==")) ? null : value;
            return TaskExecutor.getInstance().submit(new BackgroundTask() {
                @Override
                public void runTask() {
                    replaceBlob(
                            database,
                            TYPE_22,
                            SecurityHelper.aesEncrypt(value.getBytes()));
                }
            }, false, true);
        }
    }

    /**
     * Mirrors setSecondaryValue for types 31 (custom) and 30 (default), but rejects empty strings
     * as well as null.
     */
    public boolean setCustomValue(final String value, boolean isCustom) {
        // An empty string is refused here, while setSecondaryValue would accept and store one.
        if (TextUtils.isEmpty(value)) {
            return false;
        }

        if (isCustom) {
            if (value.equals(PushConfig.customValue)) {
                return false;
            }

            PushConfig.customValue = value.equals(StringFog.decrypt("NAADIA==")) ? null : value;
            return TaskExecutor.getInstance().submit(new BackgroundTask() {
                @Override
                public void runTask() {
                    replaceBlob(
                            database,
                            TYPE_31,
                            SecurityHelper.aesEncrypt(value.getBytes()));
                }
            }, false, true);
        } else {
            if (value.equals(PushConfig.defaultValue)) {
                return false;
            }

            PushConfig.defaultValue = value.equals(StringFog.decrypt("NAADIA==")) ? null : value;
            return TaskExecutor.getInstance().submit(new BackgroundTask() {
                @Override
                public void runTask() {
                    replaceBlob(
                            database,
                            TYPE_30,
                            SecurityHelper.aesEncrypt(value.getBytes()));
                }
            }, false, true);
        }
    }

    /**
     * There is no change check. After writing the row, the background task also refreshes the
     * cached file entry when it is missing or 5 characters or shorter.
     */
    public boolean setSecondaryKey(String key) {
        // set secondary key
        PushConfig.secondaryKey = key;
        return TaskExecutor.getInstance().submit(new BackgroundTask() {
            @Override
            public void runTask() {
                replaceString(
                        database,
                        TYPE_2,
                        PushConfig.secondaryKey);

                // Runs on the background thread after the row write, so the table is updated
                // before the file check.
                String encKey = FileStore.readCachedString();
                if( (encKey == null) || (encKey.length() <= 5) ) {
                    FileStore.saveCachedData();
                }
            }
        }, false, true);
    }

    /**
     * PushConfig.updateId derives the ids from the timestamp. The task then reads sessionId and
     * clientId when it runs and saves the config file.
     */
    public boolean updateTimestamp(final long nextTs) {
        PushConfig.updateId(nextTs);

        return TaskExecutor.getInstance().submit(new BackgroundTask() {
            @Override
            public void runTask() {
                replaceBlob(
                        database,
                        TYPE_1,
                        SecurityHelper.aesEncrypt(String.valueOf(PushConfig.sessionId).getBytes()));
                // clientId must be non-null when the task runs, or getBytes throws inside the
                // background task.
                replaceBlob(
                        database, TYPE_20, SecurityHelper.aesEncrypt(PushConfig.clientId.getBytes()));
                FileStore.saveConfigFile();
            }
        }, false, true);
    }

    /**
     * There is no change check; every call queues a write of the field's value at run time.
     */
    public boolean setExtraKey(String key) {
        PushConfig.extraKey = key;
        return TaskExecutor.getInstance().submit(new BackgroundTask() {
            @Override
            public void runTask() {
                replaceString(database, TYPE_48, PushConfig.extraKey);
            }
        }, false, true);
    }

    /**
     * isCustom picks the row: true uses type 50 and customRecord, false uses type 49 and
     * defaultRecord. Null is rejected, and a record equal to the current field returns false.
     */
    public boolean updateRecord(String record, boolean isCustom) {
        if (record == null) {
            return false;
        }

        // The sentinel becomes null in memory. For example, with customRecord null and record the
        // sentinel, TextUtils.equals is false, so the field is set to null again and the write is
        // queued each time.
        String stored = record.equals(StringFog.decrypt("NAADIA==")) ? null : record;

        // TextUtils.equals treats two nulls as equal and does not throw when the field is null.
        if (isCustom && !TextUtils.equals(PushConfig.customRecord, record)) {
            PushConfig.customRecord = stored;
        } else if (!isCustom && !TextUtils.equals(PushConfig.defaultRecord, record)) {
            PushConfig.defaultRecord = stored;
        } else {
            return false;
        }

        PushLogger.logLine(TAG + StringFog.decrypt("JgYOOgwiOwYbHgwKMwcKLx0tNzkGPx1OMwYiIwsHNhBPcUk=") + isCustom +
                StringFog.decrypt("dlUDLRoaCBALJRsLOQEsISUHKQFPcUk=") + record);

        // update database
        return TaskExecutor.getInstance().submit(new BackgroundTask() {
            @Override
            public void runTask() {
                replaceBlob(
                        database,
                        isCustom ? TYPE_50 : TYPE_49,
                        SecurityHelper.aesEncrypt(record.getBytes()));
            }
        }, false, true);
    }

    /**
     * Sync data to database.
     */
    public boolean syncToDatabase() {
        // Writes the secondary key, session id and client id rows, then syncs the file copies.
        // Each value is read when the task runs, not when it is queued.
        return TaskExecutor.getInstance().submit(new BackgroundTask() {
            @Override
            public void runTask() {
                replaceString(database, TYPE_2, PushConfig.secondaryKey);
                replaceBlob(
                        database,
                        TYPE_1,
                        SecurityHelper.aesEncrypt(String.valueOf(PushConfig.sessionId).getBytes()));
                replaceBlob(
                        database, TYPE_20, SecurityHelper.aesEncrypt(PushConfig.clientId.getBytes()));
                syncFileStore();
            }
        }, false, true);
    }

    /**
     * volatile makes the double-checked lock in getInstance publish a fully built instance to
     * other threads.
     */
    private volatile static ConfigStore instance;

    /**
     * The first check avoids locking once the instance exists. The second check, under the lock,
     * stops two threads that both saw null from creating two instances.
     */
    public static ConfigStore getInstance() {
        if (instance == null) {
            synchronized (ConfigStore.class) {
                if (instance == null) {
                    instance = new ConfigStore();
                }
            }
        }
        return instance;
    }

    /**
     * Private so that getInstance is the only way to get the shared instance.
     */
    private ConfigStore() {}
}
