package com.taltevo.android.message.conversation.data;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.message.rest.messaging.MessageDTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The message client's two local tables: the messages of every conversation and the session
 * list's rows (snapshots). Their cache classes (ConversationMessageBuilder, MessageSnapshotBuilder)
 * hide their column names, so the database can't hold them: they are kept here, in memory, for
 * the signed-in account, and CacheProvider hands the queries of their URIs to this store
 * (CacheUri.CONVERSATION_MESSAGE, CacheUri.MESSAGE_SNAPSHOT). A change tells the URI's observers.
 * <p>
 * Queries: the columns come in the order of the builder's PROJECTION. With the names hidden, a
 * selection keeps only the values it compares: the session identifier, then (for a search) the
 * search word, once per column compared. Rows come newest first. A one-column query on messages
 * counts the unread messages of the session.
 */
public class ConversationStore {

    private final Context mContext;
    private final Map<Integer, ConversationMessage> mMessages = new LinkedHashMap<>();
    private final Map<String, MessageSnapshot> mSnapshots = new LinkedHashMap<>();
    private int mNextId = 1;
    private int mNextSnapshotId = 1;

    public ConversationStore(Context context) {
        mContext = context.getApplicationContext();
        CacheProvider.setTable(CacheProvider.CacheUri.CONVERSATION_MESSAGE, this::queryMessages);
        CacheProvider.setTable(CacheProvider.CacheUri.MESSAGE_SNAPSHOT, this::querySnapshots);
    }

    // ---- messages

    /** Stores a new message and gives it its id. */
    public synchronized int insert(ConversationMessage message) {
        message._id = mNextId++;
        mMessages.put(message._id, message);
        notifyChange(CacheProvider.CacheUri.CONVERSATION_MESSAGE);
        return message._id;
    }

    public void update(ConversationMessage message) {
        synchronized (this) {
            mMessages.put(message._id, message);
        }
        notifyChange(CacheProvider.CacheUri.CONVERSATION_MESSAGE);
    }

    public void delete(int id) {
        synchronized (this) {
            mMessages.remove(id);
        }
        notifyChange(CacheProvider.CacheUri.CONVERSATION_MESSAGE);
    }

    public synchronized ConversationMessage getMessage(int id) {
        return mMessages.get(id);
    }

    /** The session's messages, oldest first. */
    public synchronized List<ConversationMessage> getMessages(String sessionIdentifier) {
        List<ConversationMessage> list = new ArrayList<>();
        for (ConversationMessage message : mMessages.values()) {
            if (message.sessionIdentifier != null && message.sessionIdentifier.equals(sessionIdentifier)) {
                list.add(message);
            }
        }
        Collections.sort(list, (a, b) -> a.createTime != b.createTime ? Long.compare(a.createTime, b.createTime) : Integer.compare(a._id, b._id));
        return list;
    }

    /** Whether a message the server stored under that sequence is here already. */
    public synchronized boolean hasStoreSequence(long storeSequence) {
        for (ConversationMessage message : mMessages.values()) {
            if (message.storeSequence == storeSequence && message.isRemote) {
                return true;
            }
        }
        return false;
    }

    /** Marks every message of the session read; true if any was unread. */
    public boolean markRead(String sessionIdentifier) {
        boolean changed = false;
        synchronized (this) {
            for (ConversationMessage message : mMessages.values()) {
                if (!message.isRead && sessionIdentifier != null && sessionIdentifier.equals(message.sessionIdentifier)) {
                    message.isRead = true;
                    changed = true;
                }
            }
        }
        if (changed) {
            notifyChange(CacheProvider.CacheUri.CONVERSATION_MESSAGE);
        }
        return changed;
    }

    public void clearSession(String sessionIdentifier) {
        synchronized (this) {
            mMessages.values().removeIf(message -> sessionIdentifier != null && sessionIdentifier.equals(message.sessionIdentifier));
        }
        notifyChange(CacheProvider.CacheUri.CONVERSATION_MESSAGE);
    }

    // ---- snapshots

    public synchronized MessageSnapshot getSnapshot(String key) {
        return mSnapshots.get(key);
    }

    public synchronized List<MessageSnapshot> getSnapshots() {
        return new ArrayList<>(mSnapshots.values());
    }

    /** Stores the session's row, in place of the one with the same key. */
    public void putSnapshot(MessageSnapshot snapshot) {
        synchronized (this) {
            MessageSnapshot old = mSnapshots.get(snapshot.key);
            snapshot._id = old != null ? old._id : mNextSnapshotId++;
            mSnapshots.put(snapshot.key, snapshot);
        }
        notifyChange(CacheProvider.CacheUri.MESSAGE_SNAPSHOT);
    }

    public void deleteSnapshot(String key) {
        MessageSnapshot removed;
        synchronized (this) {
            removed = mSnapshots.remove(key);
        }
        if (removed != null) {
            notifyChange(CacheProvider.CacheUri.MESSAGE_SNAPSHOT);
        }
    }

    /** Forgets everything (another account signs in). */
    public void clear() {
        synchronized (this) {
            mMessages.clear();
            mSnapshots.clear();
        }
        notifyChange(CacheProvider.CacheUri.CONVERSATION_MESSAGE);
        notifyChange(CacheProvider.CacheUri.MESSAGE_SNAPSHOT);
    }

    private void notifyChange(Uri uri) {
        mContext.getContentResolver().notifyChange(uri, null);
    }

    // ---- queries through CacheProvider

    private Cursor queryMessages(String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : ConversationMessageBuilder.PROJECTION;
        List<ConversationMessage> rows = new ArrayList<>();
        String session = null;
        String word = null;
        synchronized (this) {
            if (selection != null && !selection.isEmpty()) {
                for (ConversationMessage message : mMessages.values()) {
                    String id = message.sessionIdentifier;
                    if (id != null && selection.startsWith(id) && (session == null || id.length() > session.length())) {
                        session = id;
                    }
                }
                String rest = session == null ? selection : selection.substring(session.length());
                word = searchWord(rest);
            }
            for (ConversationMessage message : mMessages.values()) {
                if (session != null && !session.equals(message.sessionIdentifier)) {
                    continue;
                }
                if (word != null && !bodyOf(message).contains(word)) {
                    continue;
                }
                rows.add(message);
            }
        }
        Collections.sort(rows, (a, b) -> a.createTime != b.createTime ? Long.compare(b.createTime, a.createTime) : Integer.compare(b._id, a._id));
        MatrixCursor cursor = new MatrixCursor(columns);
        if (columns.length == 1) {
            int unread = 0;
            for (ConversationMessage message : rows) {
                if (!message.isRead) {
                    unread++;
                }
            }
            cursor.addRow(new Object[]{unread});
            return cursor;
        }
        for (ConversationMessage message : rows) {
            Object[] row = new Object[]{message._id, message.loginAccount, message.tableVersion, message.sessionIdentifier,
                    message.sender, message.bodyType, bodyOf(message), message.messageSequence, message.storeSequence,
                    message.createTime, message.isRemote ? 1 : 0, message.state, message.isRead ? 1 : 0, message.json};
            cursor.addRow(fit(row, columns.length));
        }
        return cursor;
    }

    /** The word a search compares, given what follows the session in the selection (it repeats per column). */
    private static String searchWord(String rest) {
        if (rest == null || rest.isEmpty()) {
            return null;
        }
        int half = rest.length() / 2;
        if (rest.length() % 2 == 0 && rest.substring(0, half).equals(rest.substring(half))) {
            rest = rest.substring(0, half);
        }
        return rest.replace("''", "'");
    }

    private static String bodyOf(ConversationMessage message) {
        try {
            MessageDTO dto = GsonHelper.fromJson(message.json, MessageDTO.class);
            if (dto != null && dto.getBody() != null) {
                return dto.getBody();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private Cursor querySnapshots(String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : MessageSnapshotBuilder.PROJECTION;
        MatrixCursor cursor = new MatrixCursor(columns);
        for (MessageSnapshot s : getSnapshots()) {
            Object[] row = new Object[]{s._id, s.loginAccount, s.tableVersion, s.title, s.content, s.state, s.icon,
                    s.unreadCount, s.time, s.weight, s.type == null ? 0 : s.type.getCode(), s.key, s.object, s.peerChannelToken,
                    s.isMute ? 1 : 0, s.mutePartitions == null ? null : GsonHelper.toJson(s.mutePartitions), s.messageType,
                    s.categoryId == null ? 0L : s.categoryId, s.editCache, s.editCacheTime, s.hotLineConversationId, s.isHotLineServer};
            cursor.addRow(fit(row, columns.length));
        }
        return cursor;
    }

    private static Object[] fit(Object[] row, int length) {
        if (row.length == length) {
            return row;
        }
        Object[] fitted = new Object[length];
        System.arraycopy(row, 0, fitted, 0, Math.min(length, row.length));
        return fitted;
    }
}
