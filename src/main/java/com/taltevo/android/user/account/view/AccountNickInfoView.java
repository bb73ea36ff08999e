/*
 * Builds the account header card: avatar, nickname, a tip line, and a row holding the member level
 * and points. newView inflates the layout, sends clicks on the avatar, tip and name into one
 * profile path, and registers the view on the default EventBus until it detaches from the window.
 * update() sets the avatar and name from the login state and cached user, then walks the settings
 * list in data together with the last treasure response to decide which of level and points
 * appear. Treasure events store a new response before calling update(), and user-cache events just
 * call update(), so the card is always redrawn from current state.
 */
package com.taltevo.android.user.account.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.LogonHelper;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.user.UpdateUserCacheEvent;
import com.taltevo.android.user.account.AccountTrackUtils;
import com.taltevo.android.user.account.GetUserTreasureEvent;
import com.taltevo.android.user.account.config.AccountConfigHelp;
import com.taltevo.android.user.account.config.AccountConfigType;
import com.taltevo.android.user.profile.MyProfileEditorActivity;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;
import com.taltevo.rest.user.GetUserTreasureNewResponse;
import com.taltevo.rest.user.user.UserInfo;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountNickInfoView extends AccountBaseView<List<PersonalCenterSettingDTO>> {

    private CircleImageView ivAvatar;
    private TextView tvName;
    private TextView tvLevel;
    private TextView tvPoints;
    private LinearLayout layoutPoints;
    private TextView tvTips;
    private FrameLayout layoutAvatar;

    private GetUserTreasureNewResponse treasureResponse;

    public AccountNickInfoView(Activity activity, ViewGroup parent, boolean isIndexTab, int indexTabPosition) {
        super(activity, parent, isIndexTab, indexTabPosition);
    }

    @Override
    protected void newView() {
        // Registration lets the two @Subscribe handlers below receive events on the main thread;
        // it lasts until the detach listener unregisters.
        EventBus.getDefault().register(this);

        // Passing false returns the layout's own root without adding it to root, while root still
        // supplies the layout params.
        view = LayoutInflater.from(activity).inflate(R.layout.layout_account_nick_info_view, root, false);

        ivAvatar = (CircleImageView) view.findViewById(R.id.iv_avatar);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvTips = (TextView) view.findViewById(R.id.tv_tips);
        layoutPoints = (LinearLayout) view.findViewById(R.id.layout_point);
        tvLevel = (TextView) view.findViewById(R.id.tv_level);
        tvPoints = (TextView) view.findViewById(R.id.tv_points);
        layoutAvatar = (FrameLayout) view.findViewById(R.id.layout_avatar);

        // The avatar, tip and name share one target, so all three take the same access check and
        // tracking in onUserInfoClick.
        layoutAvatar.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                onUserInfoClick();
            }
        });

        tvTips.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                onUserInfoClick();
            }
        });

        tvName.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                onUserInfoClick();
            }
        });

        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Nothing here registers the view again, so once detached it no longer reacts to
                // treasure or user-cache events.
                EventBus.getDefault().unregister(AccountNickInfoView.this);
            }
        });
    }

    @Override
    protected void update() {
        UserInfo userInfo = UserInfoCache.getUserInfo();
        // Both the login flag and a cached user are needed; if either is missing, the default
        // avatar and the login-or-signup text show and the tip is hidden.
        if (LogonHelper.isLoggedIn() && userInfo != null) {
            RequestManager.applyPortrait(ivAvatar, R.drawable.user_avatar_icon, userInfo.getAvatarUrl());
            tvName.setText(userInfo.getNickName());
            tvTips.setVisibility(View.VISIBLE);
        } else {
            ivAvatar.setImageResource(R.drawable.user_avatar_icon);
            tvName.setText(R.string.login_or_signup);
            tvTips.setVisibility(View.GONE);
        }

        // A null or empty settings list hides the whole level/points row, and the tip keeps the
        // visibility set just above.
        if (CollectionUtils.isEmpty(data)) {
            layoutPoints.setVisibility(View.GONE);
        } else {
            boolean isPointShow = false;
            for (PersonalCenterSettingDTO dto : data) {
                // Only a showable code that maps to TRUE opens an item; any other code keeps it
                // hidden even when data exists.
                boolean isOpen = TrueOrFalseFlag.fromCode(dto.getShowable()) == TrueOrFalseFlag.TRUE;
                final String name = dto.getName();
                AccountConfigType type = AccountConfigType.fromCode(dto.getType());
                // Only MEMBER_LEVEL and POINT have cases here, so settings of any other type leave
                // the card unchanged.
                switch (type) {
                    case MEMBER_LEVEL:
                        // Before the first GetUserTreasureEvent, treasureResponse is null, so the
                        // level stays hidden until a response with non-empty level text arrives.
                        if (treasureResponse != null && !TextUtils.isEmpty(treasureResponse.getVipLevelText()) && isOpen) {
                            tvLevel.setText(treasureResponse.getVipLevelText());
                            tvLevel.setVisibility(View.VISIBLE);
                            isPointShow = true;
                        } else {
                            tvLevel.setVisibility(View.GONE);
                        }

                        // The link is written even when the level is hidden, and it is empty when
                        // there is no response; the click handler reads it only at click time.
                        dto.setLinkUrl(treasureResponse == null ? "" : treasureResponse.getMemberUrl());

                        tvLevel.setOnClickListener(new MildClickListener() {
                            @Override
                            public void onMildClick(View v) {
                                AccountTrackUtils.trackMemberLevelClick();
                                // A link that fails Utils.isNullString runs the configured action;
                                // otherwise the click only shows the under-development dialog.
                                if (!Utils.isNullString(dto.getLinkUrl())) {
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            AccountConfigHelp.action(activity, dto, isIndexTab, indexTabPosition);
                                        }
                                    }.run();
                                } else {
                                    new AlertDialog.Builder(activity).setMessage(R.string.hint_feature_under_development).setPositiveButton(R.string.known, null).show();
                                }

                            }
                        });
                        break;
                    case POINT:
                        // Points need a non-null value and an open item; the text is the number
                        // followed directly by the setting's name, e.g. point 120 and name "pts"
                        // give "120pts".
                        if (treasureResponse != null && treasureResponse.getPoint() != null && isOpen) {
                            dto.setLinkUrl(treasureResponse.getPointUrl());
                            tvPoints.setText(treasureResponse.getPoint() + name);
                            tvPoints.setVisibility(View.VISIBLE);
                            tvPoints.setOnClickListener(new MildClickListener() {
                                @Override
                                public void onMildClick(View v) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            AccountConfigHelp.action(activity, dto, isIndexTab, indexTabPosition);
                                        }
                                    };
                                    AccountTrackUtils.trackPointClick();
                                    runnable.run();
                                }
                            });
                            // isPointShow becomes true if either the level or the points went
                            // visible in this pass.
                            isPointShow = true;
                        } else {
                            tvPoints.setVisibility(View.GONE);
                        }
                        break;
                }
            }
            // A visible row replaces the tip, so after this block the tip and the row are not
            // shown together.
            if (isPointShow) {
                layoutPoints.setVisibility(View.VISIBLE);
                tvTips.setVisibility(View.GONE);
            } else {
                layoutPoints.setVisibility(View.GONE);
            }
        }

        // Being logged out overrides the settings: the tip and the row are hidden even if items
        // are open.
        if (!LogonHelper.isLoggedIn()) {
            tvTips.setVisibility(View.GONE);
            layoutPoints.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserTreasureEvent(GetUserTreasureEvent event) {
        // A null event is ignored, which keeps the previous treasure response.
        if (event == null) {
            return;
        }
        // A null response stored here hides both level and points on the update that follows.
        treasureResponse = event.getTreasureResponse();
        update();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserCacheEvent(UpdateUserCacheEvent event) {
        if (event == null) {
            return;
        }
        update();
    }

    /**
     * The Runnable runs at once on this thread; the editor opens only if AccessController.verify
     * passes, and the tracking call runs whatever the check returns.
     */
    private void onUserInfoClick() {
        new Runnable() {
            @Override
            public void run() {
                if (AccessController.verify(activity, Access.AUTH)) {
                    MyProfileEditorActivity.actionActivity(activity);
                }
            }
        }.run();
        AccountTrackUtils.trackUserInfoClick();
    }

}
