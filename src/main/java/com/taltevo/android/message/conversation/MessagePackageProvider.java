package com.taltevo.android.message.conversation;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.message.conversation.data.BodyType;
import com.taltevo.android.message.conversation.data.ConversationMessage;
import com.taltevo.android.message.conversation.holder.AudioMsgHolder;
import com.taltevo.android.message.conversation.holder.DividerHolder;
import com.taltevo.android.message.conversation.holder.DividerMsg;
import com.taltevo.android.message.conversation.holder.GeneralMsg;
import com.taltevo.android.message.conversation.holder.HistoryDividerHolder;
import com.taltevo.android.message.conversation.holder.ImageMsgHolder;
import com.taltevo.android.message.conversation.holder.InnerLinkMsgHolder;
import com.taltevo.android.message.conversation.holder.LinkMsgHolder;
import com.taltevo.android.message.conversation.holder.MessagePackageHolder;
import com.taltevo.android.message.conversation.holder.TextMsgHolder;
import com.taltevo.android.message.conversation.holder.TimeHintHolder;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.message.rest.messaging.AudioBody;
import com.taltevo.message.rest.messaging.ImageBody;
import com.taltevo.message.rest.messaging.InnerLinkBody;
import com.taltevo.message.rest.messaging.MessageDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a conversation's messages into rows, a page at a time from the newest (page n shows the
 * newest n pages): a time line where more than five minutes lie between two messages, a line
 * above the first message that was unread when the conversation opened, and one row per message.
 * Loads again whenever the messages change.
 */
public class MessagePackageProvider implements ChangeNotifier.ContentListener {

    public interface OnDataLoadedListener {
        void onAssistInfoChanged();

        void onDataLoad(int totalPage, int currentPage, MessagePackage[] messagePackages, int unreadIndex, List<ConversationMessage> imageMessages);
    }

    public static final int PAGE_SIZE = 20;
    private static final long TIME_HINT_GAP = 5 * 60 * 1000L;

    private final Context context;
    private final ConversationConfig config;
    private final Conversation conversation;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ChangeNotifier changeNotifier;
    /** The first message unread when the conversation opened (0 for none). */
    private final int firstUnreadId;

    private final TimeHintHolder timeHintHolder;
    private final DividerHolder dividerHolder;
    private final HistoryDividerHolder historyDividerHolder;
    private final TextMsgHolder textMsgHolder;
    private final ImageMsgHolder imageMsgHolder;
    private final AudioMsgHolder audioMsgHolder;
    private final LinkMsgHolder linkMsgHolder;
    private final InnerLinkMsgHolder innerLinkMsgHolder;

    private OnDataLoadedListener onDataLoadedListener;
    private int activePage = 1;
    private boolean destroyed;
    private final Runnable loadRunnable = this::load;

    public MessagePackageProvider(Context context, ConversationConfig config, Conversation conversation) {
        this.context = context;
        this.config = config;
        this.conversation = conversation;
        int firstUnread = 0;
        for (ConversationMessage message : messages()) {
            if (!message.isRead) {
                firstUnread = message._id;
                break;
            }
        }
        this.firstUnreadId = firstUnread;
        timeHintHolder = new TimeHintHolder(conversation);
        dividerHolder = new DividerHolder(conversation);
        historyDividerHolder = new HistoryDividerHolder(conversation);
        textMsgHolder = new TextMsgHolder(conversation);
        imageMsgHolder = new ImageMsgHolder(conversation);
        audioMsgHolder = new AudioMsgHolder(conversation);
        linkMsgHolder = new LinkMsgHolder(conversation);
        innerLinkMsgHolder = new InnerLinkMsgHolder(conversation);
        changeNotifier = new ChangeNotifier(context, CacheProvider.CacheUri.CONVERSATION_MESSAGE, this).register();
    }

    public void setOnDataLoadedListener(OnDataLoadedListener listener) {
        this.onDataLoadedListener = listener;
    }

    public OnDataLoadedListener getOnDataLoadedListener() {
        return onDataLoadedListener;
    }

    public void loadBestPage() {
        loadBestPage(0);
    }

    /** Loads the newest page, or as many pages as it takes to show the message of that id. */
    public void loadBestPage(int conversationMessageId) {
        int page = 1;
        if (conversationMessageId > 0) {
            List<ConversationMessage> messages = messages();
            for (int i = messages.size() - 1; i >= 0; i--) {
                if (messages.get(i)._id == conversationMessageId) {
                    page = (messages.size() - i + PAGE_SIZE - 1) / PAGE_SIZE;
                    break;
                }
            }
        }
        setActivePage(page);
    }

    public void setActivePage(int page) {
        activePage = Math.max(1, page);
        requestLoad();
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacks(loadRunnable);
        changeNotifier.unregister();
    }

    @Override
    public void onContentDirty(Uri uri) {
        requestLoad();
    }

    private void requestLoad() {
        if (destroyed) {
            return;
        }
        handler.removeCallbacks(loadRunnable);
        handler.post(loadRunnable);
    }

    private List<ConversationMessage> messages() {
        return TaltevoApp.getUserMessageApp().getConversationStore().getMessages(config.messageSession.getSessionIdentifier());
    }

    private void load() {
        if (destroyed || onDataLoadedListener == null) {
            return;
        }
        List<ConversationMessage> messages = messages();
        int totalPage = Math.max(1, (messages.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int currentPage = Math.min(activePage, totalPage);
        int from = Math.max(0, messages.size() - currentPage * PAGE_SIZE);
        List<ConversationMessage> shown = messages.subList(from, messages.size());

        long uid = UserInfoCache.getUid();
        List<MessagePackage> packages = new ArrayList<>();
        List<ConversationMessage> imageMessages = new ArrayList<>();
        int unreadIndex = -1;
        long lastTime = 0;
        for (ConversationMessage message : shown) {
            MessageDTO dto = MessageDTO.fromJson(message.json);
            if (dto == null) {
                continue;
            }
            if (message.createTime - lastTime > TIME_HINT_GAP) {
                packages.add(new MessagePackage(MessagePackage.Type.TIME_HINT, message.createTime, timeHintHolder, false));
            }
            lastTime = message.createTime;
            if (message._id == firstUnreadId) {
                unreadIndex = packages.size();
                packages.add(new MessagePackage(MessagePackage.Type.HISTORY_DIVIDER,
                        new DividerMsg(context.getString(R.string.conversation_history_divider)), historyDividerHolder, false));
            }
            packages.add(toPackage(message, dto, uid, imageMessages));
        }
        onDataLoadedListener.onDataLoad(totalPage, currentPage, packages.toArray(new MessagePackage[0]), unreadIndex, imageMessages);
    }

    private MessagePackage toPackage(ConversationMessage message, MessageDTO dto, long uid, List<ConversationMessage> imageMessages) {
        GeneralMsg msg = new GeneralMsg();
        msg.conversationMessageId = message._id;
        msg.myself = message.sender == uid;
        msg.isRemote = message.isRemote && !msg.myself;
        msg.state = message.state;
        msg.messageDTO = dto;
        BodyType type = BodyType.fromCode(message.bodyType);
        if (type == null) {
            type = BodyType.UNKNOWN;
        }
        switch (type) {
            case TEXT:
                msg.body = dto.getBody();
                return new MessagePackage(MessagePackage.Type.TEXT, msg, textMsgHolder, msg.myself);
            case IMAGE:
                msg.body = GsonHelper.fromJson(dto.getBody(), ImageBody.class);
                imageMessages.add(message);
                return new MessagePackage(MessagePackage.Type.IMAGE, msg, imageMsgHolder, msg.myself);
            case AUDIO:
                msg.body = GsonHelper.fromJson(dto.getBody(), AudioBody.class);
                return new MessagePackage(MessagePackage.Type.AUDIO, msg, audioMsgHolder, msg.myself);
            case LINK:
                msg.body = dto.getBody();
                return new MessagePackage(MessagePackage.Type.LINK, msg, linkMsgHolder, msg.myself);
            case INNER_LINK:
                msg.body = GsonHelper.fromJson(dto.getBody(), InnerLinkBody.class);
                return new MessagePackage(MessagePackage.Type.INNER_LINK, msg, innerLinkMsgHolder, msg.myself);
            case NOTIFY:
                return new MessagePackage(MessagePackage.Type.DIVIDER, new DividerMsg(dto.getBody()), dividerHolder, false);
            default:
                return new MessagePackage(MessagePackage.Type.DIVIDER,
                        new DividerMsg(context.getString(R.string.conversation_snapshot_type_unsupport)), dividerHolder, false);
        }
    }
}
