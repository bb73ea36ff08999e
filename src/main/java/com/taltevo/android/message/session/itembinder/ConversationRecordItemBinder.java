package com.taltevo.android.message.session.itembinder;

import android.text.Html;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltevo.android.R;
import com.taltevo.android.message.MessageUtils;
import com.taltevo.android.message.conversation.data.ConversationRecord;

/** A message found in a session: the session's name, the text (the keyword marked) and its time. */
public class ConversationRecordItemBinder extends QuickItemBinder<ConversationRecord> {

    public interface OnClickListener {
        void onClick(ConversationRecord model);
    }

    private final OnClickListener mOnClickListener;

    public ConversationRecordItemBinder(OnClickListener listener) {
        mOnClickListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_conversation_record;
    }

    @Override
    public void convert(BaseViewHolder holder, ConversationRecord record) {
        holder.setText(R.id.tv_name, record.getName());
        holder.setText(R.id.tv_content, record.getLatestMsg() == null ? "" : Html.fromHtml(record.getLatestMsg()));
        holder.setText(R.id.tv_time, MessageUtils.getConversationTime(getContext(), record.getLatestMsgTime()));
        holder.itemView.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onClick(record);
            }
        });
    }
}
