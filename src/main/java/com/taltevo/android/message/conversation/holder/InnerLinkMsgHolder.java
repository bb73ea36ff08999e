package com.taltevo.android.message.conversation.holder;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.ClipboardManager;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.databinding.LayoutConversationMsgOperationBinding;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.forum.fragment.TextReviewFragment;
import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.InteractiveSpanMovementMethod;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StringUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.message.rest.messaging.InnerLinkBody;
import com.taltevo.message.rest.messaging.MessageMetaContent;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 内部链接消息
 */
public class InnerLinkMsgHolder extends GeneralMsgHolder {
    private static final String TAG = InnerLinkMsgHolder.class.getSimpleName();
    private String msgContent = "";


    public InnerLinkMsgHolder(Conversation conversation) {
        super(conversation);
    }

    private class ViewHolder {
        TextView tvTitle;   // 标题
        TextView tvContent; // 富文本描述
    }

    @Override
    protected void renderContent(GeneralMsg msg, ViewGroup viewGroup) {
        ViewHolder holder = (ViewHolder) viewGroup.getTag();
        if (holder == null) {
            holder = new ViewHolder();
            ViewGroup linkView;
            if (msg.myself) {
                linkView = (ViewGroup) LayoutInflater.from(getContext())
                        .inflate(R.layout.conversation_msg_holder_item_innerlink_right, viewGroup, false);
            } else {
                linkView = (ViewGroup) LayoutInflater.from(getContext())
                        .inflate(R.layout.conversation_msg_holder_item_innerlink_left, viewGroup, false);
            }
            viewGroup.addView(linkView);

            holder.tvTitle = linkView.findViewById(R.id.message_item_title);
            holder.tvContent = linkView.findViewById(R.id.message_item_content_text);
            viewGroup.setTag(holder);
            initTextView(holder.tvTitle);
            initTextView(holder.tvContent);
        }
        holder.tvTitle.setTag(msg);
        holder.tvContent.setTag(msg);

        InnerLinkBody body = (InnerLinkBody) msg.body;
        if (body != null) {
            msgContent = body.getTitle();
            holder.tvTitle.setText(body.getTitle());
            if (!Utils.isNullString(body.getTemplate())) {
                SpannableString spannable = StringUtils.getSpannableContent(getContext(), formatMessageBodySpan(body.getTemplate(), msg.messageDTO.getMeta()), R.color.sdk_color_link);
                holder.tvContent.setText(spannable);
                if (spannable != null && !Utils.isNullString(spannable.toString())) {
                    msgContent += " " + spannable;
                }
            } else {
                holder.tvContent.setText("");
            }
        } else {
            ELog.e(TAG, StringFog.decrypt(""));
            holder.tvTitle.setText("");
            holder.tvContent.setText("");
        }
        holder.tvContent.requestLayout();
    }

    @Override
    protected void onContentClick(GeneralMsg msg, ViewGroup viewGroup) {

    }

    @Override
    protected boolean onContentLongClick(GeneralMsg msg, ViewGroup viewGroup) {

        return true;
    }

    @Override
    protected void onRetryClicked(GeneralMsg generalMsg) {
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

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return true;
            }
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
                    ClipboardManager clipboard = (ClipboardManager) getContext().
                            getSystemService(StringFog.decrypt(""));
                    clipboard.setText(getMsgContent(generalMsg));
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

    private String getMsgContent(GeneralMsg msg) {
        InnerLinkBody body = (InnerLinkBody) msg.body;
        if (body == null) {
            return "";
        }
        String content = body.getTitle();
        if (!Utils.isNullString(body.getTemplate())) {
            SpannableString spannable = StringUtils.getSpannableContent(getContext(), formatMessageBodySpan(body.getTemplate(), msg.messageDTO.getMeta()), R.color.sdk_color_link);
            if (spannable != null && !Utils.isNullString(spannable.toString())) {
                content += " " + spannable;
            }
        }
        return content;
    }

    /**
     * 将消息模板中的要素替换为实际内容，并设置链接或加粗样式
     *
     * @param content 消息内容
     * @param meta    消息扩展数据
     */
    public SpannableString formatMessageBodySpan(String content, Map<String, String> meta) {
        if (Utils.isNullString(content)) {
            content = "";
        }
        SpannableString spannableString = new SpannableString(content);
        if (content == null || meta == null || meta.size() <= 0) {
            return spannableString;
        }
        String mContent = content;
        List<StringUtils.URLSpanModel> mList = new ArrayList<>();
        List<StyleSpanModel> styleSpanModels = new ArrayList<>();
        int diffLen = 0;
        Pattern pattern = Pattern.compile(StringFog.decrypt(""));
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            String tempTxt = matcher.group();
            String tempKey = matcher.group(1);
            int startPoint = matcher.start() + diffLen;
            try {
                MessageMetaContent mdto = GsonHelper.fromJson(meta.get(tempKey), MessageMetaContent.class);
                // 将字符串要素名称替换为实际名称
                mContent = mContent.replaceFirst(StringFog.decrypt("") + tempKey + StringFog.decrypt(""), mdto.getContent());
                int diff = mdto.getContent().length();
                diffLen += diff - tempTxt.length();
                if (!Utils.isNullString(mdto.getUrl())) {
                    StringUtils.URLSpanModel urlSpanModel = getUrlSpanModel(mdto.getUrl(), startPoint, startPoint + diff);
                    mList.add(urlSpanModel);
                } else {
                    StyleSpan span = new StyleSpan(Typeface.BOLD);
                    StyleSpanModel spanModel = new StyleSpanModel(span, startPoint, startPoint + diff);
                    styleSpanModels.add(spanModel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        spannableString = new SpannableString(mContent);
        // 通过span，将内容规划成指定的类型
        for (StringUtils.URLSpanModel model : mList) {
            spannableString.setSpan(model.getUrlSpan(), model.getStartPoint(), model.getEndPoint(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        // 通过span，将内容规划成指定的类型
        for (StyleSpanModel model : styleSpanModels) {
            spannableString.setSpan(model.getStyleSpan(), model.getStartPoint(), model.getEndPoint(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }

    // 构造一个 URLSpanModel 对象
    private StringUtils.URLSpanModel getUrlSpanModel(String url, int startPoint, int endPoint) {
        URLSpan urlSpan;
        urlSpan = new URLSpan(url) {
            @Override
            public void onClick(View widget) {
                Router.open(getContext(), url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.sdk_color_link));
                ds.setUnderlineText(false);
            }
        };
        return new StringUtils.URLSpanModel(urlSpan, startPoint, endPoint);
    }

    // 将要素名称包裹为指定样式
    public static class StyleSpanModel {
        private StyleSpan styleSpan;
        private int startPoint;
        private int endPoint;

        public StyleSpanModel(StyleSpan styleSpan, int startPoint, int endPoint) {
            this.styleSpan = styleSpan;
            this.startPoint = startPoint;
            this.endPoint = endPoint;
        }

        public StyleSpan getStyleSpan() {
            return styleSpan;
        }

        public int getStartPoint() {
            return startPoint;
        }

        public int getEndPoint() {
            return endPoint;
        }
    }
}
