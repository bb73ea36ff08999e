package com.taltevo.android.message.conversation.holder;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.databinding.LayoutConversationMsgOperationBinding;
import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.utils.Utils;
import com.taltevo.message.rest.messaging.AudioBody;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;

public class AudioMsgHolder extends GeneralMsgHolder {

    private final PlayVoice playVoice;
    public AudioMsgHolder(Conversation conversation) {
        super(conversation);
        playVoice = TaltevoApp.getPlayVoice();
    }

    @Override
    protected void renderContent(GeneralMsg msg, ViewGroup containerView) {
        ViewHolder viewHolder = (ViewHolder) containerView.getTag();
        if (viewHolder == null) {
            viewHolder = new ViewHolder();
            View view;
            if (msg.myself) {
                view = LayoutInflater.from(containerView.getContext())
                        .inflate(R.layout.conversation_msg_holder_item_audio_right, containerView, false);
            } else {
                view = LayoutInflater.from(containerView.getContext())
                        .inflate(R.layout.conversation_msg_holder_item_audio_left, containerView, false);
            }

            viewHolder.imageView = view.findViewById(R.id.message_item_content);
            viewHolder.duration = view.findViewById(R.id.message_item_duration);

            containerView.addView(view);
            containerView.setTag(viewHolder);
        }

        AudioBody body = (AudioBody) msg.body;
        playVoice.prepareLoad(body.getUrl());
        String duration = Utils.isNullString(body.getDuration()) ? "" : body.getDuration()+ StringFog.decrypt("eA==");
        viewHolder.duration.setText(duration);
    }

    @Override
    protected void onContentClick(GeneralMsg msg, ViewGroup containerView) {
        String url = ((AudioBody)msg.body).getUrl();
        playVoice.play(url,
                ((ViewHolder)containerView.getTag()).imageView,
                ((ViewHolder)containerView.getTag()).imageView,
                msg.myself ? 0 : 1,
                null);
    }

    @Override
    protected boolean onContentLongClick(GeneralMsg msg, ViewGroup containerView) {
        showLongClickPopup(containerView, msg);
        return true;
    }

    private void showLongClickPopup(View anchor, GeneralMsg generalMsg) {
        LayoutConversationMsgOperationBinding binding = LayoutConversationMsgOperationBinding.inflate(LayoutInflater.from(getContext()));
        binding.layoutCopy.setVisibility(View.GONE);
        QMUIPopup qmuiPopup = showPopupMenu(anchor, binding.getRoot());
        MildClickListener onClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (v.getId() == R.id.layout_delete) {
                    getConversation().deleteMessage(generalMsg.conversationMessageId);
                }
                if (qmuiPopup != null) {
                    qmuiPopup.dismiss();
                }
            }
        };
        binding.layoutDelete.setOnClickListener(onClickListener);
    }

    @Override
    protected void onRetryClicked(GeneralMsg generalMsg) {
        new AlertDialog.Builder(getContext())
                .setTitle("")
                .setMessage(getContext().getString(R.string.msg_retry_confirm))
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.context_menu_resend, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getConversation().resendMessage(generalMsg.conversationMessageId);
                    }
                })
                .create()
                .show();
    }

    private class ViewHolder {
        ImageView imageView;
        TextView duration;
    }
}
