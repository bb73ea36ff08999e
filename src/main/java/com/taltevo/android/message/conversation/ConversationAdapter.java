package com.taltevo.android.message.conversation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taltevo.android.message.conversation.data.ConversationMessage;
import com.taltevo.android.message.conversation.holder.ImageMsgHolder;

import java.util.List;

/**
 * The rows of a conversation. A row's view is reused only for a row of the same kind and the
 * same side (own messages are laid out on the right).
 */
public class ConversationAdapter extends BaseAdapter {

    private final Console console;
    private MessagePackage[] messagePackages = new MessagePackage[0];
    private List<ConversationMessage> imageMessages;

    public ConversationAdapter(Console console) {
        this.console = console;
    }

    public void setMessagePackageList(MessagePackage[] packages) {
        messagePackages = packages == null ? new MessagePackage[0] : packages;
        passImageMessages();
        notifyDataSetChanged();
    }

    /** The picture messages of the conversation, for the gallery a tapped picture opens. */
    public void setImageMessages(List<ConversationMessage> messages) {
        imageMessages = messages;
        passImageMessages();
    }

    private void passImageMessages() {
        for (MessagePackage messagePackage : messagePackages) {
            if (messagePackage.getHolder() instanceof ImageMsgHolder) {
                ((ImageMsgHolder) messagePackage.getHolder()).setImageMessages(imageMessages);
            }
        }
    }

    public void destroy() {
        messagePackages = new MessagePackage[0];
        imageMessages = null;
    }

    @Override
    public int getCount() {
        return messagePackages.length;
    }

    @Override
    public MessagePackage getItem(int position) {
        return messagePackages[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return MessagePackage.Type.values().length * 2;
    }

    @Override
    public int getItemViewType(int position) {
        MessagePackage messagePackage = messagePackages[position];
        return messagePackage.getType().ordinal() * 2 + (messagePackage.isMyself() ? 1 : 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return messagePackages[position].render(convertView, parent);
    }
}
