/*
 * Renders image messages inside the bubble supplied by GeneralMsgHolder. It adds one rounded
 * MsgImageView per content area, sizes it from the image body capped at a maximum, overlays upload
 * progress in state 1 and loads the thumbnail or full URL. Tapping opens a gallery over the list
 * given to setImageMessages, positioned at the tapped message. Long-press offers only delete, and
 * the resend button asks for confirmation first. Until setImageMessages supplies a non-empty list,
 * taps on images do nothing.
 */
package com.taltevo.android.message.conversation.holder;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.databinding.LayoutConversationMsgOperationBinding;
import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.message.conversation.ConversationUploadHelper;
import com.taltevo.android.message.conversation.data.ConversationMessage;
import com.taltevo.android.message.conversation.view.MsgImageView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.message.rest.messaging.ImageBody;
import com.taltevo.message.rest.messaging.MessageDTO;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ImageMsgHolder extends GeneralMsgHolder {

    /**
     * Read once per holder, this pixel size caps both the width and the height of the displayed
     * image.
     */
    private int maxDisplaySize = getContext().getResources().getDimensionPixelSize(R.dimen.conversation_image_show);
    /**
     * A new LayoutParams instance is created on each bind, so rows never share one.
     */
    private LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    /**
     * Image messages of the conversation, supplied from outside through setImageMessages and read
     * only when an image is tapped.
     */
    private List<ConversationMessage> imageMessages;

    public ImageMsgHolder(Conversation conversation) {
        super(conversation);
    }

    @Override
    protected void renderContent(GeneralMsg item, ViewGroup contentLayout) {
        // The image ViewHolder lives on the content layout's own tag, separate from the row's tag.
        // This way the image view is added only once per bubble and reused on later binds.
        ViewHolder viewHolder = (ViewHolder) contentLayout.getTag();
        if (null == viewHolder) {
            viewHolder = new ViewHolder();
            MsgImageView imageView = (MsgImageView) LayoutInflater.from(contentLayout.getContext()).inflate(R.layout.conversation_msg_holder_item_image, contentLayout, false);
            // Own messages round the top-left corner and others the top-right; both bottom corners
            // are always rounded with an 8dp radius.
            if (item.myself) {
                imageView.setLeftTopCornerEnable(true);
                imageView.setRightTopCornerEnable(false);
            } else {
                imageView.setLeftTopCornerEnable(false);
                imageView.setRightTopCornerEnable(true);
            }
            imageView.setLeftBottomCornerEnable(true);
            imageView.setRightBottomCornerEnable(true);
            imageView.setCorner(DensityUtils.dp2px(getContext(), 8));
            imageView.setBackgroundColor(Color.LTGRAY);
            contentLayout.addView(imageView);
            viewHolder.imageView = imageView;
            viewHolder.imageView.setImageMaxSize(maxDisplaySize, maxDisplaySize);
            contentLayout.setTag(viewHolder);
        }

        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ImageBody imageBody = (ImageBody) item.body;
        // Without positive dimensions the view stays wrap_content. Otherwise the longer side is
        // scaled down to the cap: with a cap of 400 and a 1200x800 image, the ratio is 0.333 and
        // the size is 400x266. A 300x200 image gives a ratio above 1 and keeps its own size.
        if (imageBody.getWidth() > 0 && imageBody.getHeight() > 0) {
            double dratio = maxDisplaySize / (double) Math.max(imageBody.getWidth(), imageBody.getHeight());
            if (dratio < 1) {
                layoutParams.width = (int) (imageBody.getWidth() * dratio);
                layoutParams.height = (int) (imageBody.getHeight() * dratio);
            } else {
                layoutParams.width = (int) (imageBody.getWidth());
                layoutParams.height = (int) (imageBody.getHeight());
            }
        }

        // Progress is looked up in the upload map by conversationMessageId. When there is no
        // entry, setProgress is not called and the view keeps whatever progress it last had.
        if (item.state == 1) {
            viewHolder.imageView.setShowProgress(true);
            Integer progress = (Integer) ConversationUploadHelper.CONVERSATION_UPLOAD_LIST.get(item.conversationMessageId);
            if (null != progress) {
                viewHolder.imageView.setProgress(progress);
            }
        } else {
            viewHolder.imageView.setShowProgress(false);
        }

        viewHolder.imageView.setLayoutParams(layoutParams);
        // The bubble prefers the thumbnail and falls back to the full URL.
        if (!Utils.isNullString(imageBody.getThumbnail())) {
            RequestManager.applyPortrait(viewHolder.imageView, imageBody.getThumbnail());
        } else {
            RequestManager.applyPortrait(viewHolder.imageView, imageBody.getUrl());
        }
    }

    @Override
    protected void onContentClick(GeneralMsg generalMsg, ViewGroup contentLayout) {
        // A null or empty list makes the tap do nothing.
        if (CollectionUtils.isEmpty(imageMessages)) {
            return;
        }
        ArrayList<Image> images = new ArrayList<>();
        int clickPosition = 0;
        for (int i = 0; i < imageMessages.size(); i++) {
            ConversationMessage conversationMessage = imageMessages.get(i);
            // The start position is the index whose _id matches the tapped message; with no match
            // the gallery opens at index 0.
            if (generalMsg.conversationMessageId == conversationMessage._id) {
                clickPosition = i;
            }
            // Entries with no parsed DTO or body are skipped, as are entries whose body fails to
            // parse or cast. The preview prefers the full URL, unlike the bubble.
            MessageDTO messageDTO = (MessageDTO) GsonHelper.fromJson(conversationMessage.json, MessageDTO.class);
            if (null != messageDTO && null != messageDTO.getBody()) {
                ImageBody imageBody = null;
                try {
                    imageBody = (ImageBody) GsonHelper.fromJson(messageDTO.getBody(), ImageBody.class);
                    Image image = null;
                    if (!Utils.isNullString(imageBody.getUrl())) {
                        image = new Image(imageBody.getUrl());
                    } else {
                        image = new Image(imageBody.getThumbnail());
                    }
                    images.add(image);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        AlbumPreviewActivity.activeActivity(getContext(), images, clickPosition);
    }

    @Override
    protected boolean onContentLongClick(GeneralMsg generalMsg, ViewGroup contentLayout) {
        showLongClickPopup(contentLayout, generalMsg);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    private void showLongClickPopup(View anchor, final GeneralMsg generalMsg) {
        LayoutConversationMsgOperationBinding binding = LayoutConversationMsgOperationBinding.inflate(LayoutInflater.from(getContext()));
        // Copy is hidden, leaving delete as the menu option this code wires up.
        binding.layoutCopy.setVisibility(View.GONE);
        final QMUIPopup qmuiPopup = showPopupMenu(anchor, binding.getRoot());

        final MildClickListener clickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Only the delete item deletes the message, but any click routed here dismisses
                // the popup.
                if (v.getId() == R.id.layout_delete) {
                    getConversation().deleteMessage(generalMsg.conversationMessageId);
                }
                if (qmuiPopup != null){
                    qmuiPopup.dismiss();
                }
            }
        };
        binding.layoutDelete.setOnClickListener(clickListener);
    }

    @Override
    protected void onRetryClicked(GeneralMsg item) {
        // The dialog has an empty title; cancel just closes it, and only the positive button
        // resends.
        new AlertDialog.Builder(getContext())
                .setTitle("")
                .setMessage(R.string.msg_retry_confirm)
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.context_menu_resend, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getConversation().resendMessage(item.conversationMessageId);
                    }
                })
                .create()
                .show();
    }

    /**
     * Stores the caller's list reference as given; it is iterated on each image tap.
     */
    public void setImageMessages(List<ConversationMessage> list) {
        imageMessages = list;
    }

    /**
     * Cached on the content layout's tag, holding the single image view added to that bubble.
     */
    private class ViewHolder {
        MsgImageView imageView;
    }
}
