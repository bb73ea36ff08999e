/*
 * Persists client fields as key/value rows in one table and mirrors them in public fields. Each
 * setter writes a row under a fixed integer key through putString and updates its field only if
 * the write succeeds. initCache reads every row back and routes it to a field by those same keys.
 * Tags are stored as one joined string and split on load. Password and secret are encrypted with
 * SecureCryptTools and Base64-encoded before storage, then decoded and decrypted on load.
 */
package com.getui.gtc.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Base64;

import com.taltevo.android.app.StringFog;
import com.getui.gtc.base.crypt.SecureCryptTools;
import com.getui.gtc.base.db.AbstractTable;
import com.getui.gtc.i.log.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InfoTable extends AbstractTable {

    public String clientId;
    public String region;
    public long createTime;
    /**
     * A HashSet, so the order of the joined string is not stable, and duplicate tags collapse into
     * one entry when the string is split back.
     */
    public Set<String> tags = new HashSet<>();
    public String alias;
    public String nickname;
    public String password;
    public String secret;
    public String token;
    public long expireTime;
    public long updateTime;

    public final void setNickname(String nickname) {
        if (putString(10, nickname)) {
            this.nickname = nickname;
        }
    }

    /**
     * Joins the existing tags and the new ones into a single string stored under key 8, putting
     * the delimiter only between items. For example, {a} plus [b, c] gives a, delim, b, delim, c.
     * The set changes only after the write succeeds, and an empty collection returns without
     * touching storage.
     */
    public final void addTags(Collection<String> tags) {
        int count = tags.size();
        if (count <= 0) {
            return;
        }
        List<String> confirmed = new ArrayList<>(this.tags);
        confirmed.addAll(tags);
        StringBuilder tagValue = new StringBuilder();
        for (int i = 0, size = confirmed.size(); i < size; i++) {
            tagValue.append(confirmed.get(i));
            if (i < size - 1) {
                tagValue.append(StringFog.decrypt("dg=="));
            }
        }
        if (putString(8, tagValue.toString())) {
            this.tags.addAll(tags);
        }
    }

    /**
     * Both put methods write one row holding the key and value columns through replace. A result
     * of -1 is treated as failure, and callers rely on that result to decide whether to update
     * their cached fields.
     */
    public final boolean putLong(int key, long value) {
        ContentValues values = new ContentValues();
        values.put(StringFog.decrypt("Ow=="), key);
        values.put(StringFog.decrypt("OA=="), value);
        return replace(null, values) != -1;
    }

    public final boolean putString(int key, String value) {
        ContentValues values = new ContentValues();
        values.put(StringFog.decrypt("Ow=="), key);
        values.put(StringFog.decrypt("OA=="), value);
        return replace(null, values) != -1;
    }

    /**
     * Encrypts the password bytes (platform default charset) and stores the Base64 text under key
     * 11, which initCache decodes and decrypts. Any failure, including a null password, is logged
     * and leaves the field unchanged.
     */
    public final void setPassword(String password) {
        try {
            if (putString(11, Base64.encodeToString(SecureCryptTools.getInstance().encrypt(password.getBytes()), Base64.DEFAULT))) {
                this.password = password;
            }
        } catch (Throwable e) {
            LogUtils.error(e);
        }
    }

    /**
     * Same encrypt-then-Base64 scheme as setPassword, stored under key 12.
     */
    public final void setSecret(String secret) {
        try {
            if (putString(12, Base64.encodeToString(SecureCryptTools.getInstance().encrypt(secret.getBytes()), Base64.DEFAULT))) {
                this.secret = secret;
            }
        } catch (Throwable e) {
            LogUtils.error(e);
        }
    }

    @Override
    public String createSql() {
        return StringFog.decrypt("GScqDT0reiEuDiUrejwpbCchDlUqFCA9DiZPPklGO1U7CTE6eiU9BSQvCCxPByw3dlUNbD0rAiFG");
    }

    public final void setAlias(String alias) {
        if (putString(7, alias)) {
            this.alias = alias;
        }
    }

    /**
     * Rebuilds the joined string without the tag and writes it under key 8. Removing the last tag
     * writes an empty string, which initCache skips. Empty tags and tags not in the set return
     * without any write.
     */
    public final void removeTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        if (tags.contains(tag)) {
            List<String> confirmed = new ArrayList<>(this.tags);
            confirmed.remove(tag);
            StringBuilder tagValue = new StringBuilder();
            for (int i = 0, size = confirmed.size(); i < size; i++) {
                Object obj = confirmed.get(i);
                tagValue.append(obj);
                if (i < size - 1) {
                    tagValue.append(StringFog.decrypt("dg=="));
                }
            }
            if (putString(8, tagValue.toString())) {
                tags.remove(tag);
            }
        }
    }

    @Override
    public String getTableName() {
        return StringFog.decrypt("KA==");
    }

    /**
     * Queries both columns of every row, using the same table name that getTableName returns, and
     * switches on the key in column 0. Keys with no case, such as 5, are ignored. For scalar
     * fields a later row with the same key overwrites an earlier one. Other errors end the scan
     * with a warning, and the cursor is always closed in finally.
     */
    @Override
    protected void initCache() {
        Cursor query = null;
        try {
            query = getReadableDatabase().query(StringFog.decrypt("KA=="), new String[]{StringFog.decrypt("Ow=="), StringFog.decrypt("OA==")},
                    null, null, null, null, null);
            if (query != null) {
                while (query.moveToNext()) {
                    int key = query.getInt(0);
                    switch (key) {
                        case 4: {
                            clientId = query.getString(1);
                            break;
                        }
                        case 6: {
                            createTime = query.getLong(1);
                            break;
                        }
                        case 7: {
                            alias = query.getString(1);
                            break;
                        }
                        case 8: {
                            String tag = query.getString(1);
                            // Splitting an empty string would add an empty tag, so an empty stored
                            // value is read as no tags at all.
                            if (!TextUtils.isEmpty(tag)) {
                                String[] split = tag.split(StringFog.decrypt("dg=="));
                                tags.addAll(Arrays.asList(split));
                            }
                            break;
                        }
                        case 9: {
                            region = query.getString(1);
                            break;
                        }
                        case 10: {
                            nickname = query.getString(1);
                            break;
                        }
                        case 11: {
                            // Each encrypted key has its own try, so one value that fails to
                            // decode or decrypt does not stop the remaining rows.
                            try {
                                String value = query.getString(1);
                                if (!TextUtils.isEmpty(value)) {
                                    // Reverses setPassword: Base64 decode, then decrypt, then
                                    // convert the bytes to a String with the default charset.
                                    byte[] decryptedBytes = Base64.decode(value, Base64.DEFAULT);
                                    password = new String(SecureCryptTools.getInstance().decrypt(decryptedBytes));
                                }
                            } catch (Throwable e) {
                                LogUtils.error(e);
                            }
                            break;
                        }
                        case 12: {
                            try {
                                String value = query.getString(1);
                                if (!TextUtils.isEmpty(value)) {
                                    byte[] decryptedBytes = Base64.decode(value, Base64.DEFAULT);
                                    secret = new String(SecureCryptTools.getInstance().decrypt(decryptedBytes));
                                }
                            } catch (Throwable e) {
                                LogUtils.error(e);
                            }
                            break;
                        }
                        case 13: {
                            try {
                                String value = query.getString(1);
                                if (!TextUtils.isEmpty(value)) {
                                    byte[] decryptedBytes = Base64.decode(value, Base64.DEFAULT);
                                    // Key 13 follows the same Base64-then-decrypt path as keys 11
                                    // and 12.
                                    token = new String(SecureCryptTools.getInstance().decrypt(decryptedBytes));
                                }
                            } catch (Throwable e) {
                                LogUtils.error(e);
                            }
                            break;
                        }
                        case 14: {
                            expireTime = query.getLong(1);
                            break;
                        }
                        case 15: {
                            updateTime = query.getLong(1);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.warn(e);
        } finally {
            if (query != null) {
                query.close();
            }
        }
    }

}
