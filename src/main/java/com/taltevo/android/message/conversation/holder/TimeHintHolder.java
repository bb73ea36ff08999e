package com.taltevo.android.message.conversation.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.message.MessageUtils;
import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.utils.DensityUtils;

public class TimeHintHolder extends MessagePackageHolder {

    public TimeHintHolder(Conversation conversation) {
        super(conversation);
    }

    @Override
    public View render(Object content, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.conversation_activity_list_item_system, viewGroup, false);
            holder = new ViewHolder();
            view.setTag(holder);
            holder.textView = view.findViewById(R.id.message_item_content_text);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.textView.setText(MessageUtils.getConversationTime(getContext(), (long) content));
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.textView.getLayoutParams();
        if (marginTop != null) {
            layoutParams.topMargin = marginTop;
        } else {
            layoutParams.topMargin = DensityUtils.dp2px(getContext(), 8f);
        }
        holder.textView.setLayoutParams(layoutParams);

        return view;
    }

    private class ViewHolder {
        TextView textView;
    }
}
