/*
 * Renders a divider row with a DividerMsg's text, inflating the layout once per row, caching its
 * text view in the row's tag and resetting the top margin on every bind.
 */
package com.taltevo.android.message.conversation.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.taltevo.android.R;
import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.utils.DensityUtils;

public class HistoryDividerHolder extends MessagePackageHolder {

    public HistoryDividerHolder(Conversation conversation) {
        super(conversation);
    }

    @Override
    public View render(Object data, View convertView, ViewGroup parent) {
        // Callers must pass a DividerMsg; any other type fails this cast.
        DividerMsg item = (DividerMsg) data;
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.conversation_msg_holder_item_history_divider, parent, false);
            viewHolder.textView = (TextView) convertView.findViewById(R.id.message_item_content_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.textView.setText(item.getText());
        // The cast requires the text view's parent to be a ConstraintLayout. The margin is
        // reassigned on each bind, so a recycled row takes the current marginTop or the 8dp
        // default.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewHolder.textView.getLayoutParams();
        if (null != marginTop) {
            layoutParams.topMargin = marginTop;
        } else {
            layoutParams.topMargin = DensityUtils.dp2px(getContext(), 8);
        }
        viewHolder.textView.setLayoutParams(layoutParams);
        return convertView;
    }

    private class ViewHolder {
        TextView textView;
    }
}
