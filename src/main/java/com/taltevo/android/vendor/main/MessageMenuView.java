package com.taltevo.android.vendor.main;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.sdk.widget.BadgeDotView;

/** The messages bell of a navigation bar, with the number of unread messages. */
public class MessageMenuView extends FrameLayout {

    private final ImageView mIcon;
    private final BadgeDotView mBadge;

    public MessageMenuView(Context context) {
        super(context);
        mIcon = new ImageView(context);
        mIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.uikit_navigator_message_btn_normal));
        addView(mIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mBadge = new BadgeDotView(context);
        mBadge.setTargetView(mIcon);
        mBadge.setDotMode(BadgeDotView.DotMode.ELLIPSIS);
        update();
    }

    /** Shows the current number of unread messages (muted conversations left out). */
    public void update() {
        int unread = TaltevoApp.getUserMessageApp() == null ? 0 : TaltevoApp.getUserMessageApp().getUnreadCountWithoutMuteNotice();
        if (unread > 0) {
            mBadge.setCount(unread);
        } else {
            mBadge.hide();
        }
    }
}
