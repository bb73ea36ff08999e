package com.taltevo.android.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.group.rest.DeleteBroadcastByTokenCommand;
import com.taltevo.android.group.rest.DeleteBroadcastByTokenRequest;
import com.taltevo.android.group.utils.ClubHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.group.GetBroadcastByTokenRequest;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.BroadcastDTO;
import com.taltevo.rest.group.GetBroadcastByTokenCommand;
import com.taltevo.rest.group.GetBroadcastByTokenResponse;
import com.taltevo.rest.group.GetBroadcastByTokenRestResponse;
import com.taltevo.rest.group.GroupDTO;

import java.util.ArrayList;

public class BroadcastDetailActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback {

    private static final String TAG = "BroadcastDetailActivity";

    private final int REQUEST_BRAODCAST_GET = 1;
    private final int REQUEST_BRAODCAST_REMOVE = 2;

    /* 参数 */
    private String mBroadcastToken;

    //记录当前群聊成员身份
    private Long mMemberRole;

    /* UI */
    private UiProgress mProgress;
    private FrameLayout mFlContainer;
    private ScrollView mSvContainer;
    private TextView mTvTitle;
    private TextView mTvCreateTime;
    private TextView mTvCreator;
    private TextView mTvContent;


    /**
     * @param context    上下文
     * @param broadToken 公告Token
     */
    public static void actionActivityForResult(Activity context, String broadToken, String groupJson, int requestCode) {
        Intent intent = new Intent(context, BroadcastDetailActivity.class);
        intent.putExtra(StringFog.decrypt(""), broadToken);
        intent.putExtra(StringFog.decrypt(""), groupJson);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcast_detail);
        parseArgument();
        initView();
        loadData();
    }

    private void parseArgument() {
        Intent intent = getIntent();
        mBroadcastToken = intent.getStringExtra(StringFog.decrypt(""));

        String groupJson = intent.getStringExtra(StringFog.decrypt(""));
        GroupDTO groupDTO = GsonHelper.fromJson(groupJson, GroupDTO.class);
        //一般进入该页面，成员身份可从传进来的groupjson中取，但是如果从通知栏进入的
        //该页面，传进来的是默认值-1
        mMemberRole = intent.getLongExtra(StringFog.decrypt(""), -1L);
        if(groupDTO != null) {
            mMemberRole = groupDTO.getMemberRole();
        }
    }

    private void initView() {
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mSvContainer = (ScrollView) findViewById(R.id.sv_container);

        /* 标题 */
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvCreateTime = (TextView) findViewById(R.id.tv_create_time);
        mTvCreator = (TextView) findViewById(R.id.tv_creator);
        mTvContent = (TextView) findViewById(R.id.tv_content);

        mProgress = new UiProgress(this, this);
        mProgress.attach(mFlContainer, mSvContainer);
    }

    private void loadData() {
        getBroadcastByToken(mBroadcastToken);
    }

    private void getBroadcastByToken(String token) {
        mProgress.loading();
        GetBroadcastByTokenCommand cmd = new GetBroadcastByTokenCommand();
        cmd.setBroadcastToken(token);

        GetBroadcastByTokenRequest request = new GetBroadcastByTokenRequest(this, cmd);
        request.setId(REQUEST_BRAODCAST_GET);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void removeBroadCast(String token) {
        //删除公告请求
        showProgress(getString(R.string.deleting));
        DeleteBroadcastByTokenCommand deleteBroadcastByTokenCommand = new DeleteBroadcastByTokenCommand();
        deleteBroadcastByTokenCommand.setBroadcastToken(token);
        DeleteBroadcastByTokenRequest deleteBroadcastByTokenRequest = new DeleteBroadcastByTokenRequest(BroadcastDetailActivity.this, deleteBroadcastByTokenCommand);
        deleteBroadcastByTokenRequest.setId(REQUEST_BRAODCAST_REMOVE);
        deleteBroadcastByTokenRequest.setRestCallback(BroadcastDetailActivity.this);
        executeRequest(deleteBroadcastByTokenRequest.call());
    }

    /**---------------------菜单----------------------------------**/
    @Override
    protected void onInitZlNavigation(ZlNavigationBar navigationBar) {
        super.onInitZlNavigation(navigationBar);

        if(ClubHelper.isAdmin(mMemberRole) || ClubHelper.isCreator(mMemberRole)) {
            navigationBar.addIconMenuView(0, R.drawable.uikit_navigator_more_btn_normal);
        }
    }

    @Override
    public boolean onMenuClick(int menuId) {
        if (menuId == 0) {
            bottomListDialog();
            return true;
        }
        return super.onMenuClick(menuId);
    }

    private void bottomListDialog() {
        ArrayList<BottomDialogItem> items = new ArrayList<>();
        items.add(new BottomDialogItem(1, R.string.menu_delete, 1));
        BottomDialog dialog = new BottomDialog(this, items, item -> {
            if (item.id == 1) {
                new AlertDialog.Builder(BroadcastDetailActivity.this)
                        .setTitle(R.string.dialog_title_hint)
                        .setMessage(R.string.club_be_sure_to_delete_broadcast)
                        .setNegativeButton(R.string.dialog_cancel_button_text, null)
                        .setPositiveButton(R.string.dialog_ok_button_text, (dialogInterface, which) -> {
                            removeBroadCast(mBroadcastToken);
                        })
                        .create().show();
            }
        });
        dialog.show();
    }

    /**---------------------网络请求回调----------------------------**/
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        int id = request.getId();
        switch (id) {
            case REQUEST_BRAODCAST_GET:
                GetBroadcastByTokenRestResponse getRestResponse = (GetBroadcastByTokenRestResponse) response;
                if (null != getRestResponse && null != getRestResponse.getResponse()) {
                    GetBroadcastByTokenResponse getResponse = getRestResponse.getResponse();
                    if (null != getResponse && null != getResponse.getBroadcast()) {
                        BroadcastDTO broadcast = getResponse.getBroadcast();
                        mTvTitle.setText(broadcast.getTitle());
                        mTvCreateTime.setText(DateUtils.formatTime(broadcast.getCreateTime().getTime(), this));
                        mTvCreator.setText(getString(R.string.club_from_user, broadcast.getCreatorName()));
                        mTvContent.setText(broadcast.getContent());
                    }
                }
                mProgress.loadingSuccess();
                break;
            case REQUEST_BRAODCAST_REMOVE:
                hideProgress();
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        int id = request.getId();
        switch (id) {
            case REQUEST_BRAODCAST_GET:
                mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, errorDescription, getString(R.string.retry));
                return true;
            case REQUEST_BRAODCAST_REMOVE:
                hideProgress();
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        switch (restState) {
            case QUIT:
                int id = request.getId();
                switch (id) {
                    case REQUEST_BRAODCAST_GET:
                        mProgress.networkblocked();
                        break;
                    case REQUEST_BRAODCAST_REMOVE:
                        hideProgress();
                        break;
                }
                break;
        }
    }

    @Override
    public void todoAfterEmpty() {
    }

    @Override
    public void todoAfterError() {
        getBroadcastByToken(mBroadcastToken);
    }

    @Override
    public void todoAfterNetworkBlocked() {
        getBroadcastByToken(mBroadcastToken);
    }
}
