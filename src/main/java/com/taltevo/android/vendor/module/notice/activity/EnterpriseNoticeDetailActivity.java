package com.taltevo.android.vendor.module.notice.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;

import androidx.core.content.ContextCompat;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.OAEnterpriseNoticeCache;
import com.taltevo.android.core.data.BasePreferences;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.filemanager.fragment.FileManagerViewerFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.ShareBottomDialog;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.notice.R;
import com.taltevo.android.vendor.module.notice.adapter.EnterpriseNoticeAttachmentListAdapter;
import com.taltevo.android.vendor.module.notice.databinding.ActivityEnterpriseNoticeDetailBinding;
import com.taltevo.android.vendor.module.notice.event.EnterpriseNoticeUpdateReadEvent;
import com.taltevo.android.vendor.module.notice.utils.EnterpriseNoticeHelper;
import com.taltevo.android.vendor.module.notice.utils.EnterpriseNoticeUtil;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.officeauto.rest.notice.EnterpriseNoticeAttachmentDTO;
import com.taltevo.officeauto.rest.notice.EnterpriseNoticeContentType;
import com.taltevo.officeauto.rest.notice.EnterpriseNoticeDTO;
import com.taltevo.officeauto.rest.notice.EnterpriseNoticeSecretFlag;
import com.taltevo.officeauto.rest.notice.EnterpriseNoticeShowType;
import com.taltevo.officeauto.rest.notice.EnterpriseNoticeStatus;
import com.taltevo.officeauto.rest.notice.GetCurrentUserContactInfoCommand;
import com.taltevo.officeauto.rest.notice.GetEnterpriseNoticeCommand;
import com.taltevo.officeauto.rest.notice.UserContactSimpleInfoDTO;
import com.taltevo.officeauto.rest.officeauto.notice.EnterpriseNoticeGetCurrentUserContactSimpleInfoRestResponse;
import com.taltevo.officeauto.rest.officeauto.notice.EnterpriseNoticeGetEnterpriseNoticeDetailRestResponse;
import com.taltevo.officeauto.rest.officeauto.notice.GetCurrentUserContactSimpleInfoRequest;
import com.taltevo.officeauto.rest.officeauto.notice.GetEnterpriseNoticeDetailRequest;
import com.taltevo.rest.RestResponseBase;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class EnterpriseNoticeDetailActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback {

    private static final String KEY_NOTICE_ID = StringFog.decrypt("");
    private static final String KEY_ORGANIZATION_ID = StringFog.decrypt("");
    private static final String KEY_NOTICE_TITLE = StringFog.decrypt("");
    private static final String KEY_SHOW_TYPE = StringFog.decrypt("");
    private static final String KEY_SHOW_LIST_ENTRY = StringFog.decrypt("");
    private static final String KEY_UNREAD = StringFog.decrypt("");
    private static final String TAG_DIALOG = StringFog.decrypt("");
    private static final String PREF_CONTACT_INFO = StringFog.decrypt("");

    private UiProgress mProgress;
    private EnterpriseNoticeDTO dto;
    private EnterpriseNoticeAttachmentListAdapter mEnterpriseNoticeAttachmentListAdapter;
    private boolean isNeedInvalidate;
    private final SimpleDateFormat YYYY_MM_DD = new SimpleDateFormat(StringFog.decrypt(""), Locale.CHINA);
    private long mEnterpriseNoticeId;
    private byte mShowType;// preview or show
    private String mTitle;
    private boolean isShowListEntry;
    private String apiKey;
    private boolean isUnread;
    private boolean isShowMenu;
    private boolean isShowWaterText;
    private long mOrganizationId = WorkbenchHelper.getOrgId();
    private ActivityEnterpriseNoticeDetailBinding binding;

    public static void actionActivity(Context context, long noticeId, long orgId, String noticeTitle, long isShowList) {
        Intent intent = new Intent(context, EnterpriseNoticeDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_ORGANIZATION_ID, orgId);
        bundle.putLong(KEY_NOTICE_ID, noticeId);
        bundle.putString(KEY_NOTICE_TITLE, noticeTitle);
        bundle.putLong(KEY_SHOW_LIST_ENTRY, isShowList);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, EnterpriseNoticeDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEnterpriseNoticeDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.sdk_color_bg_navigator)
                .autoStatusBarDarkModeEnable(true)
                .init();
        parseArgument();
        initViews();
        initListener();
        initData();
        setTitle("");
    }

    private void parseArgument() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) return;
        mEnterpriseNoticeId = bundle.getLong(KEY_NOTICE_ID);
        mShowType = bundle.getByte(KEY_SHOW_TYPE, (byte) 0);
        mTitle = bundle.getString(KEY_NOTICE_TITLE, "");
        mOrganizationId = bundle.getLong(KEY_ORGANIZATION_ID, mOrganizationId);
        long isShowList = bundle.getLong(KEY_SHOW_LIST_ENTRY, 0L);
        isShowListEntry = (isShowList == 1L);
        isUnread = bundle.getBoolean(KEY_UNREAD, false);
        apiKey = EnterpriseNoticeUtil.getEnterpriseNoticeApiKey(this, mOrganizationId);
    }

    private void initViews() {
        initWebView();
        binding.zlNavigationBar.setBackgroundColor(ContextCompat.getColor(this, R.color.sdk_color_bg_navigator));
        setNavigationBar(binding.zlNavigationBar);
        mEnterpriseNoticeAttachmentListAdapter = new EnterpriseNoticeAttachmentListAdapter();
        binding.nslvEnterpriseNoticeAttachments.setAdapter(mEnterpriseNoticeAttachmentListAdapter);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.official_announcement_detail_all_icon).mutate();
        TintUtils.tintDrawable(drawable, ContextCompat.getColor(this, R.color.sdk_color_theme));
        binding.ivAllNotice.setImageDrawable(drawable);
        mProgress = new UiProgress(this, this);
        mProgress.attach(binding.frameEnterpriseNoticeContainer, binding.endsvEnterpriseNoticeContent);
        mProgress.loadingSuccess();
    }

    private void initWebView() {
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                binding.webView.measure(width, height);
            }
        };
        binding.webView.setWebViewClient(webViewClient);
    }

    private void initListener() {
        mEnterpriseNoticeAttachmentListAdapter.setOnEnterpriseNoticeAttachmentListItemClickListener(dto -> FileManagerViewerFragment.openFileByRoute(EnterpriseNoticeDetailActivity.this, dto.getName(),
                dto.getName(), dto.getContentUrl(), dto.getContentUri(), dto.getIconUrl(),
                dto.getSize() == null ? 0L : (long) dto.getSize().intValue(), isShowMenu ? (byte) 1 : (byte) 0));

        binding.tvEnterpriseNoticeAttachmentCount.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                int listViewHeight = binding.linearEnterpriseNoticeListContent.getHeight();
                int scrollHeight = binding.linearEnterpriseNoticeHeaderContent.getHeight() - listViewHeight;
                binding.endsvEnterpriseNoticeContent.smoothScrollTo(0, scrollHeight);
            }
        });

        binding.endsvEnterpriseNoticeContent.setOnScrollListener((scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (binding.tvEnterpriseNoticeTitle.getMeasuredHeight() <= scrollY) {
                setTitle(mTitle);
            } else {
                setTitle("");
            }
        });

        binding.llAllNotice.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                EnterpriseNoticeMainActivity.actionActivity(EnterpriseNoticeDetailActivity.this, mOrganizationId);
                finish();
            }
        });

    }

    private void initData() {
        binding.llAllNotice.setVisibility(isShowListEntry ? View.VISIBLE : View.GONE);
        dto = OAEnterpriseNoticeCache.query(this, mEnterpriseNoticeId, apiKey);
        if (dto != null && !TextUtils.isEmpty(dto.getContent())) {
            binding.flEnterpriseNoticeOfficial.setVisibility(View.GONE);
            binding.frameEnterpriseNoticeContainer.setVisibility(View.VISIBLE);
            parseResponse(dto);
        }
        getEnterpriseNoticeDetail();
        getCurrentUserContactSimpleInfo();
    }

    @Override
    protected void onInitZlNavigation(ZlNavigationBar zlNavigationBar) {
        super.onInitZlNavigation(zlNavigationBar);
        if (isNeedInvalidate) {
            if (isShowMenu) {
                zlNavigationBar.addIconMenuView(0, R.drawable.uikit_navigator_share_btn_selector);
            }
        }
    }

    @Override
    public boolean onMenuClick(int menuId) {
        if (menuId == 0) {// 分享
            showShareDialog();
            return true;
        }
        return super.onMenuClick(menuId);
    }

    private void showShareDialog() {
        if (this.dto == null)
            return;
        String title = this.dto.getTitle();
        String summary = this.dto.getSummary();
        String webShareUrl = this.dto.getWebShareUrl();
        ShareBottomDialog.newInstance(UUID.randomUUID().hashCode(), "", Utils.isNullString(title) ? "" : title, Utils.isNullString(summary) ? "" : summary, Utils.isNullString(webShareUrl) ? "" : webShareUrl, "").show(getSupportFragmentManager(), TAG_DIALOG);
    }

    private void getCurrentUserContactSimpleInfo() {
        GetCurrentUserContactInfoCommand cmd = new GetCurrentUserContactInfoCommand();
        cmd.setOrganizationId(mOrganizationId);
        GetCurrentUserContactSimpleInfoRequest request = new GetCurrentUserContactSimpleInfoRequest(TaltevoApp.getContext(), cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state) {
                    case QUIT:
                        request.setRestCallback(null);
                        break;
                }
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
                request.setRestCallback(null);
                return false;
            }

            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                request.setRestCallback(null);
                EnterpriseNoticeGetCurrentUserContactSimpleInfoRestResponse restResponse = (EnterpriseNoticeGetCurrentUserContactSimpleInfoRestResponse) response;
                UserContactSimpleInfoDTO dto = restResponse.getResponse();
                if (dto != null) {
                    BasePreferences.saveString(EnterpriseNoticeDetailActivity.this, PREF_CONTACT_INFO + mOrganizationId + UserInfoCache.getUid(), GsonHelper.toJson(dto));
                    updateWaterText();
                }
                return true;
            }
        });
        executeRequest(request.call());
    }

    private void getEnterpriseNoticeDetail() {
        if (dto == null) {
            mProgress.loading();
        }
        GetEnterpriseNoticeCommand cmd = new GetEnterpriseNoticeCommand();
        cmd.setOrganizationId(mOrganizationId);
        cmd.setId(mEnterpriseNoticeId);
        if (mShowType == 1) {
            cmd.setShowType(EnterpriseNoticeShowType.PREVIEW.getCode());
        } else {
            cmd.setShowType(EnterpriseNoticeShowType.SHOW.getCode());
        }
        GetEnterpriseNoticeDetailRequest request = new GetEnterpriseNoticeDetailRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        mProgress.loadingSuccess();
        EnterpriseNoticeGetEnterpriseNoticeDetailRestResponse restResponse = (EnterpriseNoticeGetEnterpriseNoticeDetailRestResponse) response;
        dto = restResponse.getResponse();
        OAEnterpriseNoticeCache.update(this, EnterpriseNoticeUtil.toMyEnterpriseNoticeDto(dto), apiKey);
        if (dto == null) {
            mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.network_abnormal), getString(R.string.retry));
        } else {
            parseResponse(dto);
            if (isUnread) {
                isUnread = false;
                EventBus.getDefault().post(new EnterpriseNoticeUpdateReadEvent(mEnterpriseNoticeId));// 当第一次加载完内容更新公告已读状态
            }
        }

        return true;
    }

    private void parseResponse(EnterpriseNoticeDTO dto) {
        Byte status = dto.getStatus();
        if (status == null) {
            status = (byte) 0;
        }
        if (mShowType == 1) {// 预览状态
            mProgress.loadingSuccess();
            showContent(dto);
        } else {// 查看状态
            EnterpriseNoticeStatus resultStatus = EnterpriseNoticeStatus.fromCode(status);
            switch (resultStatus) {
                case ACTIVE:
                    mProgress.loadingSuccess();
                    showContent(dto);
                    break;
                case INACTIVE:
                    mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, getString(R.string.notice_recall_tip), null);
                    break;
                default:
                    mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, getString(R.string.notice_delete_tip), null);
                    break;
            }
        }
        showContent();
    }

    private void showDefaultTitle() {
        if (mProgress.getProgress() == 4 || mProgress.getProgress() == 5) {
            setTitle(mTitle);
        }
    }

    private void showContent(EnterpriseNoticeDTO dto) {
        mTitle = dto.getTitle() == null ? "" : dto.getTitle();
        setTitle("");
        binding.tvEnterpriseNoticeTitle.setText(mTitle);
        String publisher = dto.getPublisher();
        if (!Utils.isNullString(publisher)) {
            binding.tvEnterpriseNoticePublisher.setText(publisher);
            binding.tvEnterpriseNoticePublisher.setVisibility(View.VISIBLE);
        } else {
            binding.tvEnterpriseNoticePublisher.setVisibility(View.GONE);
        }

        Date time = dto.getCreateTime();
        if (time != null) {
            binding.tvEnterpriseNoticeTime.setText(YYYY_MM_DD.format(new Date(time.getTime())));
            binding.tvEnterpriseNoticeTime.setVisibility(View.VISIBLE);
        } else {
            binding.tvEnterpriseNoticeTime.setVisibility(View.GONE);
        }

        String content = dto.getContent() == null ? "" : dto.getContent();
        EnterpriseNoticeContentType contentType = EnterpriseNoticeContentType.fromCode(dto.getContentType());
        if (contentType == null) {
            contentType = EnterpriseNoticeContentType.TEXT;
        }

        if (contentType.equals(EnterpriseNoticeContentType.RICH_TEXT)) {
            binding.tvEnterpriseNoticeContent.setVisibility(View.GONE);
            binding.frameEnterpriseNoticeContainer.setVisibility(View.VISIBLE);
            binding.flEnterpriseNoticeOfficial.setVisibility(View.GONE);
            binding.webView.setVisibility(View.VISIBLE);
            setWebViewByContent(content);
        } else {
            binding.tvEnterpriseNoticeContent.setVisibility(View.VISIBLE);
            binding.webView.setVisibility(View.GONE);
            binding.tvEnterpriseNoticeContent.setText(content == null ? "" : content);
        }

        List<EnterpriseNoticeAttachmentDTO> attachmentList = dto.getAttachments();
        if (attachmentList != null && attachmentList.size() > 0) {
            binding.tvEnterpriseNoticeAttachmentCount.setVisibility(View.VISIBLE);
            binding.tvEnterpriseNoticeAttachmentCount.setText(String.valueOf(attachmentList.size()));
            binding.tvEnterpriseNoticeAttachmentTitle.setText(String.format(getString(R.string.enterprise_notice_format_attachment_num), attachmentList.size()));
            binding.tvEnterpriseNoticeAttachmentGap.setVisibility(View.VISIBLE);
            binding.linearEnterpriseNoticeListContent.setVisibility(View.VISIBLE);
        } else {
            binding.tvEnterpriseNoticeAttachmentCount.setVisibility(View.GONE);
            binding.tvEnterpriseNoticeAttachmentGap.setVisibility(View.GONE);
            binding.linearEnterpriseNoticeListContent.setVisibility(View.GONE);
        }
        mEnterpriseNoticeAttachmentListAdapter.setAttachmentList(attachmentList);
        mEnterpriseNoticeAttachmentListAdapter.notifyDataSetChanged();

        //是否显示用户认证水印
        Byte secretFlag = dto.getSecretFlag();
        isShowWaterText = (secretFlag != null && secretFlag != EnterpriseNoticeSecretFlag.PUBLIC.getCode());
        if (isShowWaterText) {//需要展示水印，不允许转发
            isShowMenu = false;
        } else {//不需要展示水印，允许转发
            isShowMenu = true;
        }

        updateWaterText();
    }

    private void setWebViewByContent(String content) {
        if (!Utils.isNullString(content)) {
            String contentTemp = StringFog.decrypt("") + content + StringFog.decrypt("");
            binding.webView.loadDataWithBaseURL(null, contentTemp, StringFog.decrypt(""), StringFog.decrypt(""), null);
            binding.webView.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_transparent));
        }
    }

    private void updateWaterText() {
        if (isShowWaterText) {
            String cItem = BasePreferences.getString(this, PREF_CONTACT_INFO + mOrganizationId + UserInfoCache.getUid(), "");
            UserContactSimpleInfoDTO cItemDto = GsonHelper.fromJson(cItem, UserContactSimpleInfoDTO.class);
            if (cItemDto != null) {
                String waterText = EnterpriseNoticeUtil.parseWaterMarkText(cItemDto.getContactName(), cItemDto.getContactToken());
                EnterpriseNoticeHelper.setWaterMarkText(waterText, binding.linearEnterpriseNoticeHeaderContent);
            }
        } else {//不需要展示水印
            EnterpriseNoticeHelper.setWaterMarkText("", binding.linearEnterpriseNoticeHeaderContent);
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        if (dto == null) {
            mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, errorMessage, getString(R.string.retry));
            showContent();
        } else {
            mProgress.loadingSuccess();
        }
        return true;
    }

    private void showContent() {
        if (binding.flEnterpriseNoticeOfficial.getVisibility() == View.VISIBLE) {
            binding.flEnterpriseNoticeOfficial.postDelayed(() -> {
                isNeedInvalidate = true;
                binding.frameEnterpriseNoticeContainer.setVisibility(View.VISIBLE);
                binding.flEnterpriseNoticeOfficial.setVisibility(View.GONE);

                AlphaAnimation AlphaAnimation = new AlphaAnimation(0, 1);
                AlphaAnimation.setDuration(500);
                binding.frameEnterpriseNoticeContainer.startAnimation(AlphaAnimation);

                // 刷新菜单，显示转发按钮
                showDefaultTitle();
                invalidateOptionsMenu();
            }, 1000L);
        } else {
            isNeedInvalidate = true;
            // 刷新菜单，显示转发按钮
            invalidateOptionsMenu();
        }
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                if (dto == null) {
                    mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, getString(R.string.network_abnormal), getString(R.string.retry));
                    showContent();
                } else {
                    mProgress.loadingSuccess();
                }
                break;
        }
    }

    @Override
    public void todoAfterEmpty() {
        getEnterpriseNoticeDetail();
    }

    @Override
    public void todoAfterError() {
        getEnterpriseNoticeDetail();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        getEnterpriseNoticeDetail();
    }
}
