package com.taltevo.android.sdk.widget.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.dialog.model.ShareEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The share sheet: WeChat chat, WeChat moments, QQ, text message and copy link for one link. The
 * chosen channel is posted as a {@link ShareEvent} with the request code.
 */
public class ShareBottomDialog extends DialogFragment {

    public static final int CHANNEL_WECHAT_SESSION = 1;
    public static final int CHANNEL_WECHAT_TIMELINE = 2;
    public static final int CHANNEL_QQ = 3;
    public static final int CHANNEL_SMS = 4;
    public static final int CHANNEL_COPY_LINK = 5;

    private static final String KEY_REQUEST_CODE = "request_code";
    private static final String KEY_SHARE_TYPE = "share_type";
    private static final String KEY_TITLE = "title";
    private static final String KEY_CONTENT = "content";
    private static final String KEY_URL = "url";
    private static final String KEY_IMG_URL = "img_url";

    public static ShareBottomDialog newInstance(int requestCode, String shareType, String title, String content,
                                                String url, String imgUrl) {
        ShareBottomDialog dialog = new ShareBottomDialog();
        Bundle args = new Bundle();
        args.putInt(KEY_REQUEST_CODE, requestCode);
        args.putString(KEY_SHARE_TYPE, shareType);
        args.putString(KEY_TITLE, title);
        args.putString(KEY_CONTENT, content);
        args.putString(KEY_URL, url);
        args.putString(KEY_IMG_URL, imgUrl);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        final int requestCode = args.getInt(KEY_REQUEST_CODE);
        final String title = args.getString(KEY_TITLE);
        final String content = args.getString(KEY_CONTENT);
        final String url = args.getString(KEY_URL);
        final String imgUrl = args.getString(KEY_IMG_URL);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 88)));

        addChannel(row, "WeChat", () -> new ShareUtils().toWeChatShare(context, ShareUtils.WECHAT_SESSION, title, content, url, imgUrl),
                requestCode, CHANNEL_WECHAT_SESSION);
        addChannel(row, "Moments", () -> new ShareUtils().toWeChatShare(context, ShareUtils.WECHAT_TIMELINE, title, content, url, imgUrl),
                requestCode, CHANNEL_WECHAT_TIMELINE);
        addChannel(row, "QQ", () -> new ShareUtils().shareToQQ(context, title, content, url, imgUrl),
                requestCode, CHANNEL_QQ);
        addChannel(row, "SMS", () -> new ShareUtils().composeMmsMessage(context, ShareUtils.join(title, content, url)),
                requestCode, CHANNEL_SMS);
        addChannel(row, "Link", () -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                clipboard.setPrimaryClip(ClipData.newPlainText(title, url));
                Toast.makeText(context, url, Toast.LENGTH_SHORT).show();
            }
        }, requestCode, CHANNEL_COPY_LINK);

        TextView cancel = new TextView(context);
        cancel.setText(R.string.cancel);
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        cancel.setOnClickListener(v -> dismissAllowingStateLoss());
        root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 52)));

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private void addChannel(LinearLayout row, String label, Runnable action, int requestCode, int channel) {
        TextView view = new TextView(row.getContext());
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        view.setOnClickListener(v -> {
            action.run();
            EventBus.getDefault().post(new ShareEvent(requestCode, channel));
            dismissAllowingStateLoss();
        });
        row.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
