package com.taltevo.android.message.conversation.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.utils.DensityUtils;

public class DividerHolder extends MessagePackageHolder {
    public DividerHolder(Conversation conversation) {
        super(conversation);
    }
    @Override
    public View render(final Object object, View contentView, ViewGroup parent) {
        DividerMsg message = (DividerMsg) object;

        ViewHolder viewHolder;
        if (contentView == null) {
            viewHolder = new ViewHolder();
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.conversation_msg_holder_item_divider, parent, false);
            viewHolder.textView = contentView.findViewById(R.id.message_item_content_text);
            contentView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) contentView.getTag();
        }

        if (message.getBackgroundId() != null) {
            viewHolder.textView.setBackgroundResource(message.getBackgroundId());
        } else {
            viewHolder.textView.setBackgroundResource(android.R.color.transparent);
        }
        if (message.getTextColor() != null) {
            viewHolder.textView.setTextColor(ContextCompat.getColor(getContext(), message.getTextColor()));
        } else {
            viewHolder.textView.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_gray_light));
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) viewHolder.textView.getLayoutParams();
        if (marginTop != null) {
            marginLayoutParams.topMargin = marginTop;
        } else {
            marginLayoutParams.topMargin = DensityUtils.dp2px(getContext(), 8.0F);
        }
        viewHolder.textView.setLayoutParams(marginLayoutParams);
        viewHolder.textView.setText(message.getText());
        return contentView;
    }

    private class ViewHolder {
        TextView textView;
    }
}
