package com.taltevo.android.vendor.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ActionProvider;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.sdk.widget.BadgeDotView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.main.fragment.StandardMainFragment;

/**
 * The messages entry of a launch pad's toolbar (menu_alert): a bell with the number of unread
 * messages (muted conversations left out). A tap shows the main screen's messages tab.
 */
public class MessageAlterProvider extends ActionProvider {

    private final Context mContext;
    private View mView;
    private ImageView mIcon;
    private BadgeDotView mBadge;
    private Drawable mDrawable;

    public MessageAlterProvider(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public View onCreateActionView() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.menu_message_alert, null);
        mIcon = mView.findViewById(R.id.img_alert);
        mIcon.setImageDrawable(getIcon());
        mBadge = new BadgeDotView(mContext);
        mBadge.setTargetView(mIcon);
        mBadge.setDotMode(BadgeDotView.DotMode.ELLIPSIS);
        mView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                showMessages();
            }
        });
        update();
        return mView;
    }

    /** The bell, also the drawable that tinting changes. */
    public Drawable getIcon() {
        if (mDrawable == null) {
            mDrawable = ContextCompat.getDrawable(mContext, R.drawable.uikit_navigator_message_btn_normal);
        }
        return mDrawable;
    }

    /** Shows the current number of unread messages. */
    public void update() {
        if (mBadge == null) {
            return;
        }
        if (mIcon != null && mIcon.getDrawable() != getIcon()) {
            mIcon.setImageDrawable(getIcon());
        }
        int unread = TaltevoApp.getUserMessageApp() == null ? 0 : TaltevoApp.getUserMessageApp().getUnreadCountWithoutMuteNotice();
        if (unread > 0) {
            mBadge.setCount(unread);
        } else {
            mBadge.hide();
        }
    }

    private void showMessages() {
        if (!(mContext instanceof MainActivity)) {
            return;
        }
        StandardMainFragment main = ((MainActivity) mContext).getMainFragment();
        if (main == null || main.getAdapter() == null) {
            return;
        }
        for (int i = 0; i < main.getAdapter().getCount(); i++) {
            if (main.getAdapter().getIndexDtoByPosition(i) != null
                    && StandardComboType.MESSAGE.getCode().equals(main.getAdapter().getIndexDtoByPosition(i).getType())) {
                main.setCurrentPosition(i);
                return;
            }
        }
    }
}
