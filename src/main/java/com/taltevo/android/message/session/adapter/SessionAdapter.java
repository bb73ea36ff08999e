package com.taltevo.android.message.session.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.message.MessageUtils;
import com.taltevo.android.message.conversation.data.MessageSnapshot;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the session list: the other side's avatar and name, the last message (or the
 * draft, marked as such, when it is newer), its time, and the count of unread messages (a dot
 * for a muted session).
 */
public class SessionAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<MessageSnapshot> mSnapshots = new ArrayList<>();

    public SessionAdapter(Context context) {
        mContext = context;
    }

    public void setMessageSnapshots(List<MessageSnapshot> snapshots) {
        mSnapshots.clear();
        if (snapshots != null) {
            mSnapshots.addAll(snapshots);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mSnapshots.size();
    }

    @Override
    public MessageSnapshot getItem(int position) {
        return mSnapshots.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mSnapshots.get(position)._id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_message_session, parent, false);
        }
        MessageSnapshot snapshot = getItem(position);
        RequestManager.applyPortrait((CircleImageView) convertView.findViewById(R.id.iv_avatar), R.drawable.user_avatar_icon, snapshot.icon);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(snapshot.title);
        TextView tvContent = convertView.findViewById(R.id.tv_content);
        if (!Utils.isNullString(snapshot.editCache) && snapshot.editCacheTime >= snapshot.time) {
            tvContent.setText(mContext.getString(R.string.msg_session_draft, snapshot.editCache));
        } else {
            tvContent.setText(snapshot.content);
        }
        long time = Math.max(snapshot.time, snapshot.editCacheTime);
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(time > 0 ? MessageUtils.getConversationTime(mContext, time) : "");
        TextView tvUnread = convertView.findViewById(R.id.tv_unread_count);
        View muteDot = convertView.findViewById(R.id.iv_mute);
        if (snapshot.unreadCount > 0 && !snapshot.isMute) {
            tvUnread.setVisibility(View.VISIBLE);
            tvUnread.setText(snapshot.unreadCount > 99 ? "99+" : String.valueOf(snapshot.unreadCount));
        } else {
            tvUnread.setVisibility(View.GONE);
        }
        muteDot.setVisibility(snapshot.isMute ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
