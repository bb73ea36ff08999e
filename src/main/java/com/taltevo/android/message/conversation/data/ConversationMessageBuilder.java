/*
 * Maps conversation-message rows between the content provider and ConversationMessage objects.
 * build and loadOrUpdate read a cursor that was queried with PROJECTION. toContentValues prepares
 * values for insert or update, and search runs a filtered query that turns rows into
 * ConversationRecord entries. Every cursor read uses the fixed INDEX_ positions, so it depends on
 * PROJECTION keeping its declared order. The body column is never read back into a message; it is
 * derived from the stored JSON on each write so that search can match against it.
 */
package com.taltevo.android.message.conversation.data;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.cache.CacheUtil;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.message.conversation.MessageSnapshotMaker;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.message.rest.messaging.MessageDTO;

import java.util.ArrayList;
import java.util.List;

public class ConversationMessageBuilder {
    public static final String TABLE_NAME = StringFog.decrypt("");

    public static final String KEY_ID = StringFog.decrypt("");
    public static final String KEY_LOGIN_ACCOUNT = StringFog.decrypt("");
    public static final String KEY_TABLE_VERSION = StringFog.decrypt("");
    public static final String KEY_SESSION_IDENTIFIER = StringFog.decrypt("");
    public static final String KEY_SENDER = StringFog.decrypt("");
    public static final String KEY_BODY_TYPE = StringFog.decrypt("");
    public static final String KEY_MSG_BODY = StringFog.decrypt("");
    public static final String KEY_MESSAGE_SEQUENCE = StringFog.decrypt("");
    public static final String KEY_STORE_SEQUENCE = StringFog.decrypt("");
    public static final String KEY_CREATE_TIME = StringFog.decrypt("");
    public static final String KEY_IS_REMOTE = StringFog.decrypt("");
    public static final String KEY_STATE = StringFog.decrypt("");
    public static final String KEY_IS_READ = StringFog.decrypt("");
    public static final String KEY_JSON = StringFog.decrypt("");


    public static final String SQL_CREATE_TABLE = StringFog.decrypt("");
    /**
     * Column order here must match the INDEX_ constants below, 0 through 13. build, loadOrUpdate
     * and search read by position, so adding or reordering a column without renumbering the
     * constants reads the wrong field.
     */
    public static final String[] PROJECTION = new String[]{
            KEY_ID,
            KEY_LOGIN_ACCOUNT,
            KEY_TABLE_VERSION,
            KEY_SESSION_IDENTIFIER,
            KEY_SENDER,
            KEY_BODY_TYPE,
            KEY_MSG_BODY,
            KEY_MESSAGE_SEQUENCE,
            KEY_STORE_SEQUENCE,
            KEY_CREATE_TIME,
            KEY_IS_REMOTE,
            KEY_STATE,
            KEY_IS_READ,
            KEY_JSON};

    private static final int INDEX_ID = 0;
    private static final int INDEX_LOGIN_ACCOUNT = 1;
    private static final int INDEX_TABLE_VERSION = 2;
    private static final int INDEX_SESSION_IDENTIFIER = 3;
    private static final int INDEX_SENDER = 4;
    private static final int INDEX_BODY_TYPE = 5;
    private static final int INDEX_MSG_BODY = 6;
    private static final int INDEX_MESSAGE_SEQUENCE = 7;
    private static final int INDEX_STORE_SEQUENCE = 8;
    private static final int INDEX_CREATE_TIME = 9;
    private static final int INDEX_IS_REMOTE = 10;
    private static final int INDEX_STATE = 11;
    private static final int INDEX_IS_READ = 12;
    private static final int INDEX_JSON = 13;

    /**
     * Creates a new message from the cursor's current row, which the caller must already have
     * positioned. The body column is not copied, since json holds the whole message.
     */
    public static ConversationMessage build(Cursor cursor) {
        ConversationMessage message = new ConversationMessage();
        message._id = cursor.getInt(INDEX_ID);
        message.loginAccount = cursor.getLong(INDEX_LOGIN_ACCOUNT);
        message.tableVersion = cursor.getInt(INDEX_TABLE_VERSION);
        message.sessionIdentifier = cursor.getString(INDEX_SESSION_IDENTIFIER);
        message.sender = cursor.getLong(INDEX_SENDER);
        message.bodyType = cursor.getString(INDEX_BODY_TYPE);
        message.messageSequence = cursor.getLong(INDEX_MESSAGE_SEQUENCE);
        message.storeSequence = cursor.getLong(INDEX_STORE_SEQUENCE);
        message.createTime = cursor.getLong(INDEX_CREATE_TIME);
        // Flags are stored as integers, and only 1 reads as true, so 0 or any other stored value
        // gives false.
        message.isRemote = 1 == cursor.getInt(INDEX_IS_REMOTE);
        message.state = cursor.getInt(INDEX_STATE);
        message.isRead = 1 == cursor.getInt(INDEX_IS_READ);
        message.json = cursor.getString(INDEX_JSON);
        return message;
    }

    /**
     * _id is never put, so rows are addressed through the URI instead: LocalMessage appends _id
     * for updates and reads it back from the URI that insert returns.
     */
    public static ContentValues toContentValues(ConversationMessage message) {
        ContentValues values = new ContentValues();
        values.put(KEY_LOGIN_ACCOUNT, message.loginAccount);
        values.put(KEY_TABLE_VERSION, message.tableVersion);
        values.put(KEY_SESSION_IDENTIFIER, message.sessionIdentifier);
        values.put(KEY_SENDER, message.sender);
        values.put(KEY_BODY_TYPE, message.bodyType);
        // The body column takes the body of the MessageDTO parsed from json. When json is null or
        // empty, or parsing throws, the column is left out and the rest of the row is still
        // written.
        try {
            if (!com.taltevo.android.utils.Utils.isNullString(message.json)) {
                MessageDTO msg = GsonHelper.fromJson(message.json, MessageDTO.class);
                values.put(KEY_MSG_BODY, msg.getBody());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        values.put(KEY_MESSAGE_SEQUENCE, message.messageSequence);
        values.put(KEY_STORE_SEQUENCE, message.storeSequence);
        values.put(KEY_CREATE_TIME, message.createTime);
        // Booleans are written as 1 or 0, which matches how build reads them back.
        values.put(KEY_IS_REMOTE, message.isRemote?1:0);
        values.put(KEY_STATE, message.state);
        values.put(KEY_IS_READ, message.isRead?1:0);
        values.put(KEY_JSON, message.json);
        return values;
    }

    /**
     * Returns the PathObject cached on the path, or creates one from the cursor row when the path
     * has none. For an existing object, each field goes through UpdateHelper together with the
     * row's value, and the returned value is stored back. The cached message instance is therefore
     * refreshed in place rather than replaced.
     */
    public static PathObject loadOrUpdate(Path path, Cursor cursor) {
        PathObject object = path.getObject();
        if (null == object) {
            ConversationMessage message = build(cursor);
            object = new PathObject(path, PathObject.nextVersionNumber());
            object.setConversationMessage(message);
        } else {
            ConversationMessage message = object.getConversationMessage();
            UpdateHelper helper = new UpdateHelper();
            message._id = helper.update(message._id, cursor.getInt(INDEX_ID));
            message.loginAccount = helper.update(message.loginAccount, cursor.getLong(INDEX_LOGIN_ACCOUNT));
            message.tableVersion = helper.update(message.tableVersion, cursor.getInt(INDEX_TABLE_VERSION));
            message.sessionIdentifier = helper.update(message.sessionIdentifier, cursor.getString(INDEX_SESSION_IDENTIFIER));
            message.sender = helper.update(message.sender, cursor.getLong(INDEX_SENDER));
            message.bodyType = helper.update(message.bodyType, cursor.getString(INDEX_BODY_TYPE));
            message.messageSequence = helper.update(message.messageSequence, cursor.getLong(INDEX_MESSAGE_SEQUENCE));
            message.storeSequence = helper.update(message.storeSequence, cursor.getLong(INDEX_STORE_SEQUENCE));
            message.createTime = helper.update(message.createTime, cursor.getLong(INDEX_CREATE_TIME));
            // Boxed to Boolean because the helper returns an object for these fields, then unboxed
            // with booleanValue().
            message.isRemote = helper.update(Boolean.valueOf(message.isRemote), Boolean.valueOf(1 == cursor.getInt(INDEX_IS_REMOTE))).booleanValue();
            message.state = helper.update(message.state, cursor.getInt(INDEX_STATE));
            message.isRead = helper.update(Boolean.valueOf(message.isRead), Boolean.valueOf(1 == cursor.getInt(INDEX_IS_READ))).booleanValue();
            message.json = helper.update(message.json, cursor.getString(INDEX_JSON));

            // Only when the helper reports a change does the object get a new data version and
            // lose its message package. An unchanged row keeps both.
            if (helper.isUpdated()) {
                object.mDataVersion = PathObject.nextVersionNumber();
                object.setMessagePackage(null);
            }
        }
        return object;
    }

    /**
     * An empty or null sessionIdentifier drops the session clause, and an empty or null keyword
     * drops the text clause. The returned list is never null. If the query throws, the records
     * added before the failure are returned.
     */
    public static List<ConversationRecord> search(String sessionIdentifier, String keyword){
        List<ConversationRecord> list = new ArrayList<ConversationRecord>();
        ConversationRecord conversationRecord = null;
        ContentResolver cr = TaltevoApp.getContext().getContentResolver();
        Cursor cursor = null;
        StringBuilder selectionBuilder = new StringBuilder();
        if(!Utils.isNullString(sessionIdentifier)){
            selectionBuilder.append(ConversationMessageBuilder.KEY_SESSION_IDENTIFIER);
            selectionBuilder.append(StringFog.decrypt(""));
            // sessionIdentifier is inserted as given between two fixed fragments.
            selectionBuilder.append(sessionIdentifier);
            selectionBuilder.append(StringFog.decrypt(""));
        }

        if(!Utils.isNullString(keyword)){
            boolean quote = false;
            // The wrapped keyword is compared against both the json column and the body column,
            // with fixed fragments between the two comparisons.
            keyword = CacheUtil.wrapString(keyword);
            // quote becomes true only when a session clause already exists. A connector is
            // appended, and an extra fragment is then written before and after the keyword
            // comparisons.
            if(selectionBuilder.length() > 0){
                selectionBuilder.append(StringFog.decrypt(""));
                quote = true;
            }
            if(quote)
                selectionBuilder.append(StringFog.decrypt(""));
            selectionBuilder.append(ConversationMessageBuilder.KEY_JSON);
            selectionBuilder.append(StringFog.decrypt(""));
            selectionBuilder.append(keyword);
            selectionBuilder.append(StringFog.decrypt(""));
            selectionBuilder.append(ConversationMessageBuilder.KEY_MSG_BODY);
            selectionBuilder.append(StringFog.decrypt(""));
            selectionBuilder.append(StringFog.decrypt(""));
            selectionBuilder.append(ConversationMessageBuilder.KEY_MSG_BODY);
            selectionBuilder.append(StringFog.decrypt(""));
            selectionBuilder.append(keyword);
            selectionBuilder.append(StringFog.decrypt(""));
            if(quote)
                selectionBuilder.append(StringFog.decrypt(""));
        }

        String desc = StringFog.decrypt("");
        ELog.e(ConversationMessageBuilder.class.getSimpleName(), StringFog.decrypt("") + selectionBuilder);
        try {
            cursor = cr.query(CacheProvider.CacheUri.CONVERSATION_MESSAGE, PROJECTION, selectionBuilder.toString(), null, desc);
            if (cursor != null) {
                // Each row becomes one record. Its snapshot comes from a new MessageSnapshotMaker
                // built on the MessageSession looked up by that row's session identifier.
                while (cursor.moveToNext()) {
                    conversationRecord = new ConversationRecord();
                    conversationRecord.setSessionIdentifier(cursor.getString(INDEX_SESSION_IDENTIFIER));
                    // The id and create time are located by column name, while the session
                    // identifier and json use fixed PROJECTION positions.
                    conversationRecord.setMsgId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));

                    // A row whose json fails to parse is still added, just without latest-message
                    // text.
                    try {
                        MessageDTO msg = GsonHelper.fromJson(cursor.getString(INDEX_JSON), MessageDTO.class);
                        conversationRecord.setLatestMsg(msg.getBody());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    MessageSession messageSession = TaltevoApp.getUserMessageApp().getMessageSession(cursor.getString(INDEX_SESSION_IDENTIFIER));
                    MessageSnapshotMaker maker = new MessageSnapshotMaker(TaltevoApp.getContext(), messageSession);
                    conversationRecord.setMessageSimpleSnapshot(maker.getMessageSnapshot());

                    conversationRecord.setLatestMsgTime(cursor.getLong(cursor.getColumnIndex(KEY_CREATE_TIME)));
                    list.add(conversationRecord);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            // Runs on both the normal and the exception path, including when the query returned
            // null.
            Utils.close(cursor);
        }
        return list;
    }
}
