package com.taltevo.android.message.conversation.holder;

import android.content.DialogInterface;
import android.text.ClipboardManager;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.databinding.LayoutConversationMsgOperationBinding;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.forum.fragment.TextReviewFragment;
import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.sdk.widget.InteractiveSpanMovementMethod;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StringUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;

/**
 * 文本消息
 */
public class TextMsgHolder extends GeneralMsgHolder {
    private static final String TAG = TextMsgHolder.class.getSimpleName();

    public TextMsgHolder(Conversation conversation) {
        super(conversation);
    }

    private class ViewHolder {
        TextView textView;
    }

    @Override
    protected void renderContent(final GeneralMsg msg, ViewGroup viewGroup) {
        ViewHolder holder = (ViewHolder) viewGroup.getTag();
        if (holder == null) {
            holder = new ViewHolder();
            TextView textView;
            if (msg.myself) {
                textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.conversation_msg_holder_item_text_right, viewGroup, false);
            } else {
                textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.conversation_msg_holder_item_text_left, viewGroup, false);
            }
            viewGroup.addView(textView);

            holder.textView = textView;
            viewGroup.setTag(holder);
            initTextView(holder.textView);
        }
        holder.textView.setTag(msg);

        if (msg.body != null && !Utils.isNullString((String) msg.body)) {
            if (msg.myself) {
                holder.textView.setText(StringUtils.transferred(getContext(), (String) msg.body, R.color.sdk_color_052));
            } else {
                holder.textView.setText(StringUtils.transferred(getContext(), (String) msg.body, R.color.sdk_color_link));
            }
        } else {
            ELog.e(TAG, StringFog.decrypt(""));
            holder.textView.setText("");
        }
        holder.textView.requestLayout();
    }

    @Override
    protected void onContentClick(GeneralMsg msg, ViewGroup viewGroup) {

    }

    @Override
    protected boolean onContentLongClick(GeneralMsg msg, ViewGroup viewGroup) {

        return true;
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

    private void initTextView(TextView view) {
        view.setSoundEffectsEnabled(true);
        view.setMovementMethod(InteractiveSpanMovementMethod.getInstance());
        GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                TextView widget = view;
                Spannable face = Spannable.Factory.getInstance().newSpannable(widget.getText());

                int x = (int) event.getX();
                int y = (int) event.getY();

                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                ClickableSpan[] link = face.getSpans(off, off, ClickableSpan.class);
                if (link.length != 0) {
                    link[0].onClick(view);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent event) {
                TextReviewFragment.action(getContext(), new SpannableString(view.getText()).toString());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent event) {
                showLongClickPopup(view, (GeneralMsg) view.getTag());
            }
        });

        view.setOnTouchListener((v, event) -> {
            gestureDetector.onTouchEvent(event);
            return true;
        });


    }

    private void showLongClickPopup(TextView view, final GeneralMsg generalMsg) {
        view.setFocusableInTouchMode(true);
        final LayoutConversationMsgOperationBinding operationBinding = LayoutConversationMsgOperationBinding.inflate(LayoutInflater.from(view.getContext()));

        final QMUIPopup qmuiPopup = showPopupMenu(view, operationBinding.getRoot());
        MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                int id = v.getId();
                if (id == R.id.layout_copy) {
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(StringFog.decrypt(""));
                    clipboard.setText((String) generalMsg.body);
                    ToastManager.showToastShort(getContext(), R.string.copied);
                } else if (id == R.id.layout_delete) {
                    getConversation().deleteMessage(generalMsg.conversationMessageId);
                }

                if (qmuiPopup != null) {
                    qmuiPopup.dismiss();
                }
            }
        };
        operationBinding.layoutCopy.setOnClickListener(mildClickListener);
        operationBinding.layoutDelete.setOnClickListener(mildClickListener);
    }
}
