package com.taltevo.android.vendor.module.moment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.module.moment.R;
import com.taltevo.android.vendor.module.moment.event.OAAssociatesMomentEvent;
import com.taltevo.android.vendor.module.moment.utils.OAAssociateUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.officeauto.rest.enterprisemoment.AddCommentCommand;
import com.taltevo.officeauto.rest.enterprisemoment.GetMomentCommand;
import com.taltevo.officeauto.rest.enterprisemoment.GetMomentResponse;
import com.taltevo.officeauto.rest.enterprisemoment.LikeMomentCommand;
import com.taltevo.officeauto.rest.enterprisemoment.MomentCommentDTO;
import com.taltevo.officeauto.rest.enterprisemoment.MomentDTO;
import com.taltevo.officeauto.rest.officeauto.enterprisemoment.AddCommentRequest;
import com.taltevo.officeauto.rest.officeauto.enterprisemoment.DeleteMomentRequest;
import com.taltevo.officeauto.rest.officeauto.enterprisemoment.EnterprisemomentGetMomentRestResponse;
import com.taltevo.officeauto.rest.officeauto.enterprisemoment.GetMomentRequest;
import com.taltevo.officeauto.rest.officeauto.enterprisemoment.LikeMomentRequest;
import com.taltevo.rest.RestResponseBase;

import org.greenrobot.eventbus.EventBus;

/**
 * 同事圈动态详情: one moment with its pictures, who liked it and its comments; the user likes it (or
 * takes the like back) and comments on it, and its writer or an administrator deletes it. Opened
 * from the feed's comment count (flag 1) it starts at the comment box. The feed hears of every
 * change (OAAssociatesMomentEvent: 1 deleted, 0 changed).
 */
public class OAAssociatesDetailActivity extends BaseFragmentActivity implements RestCallback {
    private static final int GET_MOMENT_REQUEST = 1;
    private static final int LIKE_MOMENT_REQUEST = 2;
    private static final int DELETE_MOMENT_REQUEST = 3;
    private static final int ADD_COMMENT_REQUEST = 4;

    private TextView mTvLike;
    private TextView mTvLikes;
    private LinearLayout mLlComments;
    private EditText mEtComment;

    private Long mMomentId;
    private boolean isAdmin;
    private MomentDTO mMoment;
    private boolean isLiked;

    public static void actionActivity(Context context, Long momentId, long organizationId, boolean isAdmin, long appId, int momentFlag) {
        Intent intent = new Intent(context, OAAssociatesDetailActivity.class);
        intent.putExtra("moment_id", momentId);
        intent.putExtra("organization_id", organizationId);
        intent.putExtra("is_admin", isAdmin);
        intent.putExtra("app_id", appId);
        intent.putExtra("moment_flag", momentFlag);
        context.startActivity(intent);
    }

    private final MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            if (mMoment == null) {
                return;
            }
            if (view.getId() == R.id.tv_like) {
                LikeMomentCommand command = new LikeMomentCommand();
                command.setMomentId(mMomentId);
                command.setLikeFlag(isLiked ? (byte) 0 : (byte) 1);
                execute(new LikeMomentRequest(OAAssociatesDetailActivity.this, command), LIKE_MOMENT_REQUEST);
            } else if (view.getId() == R.id.tv_send) {
                String content = mEtComment.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastManager.showToastShort(OAAssociatesDetailActivity.this, R.string.oa_associates_comment_empty);
                    return;
                }
                AddCommentCommand command = new AddCommentCommand();
                command.setMomentId(mMomentId);
                command.setContent(content);
                execute(new AddCommentRequest(OAAssociatesDetailActivity.this, command), ADD_COMMENT_REQUEST);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_associates_detail);
        mMomentId = getIntent().getLongExtra("moment_id", 0);
        isAdmin = getIntent().getBooleanExtra("is_admin", false);
        setNavigationBar(findViewById(R.id.zl_navigation_bar));
        setTitle(R.string.oa_associates_moment);
        mTvLike = findViewById(R.id.tv_like);
        mTvLikes = findViewById(R.id.tv_likes);
        mLlComments = findViewById(R.id.ll_comments);
        mEtComment = findViewById(R.id.et_comment);
        mTvLike.setOnClickListener(mildClickListener);
        findViewById(R.id.tv_send).setOnClickListener(mildClickListener);
        if (getIntent().getIntExtra("moment_flag", 0) == 1) {
            mEtComment.requestFocus();
        }
        getMoment();
    }

    private void getMoment() {
        GetMomentCommand command = new GetMomentCommand();
        command.setMomentId(mMomentId);
        execute(new GetMomentRequest(this, command), GET_MOMENT_REQUEST);
    }

    private void execute(RestRequestBase request, int id) {
        request.setId(id);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void showMoment(GetMomentResponse response) {
        mMoment = response.getMoment();
        isLiked = response.getLikeFlag() != null && response.getLikeFlag() == 1;
        ((TextView) findViewById(R.id.tv_creator)).setText(mMoment.getCreatorName());
        ((TextView) findViewById(R.id.tv_tag)).setText(mMoment.getTagName());
        ((TextView) findViewById(R.id.tv_content)).setText(mMoment.getContent());
        ((TextView) findViewById(R.id.tv_time)).setText(mMoment.getCreateTime() == null ? ""
                : DateUtils.getYearMonthDay(mMoment.getCreateTime()));
        OAAssociateUtils.showPictures(findViewById(R.id.ll_pictures), mMoment.getAttachments());
        mTvLike.setText(isLiked ? R.string.oa_associates_liked : R.string.oa_associates_like);
        boolean hasLikes = response.getLikeUserNames() != null && !response.getLikeUserNames().isEmpty();
        mTvLikes.setVisibility(hasLikes ? View.VISIBLE : View.GONE);
        if (hasLikes) {
            mTvLikes.setText(getString(R.string.oa_associates_liked_by, TextUtils.join(", ", response.getLikeUserNames())));
        }
        mLlComments.removeAllViews();
        if (response.getComments() != null) {
            for (MomentCommentDTO comment : response.getComments()) {
                TextView row = new TextView(this);
                row.setPadding(0, 8, 0, 8);
                row.setText(getString(R.string.oa_associates_comment_row, comment.getCreatorName(), comment.getContent()));
                mLlComments.addView(row);
            }
        }
        invalidateOptionsMenu();
    }

    @Override
    protected void onInitZlNavigation(ZlNavigationBar navigationBar) {
        super.onInitZlNavigation(navigationBar);
        if (mMoment != null && (isAdmin || Long.valueOf(UserInfoCache.getUid()).equals(mMoment.getCreatorUid()))) {
            navigationBar.addTextMenuView(0, R.string.oa_associates_delete);
        }
    }

    @Override
    public boolean onMenuClick(int menuId) {
        if (menuId != 0) {
            return super.onMenuClick(menuId);
        }
        GetMomentCommand command = new GetMomentCommand();
        command.setMomentId(mMomentId);
        execute(new DeleteMomentRequest(this, command), DELETE_MOMENT_REQUEST);
        return true;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case GET_MOMENT_REQUEST:
                showMoment(((EnterprisemomentGetMomentRestResponse) response).getResponse());
                break;
            case ADD_COMMENT_REQUEST:
                mEtComment.setText("");
                // the moment changed as after a like
            case LIKE_MOMENT_REQUEST:
                EventBus.getDefault().post(new OAAssociatesMomentEvent(0, mMoment));
                getMoment();
                break;
            case DELETE_MOMENT_REQUEST:
                EventBus.getDefault().post(new OAAssociatesMomentEvent(1, mMoment));
                finish();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
