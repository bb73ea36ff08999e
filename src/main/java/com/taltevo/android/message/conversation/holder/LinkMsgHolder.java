package com.taltevo.android.message.conversation.holder;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.databinding.LayoutConversationMsgOperationBinding;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.customsp.rest.link.RichLinkDTO;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;

public class LinkMsgHolder extends GeneralMsgHolder {

    public LinkMsgHolder(Conversation conversation) {
        super(conversation);
    }

    @Override
    protected void renderContent(final GeneralMsg msg, ViewGroup viewGroup) {
        ViewHolder holder = (ViewHolder) viewGroup.getTag();
        if (holder == null) {
            holder = new ViewHolder();
            View linkView;
            if (msg.myself) {
                linkView = LayoutInflater.from(getContext()).inflate(R.layout.conversation_msg_holder_item_link_right, viewGroup, false);
            } else {
                linkView = LayoutInflater.from(getContext()).inflate(R.layout.conversation_msg_holder_item_link_left, viewGroup, false);
            }
            viewGroup.addView(linkView);

            holder.tvTitle = linkView.findViewById(R.id.tv_link_title);
            holder.tvContent = linkView.findViewById(R.id.tv_link_content);
            holder.imgCover = linkView.findViewById(R.id.img_cover);
            viewGroup.setTag(holder);
        }
        holder.tvTitle.setTag(msg);

        RichLinkDTO dto = GsonHelper.fromJson(msg.messageDTO.getBody(), RichLinkDTO.class);
        if (dto != null) {
            if (dto.getTitle() != null) {
                holder.tvTitle.setText(dto.getTitle());
            }
            if (dto.getContent() != null) {
                holder.tvContent.setText(dto.getContent());
            }
            RequestManager.applyPortrait(holder.imgCover, R.drawable.ic_link_default, dto.getCoverUrl());
        } else {
            holder.tvTitle.setText("");
            holder.tvContent.setText("");
        }
        holder.tvTitle.requestLayout();
    }

    @Override
    protected void onContentClick(GeneralMsg msg, ViewGroup viewGroup) {
        RichLinkDTO dto = GsonHelper.fromJson(msg.messageDTO.getBody(), RichLinkDTO.class);
        if (dto != null) {
            UrlHandler.redirect(getContext(), dto.getActionUrl());
        }
    }

    @Override
    protected boolean onContentLongClick(GeneralMsg msg, ViewGroup viewGroup) {
        showLongClickPopup(viewGroup, msg);
        return true;
    }

    private void showLongClickPopup(View view, final GeneralMsg generalMsg) {
        final LayoutConversationMsgOperationBinding operationBinding = LayoutConversationMsgOperationBinding.inflate(LayoutInflater.from(getContext()));
        operationBinding.layoutCopy.setVisibility(View.GONE);
        final QMUIPopup qmuiPopup = showPopupMenu(view, operationBinding.getRoot());
        MildClickListener mildClickListener = new MildClickListener() {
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
        operationBinding.layoutDelete.setOnClickListener(mildClickListener);
    }

    @Override
    protected void onRetryClicked(final GeneralMsg generalMsg) {
        new AlertDialog.Builder(getContext())
                .setTitle("")
                .setMessage(R.string.msg_retry_confirm)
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
        TextView tvTitle;
        TextView tvContent;
        NetworkImageView imgCover;
    }
}
