package com.taltevo.android.modual.activity.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.TopicSendScopeCache;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.forum.activity.AddActivityTagActivity;
import com.taltevo.android.forum.activity.ForumFlowCaseActivity;
import com.taltevo.android.forum.fragment.PostVisibleScopeChosenFragment;
import com.taltevo.android.gallery.ImageLoader;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.modual.activity.ActivityUtils;
import com.taltevo.android.modual.activity.event.ActivityModifyEvent;
import com.taltevo.android.modual.activity.rest.AttachmentDescriptorOwnerType;
import com.taltevo.android.modual.activity.utils.Md5FileNameGenerator;
import com.taltevo.android.modual.address.LocateAddressActivity;
import com.taltevo.android.modual.address.model.Address;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.rest.activity.ListActivityCategoryRequest;
import com.taltevo.android.rest.forum.CheckForumModuleAppAdminRequest;
import com.taltevo.android.rest.forum.NewTopicRequest;
import com.taltevo.android.rest.scope.GetTopicSentScopesRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.ImageViewPicker;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.timepicker.TimePickerDialog;
import com.taltevo.android.sdk.widget.dialog.timepicker.TimePickerDialogCallback;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.tools.AttachmentUtils;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.TimeUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.customsp.rest.activity.ActivityCategoryDTO;
import com.taltevo.customsp.rest.activity.ActivityDTO;
import com.taltevo.customsp.rest.activity.ActivityPostCommand;
import com.taltevo.customsp.rest.activity.ActivityVideoSupportType;
import com.taltevo.customsp.rest.activity.VideoSupportType;
import com.taltevo.customsp.rest.customsp.activity.ActivityListActivityCategoryRestResponse;
import com.taltevo.customsp.rest.customsp.forum.ForumCheckForumModuleAppAdminRestResponse;
import com.taltevo.customsp.rest.customsp.forum.ForumNewTopicRestResponse;
import com.taltevo.customsp.rest.customsp.ui.forum.UiForumGetTopicSentScopesRestResponse;
import com.taltevo.customsp.rest.forum.AttachmentDTO;
import com.taltevo.customsp.rest.forum.AttachmentDescriptor;
import com.taltevo.customsp.rest.forum.CheckModuleAppAdminCommand;
import com.taltevo.customsp.rest.forum.ForumModuleType;
import com.taltevo.customsp.rest.forum.PostContentType;
import com.taltevo.customsp.rest.forum.PostDTO;
import com.taltevo.customsp.rest.ui.activity.ListActivityCategoryCommand;
import com.taltevo.customsp.rest.ui.activity.ListActivityCategoryReponse;
import com.taltevo.customsp.rest.ui.forum.GetTopicSentScopeCommand;
import com.taltevo.customsp.rest.ui.forum.MediaDisplayFlag;
import com.taltevo.customsp.rest.ui.forum.NewTopicBySceneCommand;
import com.taltevo.customsp.rest.ui.forum.TopicScopeDTO;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.hotTag.HotTagServiceType;
import com.taltevo.rest.hotTag.TagDTO;
import com.taltevo.rest.organization.OfficialFlag;
import com.taltevo.rest.visibility.VisibleRegionType;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddActivityActivity extends BaseFragmentActivity implements RestCallback, PermissionUtils.PermissionListener, UploadRestCallback {
    private static final String TAG = AddActivityActivity.class.getSimpleName();

    private static final int REQUEST_CODE_PORTRAIT = 0;

    private static final int REQUEST_PERMISSION_FOR_STORAGE = 1;
    private static final int REQUEST_PERMISSION_FOR_CAMERA = 2;
    private static final int REQUEST_PERMISSION_FOR_LOCATION = 3;

    private static final int REQUEST_CODE_NEW = 2;

    private static final int REQUEST_CHOOSE_SCOPE = 3;

    private static final int REQUEST_TAG = 4;

    private static final int REQUEST_CONTENT_CATEGORY = 5;

    private static final int MENU_ID_SAVE = 0;
    private static final int MENU_ID_SEND = 1;

    private static final int NEW_TOPIC_BY_SCENE_REQUEST_ID  = 1003;
    private static final int GET_POST_SCOPE_REQUEST_ID = 1005;
    private static final int LIST_ACTIVITY_CATEGORY_REQUEST_ID = 1006;
    private static final int REST_CHECK_ADMIN = 1007;

    private static final String TAG_CUSTOMTAG = StringFog.decrypt("");

    private static final String KEY_NAME_SCOPE = StringFog.decrypt("");
    private static final String KEY_OFFICIAL_ACCESS = StringFog.decrypt("");
    private static final String KEY_CATEGORY_ID = StringFog.decrypt("");
    private static final String KEY_FORUM_ID = StringFog.decrypt("");
    private static final String KEY_CONTENT_CATEGORY_JSON = StringFog.decrypt("");
    private static final String KEY_VIDEO_SUPPORT_TYPE = StringFog.decrypt("");
    private static final String KEY_GET_SEND_SCOPES = StringFog.decrypt("");
    private static final String KEY_TAG = StringFog.decrypt("");
    private static final String KEY_FORUM_ENTRY_ID = StringFog.decrypt("");
    private static final String KEY_FORUM_MODULE_TYPE = StringFog.decrypt("");

    private static final String KEY_ACTIVITY_JSON = StringFog.decrypt("");
    private static final String KEY_ATTACHMENTS_JSON = StringFog.decrypt("");
    private static final String KEY_IS_EDIT = StringFog.decrypt("");

    private boolean isGetSendScopes;
    private boolean isAdmin;
    private boolean isEdit;

    private int scope = 0;
    private String content;

    private boolean isOfficialAccess = false;

    private VideoSupportType videoSupportType = VideoSupportType.VIDEO_BOTH;

    private Long mCategoryId = null;

    private long forumId;
    private String tag;
    private long forumEntryId;
    private Byte forumModuleType;
    private Integer maxQuantity;
    private Integer minQuantity;

    private ActivityCategoryDTO mActivityCategoryDTO;
    private ActivityDTO mActivityDTO;
    private String json;

    public static void actionActivity(Context context, int scope,
                                      boolean isOfficial, Long categoryId, Byte forumModuleType) {
        Intent intent = new Intent(context, AddActivityActivity.class);
        intent.putExtra(KEY_NAME_SCOPE, scope);
        intent.putExtra(KEY_OFFICIAL_ACCESS, isOfficial);
        intent.putExtra(KEY_CATEGORY_ID, categoryId);
        intent.putExtra(KEY_FORUM_MODULE_TYPE, forumModuleType);
        context.startActivity(intent);
    }

    public static void actionActivity(Context context, int scope,
                                      boolean isOfficial, Long categoryId, Long forumId, String tag, long forumEntryId, Byte forumModuleType) {
        Intent intent = new Intent(context, AddActivityActivity.class);
        intent.putExtra(KEY_NAME_SCOPE, scope);
        intent.putExtra(KEY_OFFICIAL_ACCESS, isOfficial);
        intent.putExtra(KEY_CATEGORY_ID, categoryId);
        intent.putExtra(KEY_FORUM_ID, forumId);
        intent.putExtra(KEY_TAG, tag);
        intent.putExtra(KEY_FORUM_ENTRY_ID, forumEntryId);
        intent.putExtra(KEY_FORUM_MODULE_TYPE, forumModuleType);
        context.startActivity(intent);
    }

    public static void actionActivity(Context context, int scope,
                                      boolean isOfficial, Long categoryId, ActivityCategoryDTO categoryDTO, Byte videoSupportType, Byte forumModuleType) {
        Intent intent = new Intent(context, AddActivityActivity.class);
        intent.putExtra(KEY_NAME_SCOPE, scope);
        intent.putExtra(KEY_OFFICIAL_ACCESS, isOfficial);
        intent.putExtra(KEY_CATEGORY_ID, categoryId);
        if (categoryDTO != null) {
            intent.putExtra(KEY_CONTENT_CATEGORY_JSON, GsonHelper.toJson(categoryDTO));
        }
        intent.putExtra(KEY_VIDEO_SUPPORT_TYPE, videoSupportType);
        intent.putExtra(KEY_FORUM_MODULE_TYPE, forumModuleType);
        context.startActivity(intent);
    }

    public static void actionActivity(Context context, long forumId, Byte forumModuleType) {
        Intent intent = new Intent(context, AddActivityActivity.class);
        intent.putExtra(KEY_FORUM_ID, forumId);
        intent.putExtra(KEY_GET_SEND_SCOPES, false);
        intent.putExtra(KEY_FORUM_MODULE_TYPE, forumModuleType);
        context.startActivity(intent);
    }

    public static void actionActivity(Context context, int scope, boolean isOfficial, Long categoryId, Long forumId,
                                       String tag, long forumEntryId, Byte forumModuleType, String json, String attachments, boolean isEdit) {
        Intent intent = new Intent(context, AddActivityActivity.class);
        intent.putExtra(KEY_NAME_SCOPE, scope);
        intent.putExtra(KEY_OFFICIAL_ACCESS, isOfficial);
        intent.putExtra(KEY_CATEGORY_ID, categoryId);
        intent.putExtra(KEY_FORUM_ID, forumId);
        intent.putExtra(KEY_TAG, tag);
        intent.putExtra(KEY_FORUM_ENTRY_ID, forumEntryId);
        intent.putExtra(KEY_FORUM_MODULE_TYPE, forumModuleType);
        intent.putExtra(KEY_ACTIVITY_JSON, json);
        intent.putExtra(KEY_ATTACHMENTS_JSON, attachments);
        intent.putExtra(KEY_IS_EDIT, isEdit);
        context.startActivity(intent);
    }

    private TextView menuSend;
    private TextView menuSave;
    private TextView mTvImageCount;
    private ImageViewPicker mImageViewPicker;
    private TextView mTvActivityDetail;
    private RelativeLayout mActivityDetailContainer;
    private RelativeLayout mStartTimeContainer;
    private RelativeLayout mEndTimeContainer;
    private RelativeLayout mRegisterDeadlineContainer;
    private RelativeLayout mAddressContainer;
    private TextView mTvStartTime;
    private TextView mTvEndTime;
    private TextView mTvRegisterDeadline;
    private TextView mTvAddress;
    private LinearLayout mMinCountLimitContainer, mMaxCountLimitContainer;
    private TextView mTvMinCountLimit;
    private TextView mTvMaxCountLimit;

    private TextInputLayout mTextInputLayout;
    private RelativeLayout mChooseScopeContainer;
    private LinearLayout mLayoutAllScopeVisible;
    private SwitchCompat mSwitchAllScopeVisible;
    private RelativeLayout mChooseSubjectContainer;
    private SwitchCompat mSwitchHide;
    private SwitchCompat mSwitchLimit;
    private SwitchCompat mSwitchConfirm;
    private RelativeLayout mApplyCountLimitContainer;
    private TextView mTvScope;
    private TextView mTvSubject;
    private TextView mTvTag;
    private TextView mIcTag;
    private View mDividerScope;
    private View mDividerSubject;
    private View mDividerAllScopeVisible;

    private String mStartTime;
    private String mEndTime;
    // 首次是用默认的开始时间作为报名的结束时间
    private String mRegisterDeadline;

    private TimePickerDialog mStartTimePickerDialog;
    private TimePickerDialog mEndTimePickerDialog;
    private TimePickerDialog mRegisterDeadLineDialog;

    private SwitchCompat mSwitchAllDay;
    private SwitchCompat mSwitchSignUp;
    private View mTagContainer;

    private LinearLayout mLiveSupportContainer;
    private SwitchCompat mSwitchLiveSupport;

    private AlertDialog mSaveDialog;

    private ImageLoader mCoverImageLoader;

    private List<AttachmentDTO> mCoverAttachmentDTOs = new ArrayList<>();
    // 活动详情中的图片
    private List<AttachmentDTO> mDetailAttachmentDTOs = new ArrayList<>();

    private List<AttachmentDescriptor> mAttachmentDescriptors = new ArrayList<>();

    private Address addr;

    private double longitude = 0;
    private double latitude = 0;

    private Long visibleRegionId;
    private byte visibleRegionType;
    private String display;
    private List<TagDTO> mCustomTags = new ArrayList<>();

    private String title;
    private final SimpleDateFormat sdf = new SimpleDateFormat(StringFog.decrypt(""), Locale.CHINA);
    private final SimpleDateFormat FORMAT = new SimpleDateFormat(StringFog.decrypt(""), Locale.CHINA);
    private final SimpleDateFormat YYYY_MM_DD_FORMAT = new SimpleDateFormat(StringFog.decrypt(""), Locale.CHINA);
    private String embeddedJson;

    private List<Long> selectVisibleRegionIdList=new ArrayList<>();
    private long allScopeVisibleForumId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_activity);
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();
        initArguments();
        initViews();
        initListeners();
        listCategory();
        checkAdminFirst();
    }

    private void checkAdminFirst(){
        if (!isGetSendScopes) {
            mLayoutAllScopeVisible.setVisibility(View.GONE);
            mChooseScopeContainer.setVisibility(View.GONE);
            onScopeOrSubjectVisibleChange();
            visibleRegionId = 0l;
            visibleRegionType = (byte) 0;
        }else {
            checkAdminReq();
        }
    }

    private void initArguments() {
        Intent intent = getIntent();
        scope = intent.getIntExtra(KEY_NAME_SCOPE,0);
        isOfficialAccess = getIntent().getBooleanExtra(KEY_OFFICIAL_ACCESS, false);
        mCategoryId = intent.getLongExtra(KEY_CATEGORY_ID, 0);
        forumId = intent.getLongExtra(KEY_FORUM_ID, 0);
        String contentCategoryStr = intent.getStringExtra(KEY_CONTENT_CATEGORY_JSON);
        if(!Utils.isNullString(contentCategoryStr)){
            mActivityCategoryDTO = GsonHelper.fromJson(contentCategoryStr, ActivityCategoryDTO.class);
            if (mActivityCategoryDTO.getAllFlag() == null || mActivityCategoryDTO.getAllFlag().equals(TrueOrFalseFlag.TRUE.getCode())){
                mActivityCategoryDTO = null;
            }
        }
        videoSupportType = VideoSupportType.fromCode(intent.getByteExtra(KEY_VIDEO_SUPPORT_TYPE, VideoSupportType.VIDEO_BOTH.getCode()));

        isGetSendScopes = intent.getBooleanExtra(KEY_GET_SEND_SCOPES, true);
        tag = intent.getStringExtra(KEY_TAG);
        forumEntryId = intent.getLongExtra(KEY_FORUM_ENTRY_ID, 0L);
        forumModuleType = (Byte) intent.getSerializableExtra(KEY_FORUM_MODULE_TYPE);

        json = intent.getStringExtra(KEY_ACTIVITY_JSON);
        isEdit = intent.getBooleanExtra(KEY_IS_EDIT, false);
        if (!Utils.isNullString(json)) {
            mActivityDTO = GsonHelper.fromJson(json, ActivityDTO.class);
        }

        String attachmentsJson = intent.getStringExtra(KEY_ATTACHMENTS_JSON);
        if (!Utils.isNullString(attachmentsJson)) {
            List<AttachmentDTO> attachments = GsonHelper.fromJson(attachmentsJson, new TypeToken<List<AttachmentDTO>>() {
            }.getType());
            if (CollectionUtils.isNotEmpty(attachments)) {
                for (AttachmentDTO attachment : attachments) {
                    if (attachment.getOwnerType() != null) {
                        if (attachment.getOwnerType() == AttachmentDescriptorOwnerType.COVER.getCode()) {
                            mCoverAttachmentDTOs.add(attachment);
                        } else if (attachment.getOwnerType() == AttachmentDescriptorOwnerType.DETAIL.getCode()) {
                            mDetailAttachmentDTOs.add(attachment);
                        }
                    }
                }
            }
        }
    }

    private void initViews() {
        mTvImageCount = findViewById(R.id.tv_image_count);
        mImageViewPicker = findViewById(R.id.image_view_picker);
        mImageViewPicker.setAttachmentNumLimit(6);
        mTvActivityDetail = findViewById(R.id.tv_activity_detail);
        mSwitchAllDay = findViewById(R.id.switch_all_day);
        mStartTimeContainer = findViewById(R.id.start_time_container);
        mTvStartTime = findViewById(R.id.tv_activity_start_time);
        mTvEndTime = findViewById(R.id.tv_activity_end_time);
        mEndTimeContainer = findViewById(R.id.end_time_container);
        mRegisterDeadlineContainer = findViewById(R.id.register_deadline_container);
        mTvRegisterDeadline = findViewById(R.id.tv_register_deadline);
        mAddressContainer = findViewById(R.id.address_container);
        // 限制报名数
        mMaxCountLimitContainer = findViewById(R.id.max_count_limit_container);
        mMinCountLimitContainer = findViewById(R.id.min_count_limit_container);
        mTvMaxCountLimit = findViewById(R.id.tv_max_count_limit);
        mTvMinCountLimit = findViewById(R.id.tv_min_count_limit);

        mSwitchHide = findViewById(R.id.switch_hide);
        mSwitchLimit = findViewById(R.id.switch_limit);
        mSwitchLimit.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mMaxCountLimitContainer.setVisibility(View.VISIBLE);
                mMinCountLimitContainer.setVisibility(View.VISIBLE);
            } else {
                mMaxCountLimitContainer.setVisibility(View.GONE);
                mMinCountLimitContainer.setVisibility(View.GONE);
                mTvMaxCountLimit.setText("");
                mTvMinCountLimit.setText("");
                minQuantity = null;
                maxQuantity = null;
            }
        });

        mSwitchConfirm = findViewById(R.id.switch_confirm);
        mSwitchSignUp = findViewById(R.id.switch_sign_up);
        mTvAddress = findViewById(R.id.tv_address);
        mChooseScopeContainer = findViewById(R.id.choose_scope_container);
        mLayoutAllScopeVisible = findViewById(R.id.layout_all_scope_visible);
        mSwitchAllScopeVisible=findViewById(R.id.switch_all_scope_visible);

        mChooseSubjectContainer = findViewById(R.id.choose_subject_container);
        mTextInputLayout = findViewById(R.id.text_input_layout);
        mTvScope = findViewById(R.id.tv_scope);
        // 活动详情
        mActivityDetailContainer = findViewById(R.id.activity_detail_container);
        // 直播
        mLiveSupportContainer = findViewById(R.id.layout_live_support);
        mSwitchLiveSupport = findViewById(R.id.switch_live_support);
        //限制报名数

        mApplyCountLimitContainer = findViewById(R.id.apply_count_limit_container);
        mDividerSubject = findViewById(R.id.divider_subject);
        mDividerScope = findViewById(R.id.divider_scope);
        mDividerAllScopeVisible = findViewById(R.id.divider_all_scope_visible);
        mTvSubject = findViewById(R.id.tv_subject);
        mTagContainer = findViewById(R.id.tag_container);
        mTvTag = findViewById(R.id.tv_tag);
        mIcTag = findViewById(R.id.ic_tag);

        if (isEdit) {
            mTagContainer.setVisibility(View.VISIBLE);
        }else {
            mTagContainer.setVisibility(TextUtils.isEmpty(tag) ? View.VISIBLE : View.GONE);
        }
        configSubjectEnable();
        setVideoSupportType(videoSupportType.getCode());

        if (isEdit) {
            setTitle(R.string.activity_editing_activity);
            //初始化封面
            String attachmentsJson = getIntent().getStringExtra(KEY_ATTACHMENTS_JSON);
            if (!Utils.isNullString(attachmentsJson)) {
                List<AttachmentDTO> attachments = GsonHelper.fromJson(attachmentsJson, new TypeToken<List<AttachmentDTO>>() {
                }.getType());
                if (CollectionUtils.isNotEmpty(attachments)) {
                    ArrayList<Image> urlsImages = new ArrayList<>();
                    mCoverImageLoader = new ImageLoader(this, mCoverAttachmentDTOs.size());
                    for (int i = 0, n = mCoverAttachmentDTOs.size(); i < n; i++) {
                        AttachmentDTO attachment = mCoverAttachmentDTOs.get(i);
                        String key = new Md5FileNameGenerator().generate(attachment.getContentUrl());
                        urlsImages.add(new Image(key, attachment.getContentUrl()));
                        // 保存到sd卡path
                        saveOutImage(mCoverImageLoader, attachment.getContentUrl(), key, i);
                    }
                    mImageViewPicker.initImageList(urlsImages);
                    mTvImageCount.setText(StringFog.decrypt("")+urlsImages.size()+StringFog.decrypt(""));
                }
            }
            //初始化标题
            mTextInputLayout.getEditText().setText(mActivityDTO.getSubject());
            //活动详情
            content = mActivityDTO.getDescription();
            mTvTag.setText(tag);
            mTvTag.setVisibility(View.VISIBLE);
            mIcTag.setText("");

            if(mActivityDTO.getAllDayFlag() != null) {
                mSwitchAllDay.setChecked(mActivityDTO.getAllDayFlag() == (byte) 1);
            } else {
                mSwitchAllDay.setChecked(false);
            }
            mStartTime = mActivityDTO.getStartTime();
            mEndTime = mActivityDTO.getStopTime();
            mRegisterDeadline = mActivityDTO.getSignupEndTime();
            try {
                Date start = sdf.parse(mStartTime);
                Date end = sdf.parse(mEndTime);
                Date registerDeadLine = sdf.parse(mRegisterDeadline);
                // 如果是全天的话则不显示时分
                if(mActivityDTO.getAllDayFlag() != null && mActivityDTO.getAllDayFlag() == (byte) 1) {
                    mTvStartTime.setText(YYYY_MM_DD_FORMAT.format(start));
                    mTvEndTime.setText(YYYY_MM_DD_FORMAT.format(end));
                    mTvRegisterDeadline.setText(YYYY_MM_DD_FORMAT.format(registerDeadLine));
                } else {
                    mTvStartTime.setText(FORMAT.format(start));
                    mTvEndTime.setText(FORMAT.format(end));
                    mTvRegisterDeadline.setText(FORMAT.format(registerDeadLine));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            addr = new Address();
            if(!Utils.isNullString(mActivityDTO.getLocation())) {
                addr.setName(mActivityDTO.getLocation());
                addr.setAddress(mActivityDTO.getLocation());

                mTvAddress.setText(mActivityDTO.getLocation());
            }
            if(mActivityDTO.getLatitude() != null) {
                addr.setLatitude(mActivityDTO.getLatitude());
                latitude = addr.getLatitude();
            }
            if(mActivityDTO.getLongitude() != null) {
                addr.setLongitude(mActivityDTO.getLongitude());
                longitude = addr.getLongitude();
            }

            // 编辑时不显示限制人数设置
            mApplyCountLimitContainer.setVisibility(View.GONE);
            if(mActivityDTO.getMaxQuantity() != null) {
                maxQuantity = mActivityDTO.getMaxQuantity();
                mTvMaxCountLimit.setText("" + maxQuantity);
            } else {
                mTvMaxCountLimit.setText("");
                maxQuantity = null;
            }

            if(mActivityDTO.getMinQuantity() != null) {
                minQuantity = mActivityDTO.getMinQuantity();
                mTvMinCountLimit.setText("" + minQuantity);
            } else {
                mTvMinCountLimit.setText("");
                minQuantity = null;
            }

            // 编辑时不显示报名确认设置，保留原有设置
            findViewById(R.id.confirm_container).setVisibility(View.GONE);
            if(mActivityDTO.getConfirmFlag() != null) {
                mSwitchConfirm.setChecked(mActivityDTO.getConfirmFlag() == (byte) 1);
            } else {
                mSwitchConfirm.setChecked(false);
            }

            // 编辑时不显示签到设置
            findViewById(R.id.sign_up_container).setVisibility(View.GONE);
            // 编辑时不显示直播设置
            mLiveSupportContainer.setVisibility(View.GONE);
            // 保留原有签到设置
            if(mActivityDTO.getCheckinFlag() != null) {
                mSwitchSignUp.setChecked(mActivityDTO.getCheckinFlag() == (byte) 1);
            } else {
                mSwitchSignUp.setChecked(false);
            }

            mLayoutAllScopeVisible.setVisibility(View.GONE);    // 暂不支持编辑模式下显示发帖范围
            mChooseScopeContainer.setVisibility(View.GONE);
            findViewById(R.id.divider_limit).setVisibility(View.GONE);
            findViewById(R.id.divider_sign_up).setVisibility(View.GONE);

            onScopeOrSubjectVisibleChange();
        }
    }

    private void saveOutImage(ImageLoader imageLoader, String url, String key, int pos) {
        showWaitingDialog();
        ThreadPool.Job job = jc -> {
            File file = FileManager.getTempFile(TaltevoApp.getContext(), key + StringFog.decrypt(""));
            imageLoader.saveOut(url, file.getAbsolutePath());
            synchronized (mCoverAttachmentDTOs) {
                mCoverAttachmentDTOs.get(pos).setContentUri(file.getAbsolutePath());
                ((AttachmentDTO) mImageViewPicker.getAttachments().get(pos)).setContentUri(file.getAbsolutePath());
            }
            return 1;
        };

        TaltevoApp.getThreadPool().submit(job, future -> hideProgressDialog(), true);
    }

    private void initListeners() {
        mImageViewPicker.setCallback(callback);
        mActivityDetailContainer.setOnClickListener(mMildClickListener);
        mStartTimeContainer.setOnClickListener(mMildClickListener);
        mEndTimeContainer.setOnClickListener(mMildClickListener);
        mRegisterDeadlineContainer.setOnClickListener(mMildClickListener);
        mAddressContainer.setOnClickListener(mMildClickListener);
        mChooseScopeContainer.setOnClickListener(mMildClickListener);
        mChooseSubjectContainer.setOnClickListener(mMildClickListener);
        mTagContainer.setOnClickListener(mMildClickListener);
        mMinCountLimitContainer.setOnClickListener(mMildClickListener);
        mMaxCountLimitContainer.setOnClickListener(mMildClickListener);
        mSwitchAllDay.setOnCheckedChangeListener(mOnAllDayCheckedChangeListener);
        mSwitchAllScopeVisible.setOnCheckedChangeListener((buttonView, isChecked)->{
            mChooseScopeContainer.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            onScopeOrSubjectVisibleChange();
        });
    }

    @Override
    protected void onInitZlNavigation(ZlNavigationBar zlNavigationBar) {
        super.onInitZlNavigation(zlNavigationBar);
        if (isEdit) {
            menuSave = zlNavigationBar.addTextMenuView(MENU_ID_SAVE, R.string.button_save);
        } else {
            menuSend = zlNavigationBar.addTextMenuView(MENU_ID_SEND, R.string.menu_forum_send);
        }
    }

    @Override
    public boolean onMenuClick(int menuId) {
        if (menuId == MENU_ID_SAVE) {
            if (!checkValid())
                return false;
            if (mSaveDialog == null) {
                mSaveDialog = new AlertDialog.Builder(this)
                        .setTitle(R.string.activity_published_tip_title)
                        .setMessage(R.string.activity_published_tip_message)
                        .setPositiveButton(R.string.confirm, (dialog, which) -> {
                            menuSave.setEnabled(false);
                            menuSave.setText(R.string.menu_forum_saving);
                            embedTransaction();
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .create();
            }
            mSaveDialog.show();
            return true;
        } else if (menuId == MENU_ID_SEND) {
            if (!checkValid()) {
                return false;
            }

            menuSend.setEnabled(false);
            menuSend.setText(R.string.menu_forum_sending);

            embedTransaction();
            return true;
        }
        return super.onMenuClick(menuId);
    }

    @Override
    public boolean onHomeBackClick() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(StringFog.decrypt(""));
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        onBackPressed();
        return true;
    }

    private boolean checkValid() {
        title = mTextInputLayout.getEditText().getText().toString();
        if (CollectionUtils.isEmpty(mImageViewPicker.getAttachments())) {
            showDialogTip(this, getString(R.string.activity_upload_activity_cover));
            return false;
        }
        if (TextUtils.isEmpty(title)) {
            showDialogTip(this, getString(R.string.activity_input_activity_title));
            return false;
        }
        if (TextUtils.isEmpty(content) && CollectionUtils.isEmpty(mDetailAttachmentDTOs)) {
            showDialogTip(this, getString(R.string.activity_content_cannot_empty));
            return false;
        }

        if (TextUtils.isEmpty(tag)) {
            showDialogTip(this, getString(R.string.activity_tag_cannot_empty));
            return false;
        }
        if (TextUtils.isEmpty(mStartTime)) {
            showDialogTip(this, getString(R.string.activity_select_start_time_tip));
            return false;
        }
        if (TextUtils.isEmpty(mEndTime)) {
            showDialogTip(this, getString(R.string.activity_select_end_time_tip));
            return false;
        }
        // 开始时间不能早于当前时间
        Date current = new Date(System.currentTimeMillis());

        try {
            Date start = sdf.parse(mStartTime);
            Date end = sdf.parse(mEndTime);

            if(mSwitchAllDay.isChecked()) {
                long mills = DateUtils.getDayMinTimes(Calendar.getInstance().getTimeInMillis());
                current = new Date(mills);
            }
            if(start.before(current)) {
                showDialogTip(this, getString(R.string.activity_start_time_should_late_current));
                return false;
            }
            // 结束时间不能小于开始时间
            if(end.before(start)) {
                showDialogTip(this, getString(R.string.activity_end_time_should_late_start));
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(mRegisterDeadline)) {
            showDialogTip(this, getString(R.string.activity_input_register_limit_time));
            return false;
        }
        try {
            Date deadLine = sdf.parse(mRegisterDeadline);
            Date end = sdf.parse(mEndTime);

            // 报名结束时间不能在当前时间前
            if(deadLine.before(current)) {
                showDialogTip(this, getString(R.string.activity_register_time_should_late_current));
                return false;
            }

            if(deadLine.after(end)) {
                showDialogTip(this, getString(R.string.activity_register_time_should_late_end));
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (addr == null) {
            showDialogTip(this, getString(R.string.activity_select_correct_location_tip));
            return false;
        } else if (longitude == 0 || latitude == 0) {
            showDialogTip(this, getString(R.string.activity_select_correct_location_tip));
            return false;
        } else if (latitude ==Double.MIN_VALUE) {
            showDialogTip(this, getString(R.string.activity_select_correct_location_tip));
            return false;
        }else if (longitude == Double.MIN_VALUE) {
            showDialogTip(this, getString(R.string.activity_select_correct_location_tip));
            return false;
        }

        if(!isEdit) {
            if(minQuantity != null && minQuantity < 0) {
                showDialogTip(this, getString(R.string.activity_applicants_should_than_format, 0));
                return false;
            }

            if(minQuantity != null && minQuantity > 10000) {
                showDialogTip(this, getString(R.string.activity_applicants_not_than_format, 10000));
                return false;
            }

            if(maxQuantity != null && maxQuantity < 0) {
                showDialogTip(this, getString(R.string.activity_applicants_should_than_format, 0));
                return false;
            }

            if(maxQuantity != null && maxQuantity > 10000) {
                showDialogTip(this, getString(R.string.activity_applicants_not_than_format, 10000));
                return false;
            }
            if((isAdmin&&mSwitchAllScopeVisible.isChecked()&&isGetSendScopes)){
            }else if (visibleRegionId == null&&   CollectionUtils.isEmpty(selectVisibleRegionIdList)) {
                showDialogTip(this, getString(R.string.activity_select_visibility_range));
                return false;
            }
        }
        return true;
    }

    private void embedTransaction() {
        if (CollectionUtils.isEmpty(mImageViewPicker.getAttachments())) {
            return;
        }
        mImageViewPicker.uploadImage();
    }

    //活动详情里面上传图片
    private void attachTransaction() {
        if (CollectionUtils.isEmpty(mDetailAttachmentDTOs)) {
            return;
        }
        showProgress(getString(R.string.uploading));
        imgCount = mDetailAttachmentDTOs.size();
        for (AttachmentDTO attachment : mDetailAttachmentDTOs) {
            UploadRequest request = new UploadRequest(this, attachment.getContentUri(), this);
            request.setNeedCompress(AttachmentUtils.isNeedCompress(attachment));
            request.call();
        }
    }

    private int imgCount = 0;

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        if (response != null) {
            AttachmentDescriptor attachmentDescriptor = new AttachmentDescriptor();
            attachmentDescriptor.setContentType(PostContentType.IMAGE.getCode());
            attachmentDescriptor.setContentUri(response.getResponse().getUri());
            attachmentDescriptor.setContentUrl(response.getResponse().getUrl());
            attachmentDescriptor.setOwnerType(AttachmentDescriptorOwnerType.DETAIL.getCode());
            mAttachmentDescriptors.add(attachmentDescriptor);
            imgCount--;
            if (imgCount == 0) {
                newTopicByScene(SceneHelper.getToken(), forumId, null, 1010L, null, longitude, latitude, 3L, embeddedJson, null, mAttachmentDescriptors, null,visibleRegionId,visibleRegionType, maxQuantity, minQuantity);
            }
        } else {
            hideProgress();
        }
    }

    @Override
    public void onUploadFailed(UploadRequest request, String content) {
        hideProgress();
        ToastManager.showToastShort(this, R.string.upload_failed);

        if (isEdit) {
            menuSave.setEnabled(true);
            menuSave.setText(R.string.button_save);
        } else {
            menuSend.setEnabled(true);
            menuSend.setText(R.string.menu_forum_send);
        }
    }

    private String generateEmbeddedJson() {
        ActivityPostCommand command = new ActivityPostCommand();
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        command.setCheckinFlag((byte)(mSwitchSignUp.isChecked() ? 1 : 0));
        command.setConfirmFlag((byte)(mSwitchConfirm.isChecked() ? 1 : 0));
        command.setSubject(mTextInputLayout.getEditText().getText().toString());
        command.setHideSignUpCountFlag((mSwitchHide.isChecked()? TrueOrFalseFlag.TRUE:TrueOrFalseFlag.FALSE).getCode());
        command.setDescription(content);
        command.setStartTime(mStartTime);
        command.setEndTime(mEndTime);
        if(TextUtils.isEmpty(mRegisterDeadline)) {
            command.setSignupEndTime(mStartTime);
        } else {
            command.setSignupEndTime(mRegisterDeadline);
        }
        command.setTag(tag);
        command.setLongitude(longitude);
        command.setLatitude(latitude);
        command.setLocation(addr.getName());
        command.setContent(content);
        command.setContentType(PostContentType.TEXT.getCode());
        if(mActivityCategoryDTO!=null) {
            command.setContentCategoryId(mActivityCategoryDTO.getId());
        }

        if(isOfficialAccess){
            command.setOfficialFlag(OfficialFlag.YES.getCode());
        }

        command.setCategoryId(mCategoryId);

        command.setAllDayFlag(mSwitchAllDay.isChecked() ? TrueOrFalseFlag.TRUE.getCode() : TrueOrFalseFlag.FALSE.getCode());

        if(videoSupportType != null && videoSupportType != VideoSupportType.NO_SUPPORT) {
            command.setIsVideoSupport(mSwitchLiveSupport.isChecked() ? ActivityVideoSupportType.YES.getCode() : ActivityVideoSupportType.NO.getCode());
        }
        return GsonHelper.toJson(command);
    }

    @Override
    public void onBackPressed() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_hint)
                .setMessage(R.string.dialog_service_addr_give_up_edit)
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.button_confirm, (dialog, which) -> {
                    finish();
                }).create();
        alertDialog.show();
    }


    private void showRegisterDeadLineDialog() {
        if (mRegisterDeadLineDialog == null) {
            mRegisterDeadLineDialog = new TimePickerDialog(this, TimePickerDialog.PickerType.YYYY_MM_DD_HH_MM);
            mRegisterDeadLineDialog.setTimePickerDialogCallback(new TimePickerDialogCallback() {

                @Override
                public boolean onConfirm(String time, long times) {
                    String text = "";
                    if(mSwitchAllDay.isChecked()) {
                        text = ActivityUtils.changeTimeStringDetail(times);
                    } else {
                        text = ActivityUtils.changeTime2StringDetail(times);
                    }
                    mTvRegisterDeadline.setText(text);

                    if(mSwitchAllDay.isChecked()) {
                        mRegisterDeadline = DateUtils.getYearMonthDay(times) + " " + StringFog.decrypt("");
                    } else {
                        mRegisterDeadline = TimeUtils.getDefaultDisplay(times);
                    }
                    return true;
                }

                @Override
                public void onClear() {

                }
            });
        }

        boolean checked = mSwitchAllDay.isChecked();
        mRegisterDeadLineDialog.setPickerType(checked ?
                TimePickerDialog.PickerType.YYYY_MM_DD : TimePickerDialog.PickerType.YYYY_MM_DD_HH_MM);

        mRegisterDeadLineDialog.setStartLimitTime(System.currentTimeMillis() - 1000);
        mRegisterDeadLineDialog.setInitialPickerTime(getInitTimesByString(mRegisterDeadline));
        try {
            // 有开始时间
            if(!TextUtils.isEmpty(mStartTime)) {
                long startTime = sdf.parse(mStartTime).getTime();
                mRegisterDeadLineDialog.setStartLimitTime(Math.max(startTime, System.currentTimeMillis() - 1000));
            }

            if(!TextUtils.isEmpty(mEndTime)) {
                long stopTime = sdf.parse(mEndTime).getTime();
                if(stopTime >= System.currentTimeMillis() - 1000) {
                    mRegisterDeadLineDialog.setEndLimitTime(stopTime);
                } else {
                    mRegisterDeadLineDialog.setEndLimitTime(null);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mRegisterDeadLineDialog.show(this);
    }

    private long getInitTimesByString(String time) {
        Date date = new Date(System.currentTimeMillis());
        try {
            if(!TextUtils.isEmpty(time)) {
                date = sdf.parse(time);
            } else if(!TextUtils.isEmpty(mStartTime)){
                date = sdf.parse(mStartTime);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date.getTime();
    }

    private void showEndTimePickerDialog() {
        if (mEndTimePickerDialog == null) {
            mEndTimePickerDialog = new TimePickerDialog(this, TimePickerDialog.PickerType.YYYY_MM_DD_HH_MM);
            mEndTimePickerDialog.setTimePickerDialogCallback(new TimePickerDialogCallback() {

                @Override
                public boolean onConfirm(String time, long times) {
                    String text = "";
                    if(mSwitchAllDay.isChecked()) {
                        text = ActivityUtils.changeTimeStringDetail(times);
                    } else {
                        text = ActivityUtils.changeTime2StringDetail(times);
                    }
                    mTvEndTime.setText(text);

                    if(mSwitchAllDay.isChecked()) {
                        mEndTime = DateUtils.getYearMonthDay(times) + " " + StringFog.decrypt("");
                    } else {
                        mEndTime = TimeUtils.getDefaultDisplay(times);
                    }
                    return true;
                }

                @Override
                public void onClear() {

                }
            });
        }

        boolean checked = mSwitchAllDay.isChecked();
        mEndTimePickerDialog.setPickerType(checked ?
                TimePickerDialog.PickerType.YYYY_MM_DD : TimePickerDialog.PickerType.YYYY_MM_DD_HH_MM);

        mEndTimePickerDialog.setStartLimitTime(System.currentTimeMillis() - 1000);
        mEndTimePickerDialog.setInitialPickerTime(getInitTimesByString(mEndTime));
        mEndTimePickerDialog.show(this);
    }

    private void showStartTimePickerDialog() {
        if (mStartTimePickerDialog == null) {
            mStartTimePickerDialog = new TimePickerDialog(this, TimePickerDialog.PickerType.YYYY_MM_DD_HH_MM);
            mStartTimePickerDialog.setTimePickerDialogCallback(new TimePickerDialogCallback() {

                @Override
                public boolean onConfirm(String time, long times) {
                    String text = "";
                    if(mSwitchAllDay.isChecked()) {
                        text = ActivityUtils.changeTimeStringDetail(times);
                    } else {
                        text = ActivityUtils.changeTime2StringDetail(times);
                    }
                    mTvStartTime.setText(text);

                    if(mSwitchAllDay.isChecked()) {
                        mStartTime = DateUtils.getYearMonthDay(times) + " " + StringFog.decrypt("");
                    } else {
                        mStartTime = TimeUtils.getDefaultDisplay(times);
                    }
                    return true;
                }

                @Override
                public void onClear() {

                }
            });
        }

        boolean checked = mSwitchAllDay.isChecked();
        mStartTimePickerDialog.setPickerType(checked ?
                TimePickerDialog.PickerType.YYYY_MM_DD : TimePickerDialog.PickerType.YYYY_MM_DD_HH_MM);

        mStartTimePickerDialog.setStartLimitTime(System.currentTimeMillis() - 100);
        mStartTimePickerDialog.setInitialPickerTime(getInitTimesByString(mStartTime));

        if(!TextUtils.isEmpty(mEndTime)) {
            try {
                long stopTime = sdf.parse(mEndTime).getTime();
                if(stopTime >= System.currentTimeMillis() - 1000) {
                    mStartTimePickerDialog.setEndLimitTime(sdf.parse(mEndTime).getTime());
                } else {
                    mStartTimePickerDialog.setEndLimitTime(null);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        mStartTimePickerDialog.show(this);
    }

    private void toLocationAddressActivity() {
        if (addr != null) {
            Bundle bundle = LocateAddressActivity.buildBundle(addr.getAddress(), addr.getName(), addr.getLatitude(), addr.getLongitude());
            LocateAddressActivity.actionActivity(this, bundle, false);
        } else {
            Bundle bundle = LocateAddressActivity.buildBundle(null, null);
            LocateAddressActivity.actionActivity(this, bundle, false);
        }
    }

    private void onClickMinCountLimit() {
        View customLayout = LayoutInflater.from(this).inflate(R.layout.dialog_apply_count_limit, null);
        TextInputLayout textInputLayout = customLayout.findViewById(R.id.text_input_layout);
        AppCompatEditText etNum = customLayout.findViewById(R.id.et_num);
        if (minQuantity == null) {
            etNum.setText("");
        } else {
            etNum.setText("" + minQuantity);
        }
        if (!Utils.isNullString(etNum.getText().toString()))
            etNum.setSelection(etNum.getText().toString().length());

        final AlertDialog mAlertDialog = new AlertDialog.Builder(this)
                .setView(customLayout)
                .setTitle(R.string.activity_min_sign_up_people)
                .setNegativeButton(R.string.dialog_cancel_button_text, (dialog, which) -> {
                    SmileyUtils.hideSoftInput(this, etNum);
                    dialog.dismiss();
                })
                .setPositiveButton(R.string.dialog_ok_button_text, null)
                .create();

        mAlertDialog.show();

        mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(!TextUtils.isEmpty(etNum.getText()));
        mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                String num = etNum.getText().toString().trim();
                int commitNum = Integer.parseInt(num);

                if (maxQuantity != null && commitNum > maxQuantity) {
                    ToastManager.show(AddActivityActivity.this, getString(R.string.activity_no_more_than_max_number));
                    return;
                }

                minQuantity = commitNum;
                mTvMinCountLimit.setText("" + String.valueOf(minQuantity));

                SmileyUtils.hideSoftInput(AddActivityActivity.this, etNum);
                mAlertDialog.dismiss();
            }
        });
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length() > 0) {
                    int value = Integer.parseInt(String.valueOf(s));
                    if(value <= 0) {
                        textInputLayout.setError(getString(R.string.activity_applicants_should_than_format, 0));
                        mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                    } else if(value > 10000) {
                        textInputLayout.setError(getString(R.string.activity_applicants_not_than_format, 10000));
                        mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                    } else {
                        textInputLayout.setError(null);
                        mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
                    }
                } else {
                    textInputLayout.setError(null);
                    mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                }
            }
        });
    }

    private void onClickMaxCountLimit() {
        View customLayout = LayoutInflater.from(this).inflate(R.layout.dialog_apply_count_limit, null);
        TextInputLayout textInputLayout = customLayout.findViewById(R.id.text_input_layout);
        AppCompatEditText etNum = customLayout.findViewById(R.id.et_num);
        if (maxQuantity == null) {
            etNum.setText("");
        } else {
            etNum.setText("" + maxQuantity);
        }
        if (!Utils.isNullString(etNum.getText().toString()))
            etNum.setSelection(etNum.getText().toString().length());

        final AlertDialog mAlertDialog = new AlertDialog.Builder(this)
                .setView(customLayout)
                .setTitle(R.string.activity_max_sign_up_people)
                .setNegativeButton(R.string.dialog_cancel_button_text, (dialog, which) -> {
                    SmileyUtils.hideSoftInput(this, etNum);
                    dialog.dismiss();
                })
                .setPositiveButton(R.string.dialog_ok_button_text, null)
                .create();

        mAlertDialog.show();

        mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(!TextUtils.isEmpty(etNum.getText()));
        mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                String num = etNum.getText().toString().trim();
                int commitNum = Integer.parseInt(num);

                if (minQuantity != null && minQuantity > commitNum) {
                    ToastManager.show(AddActivityActivity.this, getString(R.string.activity_no_less_than_min_number));
                    return;
                }

                maxQuantity = commitNum;
                mTvMaxCountLimit.setText(String.valueOf(maxQuantity));

                SmileyUtils.hideSoftInput(AddActivityActivity.this, etNum);
                mAlertDialog.dismiss();
            }
        });
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length() > 0) {
                    int value = Integer.parseInt(String.valueOf(s));
                    if(value <= 0) {
                        textInputLayout.setError(getString(R.string.activity_applicants_should_than_format, 0));
                        mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                    } else if(value > 10000) {
                        textInputLayout.setError(getString(R.string.activity_applicants_not_than_format, 10000));
                        mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                    } else {
                        textInputLayout.setError(null);
                        mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
                    }
                } else {
                    textInputLayout.setError(null);
                    mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                }
            }
        });
    }


    private String formatTime(int time) {
        return (time > 9 ? "" : StringFog.decrypt("")) + time;
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        switch (requestCode) {
            case REQUEST_PERMISSION_FOR_LOCATION:
                toLocationAddressActivity();
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        switch (requestCode) {
            case REQUEST_PERMISSION_FOR_STORAGE:
                PermissionUtils.showPermissionDialog(R.string.flavor_app_name, this, 2);
                break;
            case REQUEST_PERMISSION_FOR_CAMERA:
                PermissionUtils.showPermissionDialog(R.string.flavor_app_name, this, 4);
                break;
            case REQUEST_PERMISSION_FOR_LOCATION:
                PermissionUtils.showPermissionDialog(R.string.flavor_app_name, this, 1);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 100:
            case 101:
            case 102: {
                mImageViewPicker.onActivityResult_2(requestCode, resultCode, data);
                if (CollectionUtils.isNotEmpty(mImageViewPicker.getAttachments())) {
                    mTvImageCount.setText(StringFog.decrypt("")+mImageViewPicker.getAttachments().size()+StringFog.decrypt(""));
                }
                break;
            }
            //图文详情
            case  REQUEST_CODE_NEW:{
                content = data.getStringExtra(StringFog.decrypt(""));
                mDetailAttachmentDTOs = GsonHelper.fromJson(data.getStringExtra(StringFog.decrypt("")), new TypeToken<List<AttachmentDTO>>() {}.getType());
                mTvActivityDetail.setText(R.string.activity_edited);
                break;
            }
            case REQUEST_CHOOSE_SCOPE:{
                String scope = data.getStringExtra(
                        StringFog.decrypt(""));
                List<Long> list =  (List<Long>) GsonHelper.fromJson(scope, new TypeToken<List<Long>>(){}.getType());
                if(list != null){
                    selectVisibleRegionIdList.clear();
                    selectVisibleRegionIdList.addAll(list);
                }
                forumId = data.getLongExtra(StringFog.decrypt(""), 0L);
                visibleRegionType = data.getByteExtra(StringFog.decrypt(""), (byte) 0);
                display = data.getStringExtra(StringFog.decrypt(""));
                mTvScope.setText(display);
                break;
            }
            case REQUEST_TAG: {
                String tagStr= data.getStringExtra(StringFog.decrypt(""));
                if(!Utils.isNullString(tagStr)) {
                    TagDTO tagDTO = GsonHelper.fromJson(tagStr, TagDTO.class);
                    tag=tagDTO.getName();
                    mTvTag.setText(tag);
                    mTvTag.setVisibility(View.VISIBLE);
                    mIcTag.setText("");
                    boolean isCustom=data.getBooleanExtra(StringFog.decrypt(""),false);
                    if(isCustom) {
                        Iterator<TagDTO> iterator = mCustomTags.iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().getName().equals(tagDTO.getName())) {
                                iterator.remove();
                            }
                        }
                        mCustomTags.add(0,tagDTO);
                    }
                }
                break;
            }
            case REQUEST_CONTENT_CATEGORY:{
                String categorystr = data.getStringExtra(StringFog.decrypt(""));
                if(!Utils.isNullString(categorystr)) {
                    mActivityCategoryDTO = GsonHelper.fromJson(categorystr, ActivityCategoryDTO.class);
                    mTvSubject.setText(mActivityCategoryDTO.getName());
                }
                break;
            }
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (CollectionUtils.isNotEmpty(mImageViewPicker.getAttachments())) {
            mTvImageCount.setText(StringFog.decrypt("")+mImageViewPicker.getAttachments().size()+StringFog.decrypt(""));
        }
    }

    private ImageViewPicker.Callback callback = new ImageViewPicker.Callback() {
        @Override
        public void requestPermissions(int requestCode, String[] permissions) {
            AddActivityActivity.this.requestPermissions(permissions, requestCode);
        }

        @Override
        public void startActivityForResult(Intent intent, int requestCode) {
            AddActivityActivity.this.startActivityForResult(intent, requestCode);
        }

        @Override
        public void showProgress(String message) {
            AddActivityActivity.this.showProgress(message);
        }

        @Override
        public void hideProgress() {
            AddActivityActivity.this.hideProgress();
        }

        @Override
        public void onUploading() {
            showProgress(getString(R.string.uploading));
        }

        @Override
        public void onUploadCompleted(ArrayList<AttachmentDTO> attachments) {
            StringBuilder sb = new StringBuilder(StringFog.decrypt(""));
            int i = 0;
            mAttachmentDescriptors.clear();
            for (AttachmentDTO attachmentDTO : attachments) {
                i += 1;
                sb.append(StringFog.decrypt("")+i+StringFog.decrypt(""));
                sb.append(StringFog.decrypt("")+attachmentDTO.getContentUrl());
                sb.append(StringFog.decrypt("")+attachmentDTO.getContentUri());

                AttachmentDescriptor attachmentDescriptor = new AttachmentDescriptor();
                attachmentDescriptor.setContentType(PostContentType.IMAGE.getCode());
                attachmentDescriptor.setContentUri(attachmentDTO.getContentUri());
                attachmentDescriptor.setContentUrl(attachmentDTO.getContentUrl());
                attachmentDescriptor.setOwnerType(AttachmentDescriptorOwnerType.COVER.getCode());
                sb.append("\n\n");
                mAttachmentDescriptors.add(attachmentDescriptor);
            }

            embeddedJson = generateEmbeddedJson();

            if (!CollectionUtils.isEmpty(mDetailAttachmentDTOs)) {
                attachTransaction();
            } else {
                newTopicByScene(SceneHelper.getToken(), forumId, null, 1010L, null, longitude, latitude, 3L, embeddedJson, null, mAttachmentDescriptors, null,visibleRegionId,visibleRegionType, maxQuantity, minQuantity);
            }
        }

        @Override
        public void onUploadFailed() {
            hideProgress();
            showWarningTopTip(R.string.upload_failed);
        }

    };

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if(v.getId() == R.id.activity_detail_container) {
                if (CollectionUtils.isNotEmpty(mDetailAttachmentDTOs)) {
                    ActivityUtils.addDetail(AddActivityActivity.this, content, GsonHelper.toJson(mDetailAttachmentDTOs), REQUEST_CODE_NEW);
                } else {
                    ActivityUtils.addDetail(AddActivityActivity.this, content, "", REQUEST_CODE_NEW);
                }
            } else if(v.getId() == R.id.start_time_container) {
                showStartTimePickerDialog();
            } else if (v.getId() == R.id.end_time_container) {
                showEndTimePickerDialog();
            } else if(v.getId() == R.id.register_deadline_container) {
                showRegisterDeadLineDialog();
            } else if(v.getId() == R.id.address_container) {
                if (!PermissionUtils.hasPermissionForLocation(AddActivityActivity.this)) {
                    PermissionUtils.requestPermissions(AddActivityActivity.this, PermissionUtils.PERMISSION_LOCATION, REQUEST_PERMISSION_FOR_STORAGE, REQUEST_PERMISSION_FOR_LOCATION);
                } else {
                    toLocationAddressActivity();
                }
            }else if (v.getId() == R.id.choose_scope_container){
                startActivityForResult(PostVisibleScopeChosenFragment.buildIntent(AddActivityActivity.this, selectVisibleRegionIdList), REQUEST_CHOOSE_SCOPE);
            }else if (v.getId() == R.id.min_count_limit_container) {
                onClickMinCountLimit();
            } else if (v.getId() == R.id.max_count_limit_container) {
                onClickMaxCountLimit();
            }else if (v.getId() == R.id.choose_subject_container){
                ActivitySubjectChooseActivity.actionActivity(AddActivityActivity.this, REQUEST_CONTENT_CATEGORY, mCategoryId,
                        mActivityCategoryDTO == null ? null : mActivityCategoryDTO.getId());
            }else if(v.getId() == R.id.tag_container){
                Long key = null;
                ForumModuleType forumModuleTypeT = ForumModuleType.fromCode(forumModuleType);
                if(forumModuleTypeT != null) {
                    switch (forumModuleTypeT) {
                        case ACTIVITY:
                            key = mCategoryId;
                            break;
                        case FORUM:
                            key = forumEntryId;
                            break;
                        default:
                            break;
                    }
                }

                AddActivityTagActivity.actionActivityForResult(AddActivityActivity.this, GsonHelper.toJson(mCustomTags), HotTagServiceType.ACTIVITY.getCode(), key, forumModuleType, REQUEST_TAG);
            }
        }
    };

    private CompoundButton.OnCheckedChangeListener mOnAllDayCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if(isChecked) {
                if (!Utils.isNullString(mStartTime)) {
                    mStartTime = mStartTime.split(" ")[0];
                    mTvStartTime.setText(mStartTime.replace(StringFog.decrypt(""), StringFog.decrypt("")));
                    mStartTime = mStartTime +StringFog.decrypt("");
                }
                if(!Utils.isNullString(mEndTime)) {
                    mEndTime = mEndTime.split(" ")[0];
                    mTvEndTime.setText(mEndTime.replace(StringFog.decrypt(""), StringFog.decrypt("")));
                    mEndTime = mEndTime +StringFog.decrypt("");
                }
                if(!Utils.isNullString(mRegisterDeadline)) {
                    mRegisterDeadline = mRegisterDeadline.split(" ")[0];
                    mTvRegisterDeadline.setText(mRegisterDeadline.replace(StringFog.decrypt(""), StringFog.decrypt("")));
                    mRegisterDeadline = mRegisterDeadline +StringFog.decrypt("");
                }
            } else {
                if (!Utils.isNullString(mStartTime)) {
                    mTvStartTime.setText(mStartTime.replace(StringFog.decrypt(""), StringFog.decrypt("")).substring(0, mStartTime.lastIndexOf(StringFog.decrypt(""))));
                }
                if(!Utils.isNullString(mEndTime)) {
                    mTvEndTime.setText(mEndTime.replace(StringFog.decrypt(""), StringFog.decrypt("")).substring(0, mEndTime.lastIndexOf(StringFog.decrypt(""))));
                }
                if(!Utils.isNullString(mRegisterDeadline)) {
                    mTvRegisterDeadline.setText(mRegisterDeadline.replace(StringFog.decrypt(""), StringFog.decrypt("")).substring(0, mRegisterDeadline.lastIndexOf(StringFog.decrypt(""))));
                }
            }
        }
    };

    private void newTopicByScene(String sceneToken, Long forumId, String targetTag,
                                 Long contentCategory, Long actionCategory, Double longitude, Double latitude,
                                 Long embeddedAppId, String embeddedJson, Byte isForwarded, List<AttachmentDescriptor> attachments,
                                 Byte privateFlag, Long visibleRegionId, Byte visibleRegionType, Integer maxQuantity, Integer minQuantity) {
        NewTopicBySceneCommand cmd = new NewTopicBySceneCommand();

        if(isEdit) {
            //编辑时才传postId
            cmd.setOldId(mActivityDTO.getPostId());
        }

        cmd.setSceneToken(sceneToken);
        cmd.setForumId(forumId);
        cmd.setTargetTag(targetTag);
        cmd.setContentCategory(contentCategory);
        cmd.setActionCategory(actionCategory);
        cmd.setSubject(getSubject());
        cmd.setLongitude(longitude);
        cmd.setLatitude(latitude);
        cmd.setEmbeddedAppId(embeddedAppId);
        cmd.setEmbeddedJson(embeddedJson);
        cmd.setIsForwarded(isForwarded);
        cmd.setAttachments(attachments);
        cmd.setPrivateFlag(privateFlag);
        cmd.setCurrentOrgId(WorkbenchHelper.getOrgId());
        cmd.setHideSignUpCountFlag((mSwitchHide.isChecked() ? TrueOrFalseFlag.TRUE : TrueOrFalseFlag.FALSE).getCode());
        if (mSwitchAllScopeVisible.isChecked() && isAdmin && isGetSendScopes){
            cmd.setVisibleRegionType(VisibleRegionType.ALL.getCode());
            cmd.setForumId(allScopeVisibleForumId);
        }else if (CollectionUtils.isNotEmpty(selectVisibleRegionIdList)){
            cmd.setVisibleRegionIds(selectVisibleRegionIdList);
            cmd.setVisibleRegionType(visibleRegionType);
        } else if(visibleRegionId != null && visibleRegionId != 0){
            cmd.setVisibleRegionId(visibleRegionId);
            cmd.setVisibleRegionType(visibleRegionType);
        }

        cmd.setMediaDisplayFlag(MediaDisplayFlag.NO.getCode());
        cmd.setContentType(PostContentType.TEXT.getCode());

        cmd.setMaxQuantity(maxQuantity);
        cmd.setMinQuantity(minQuantity);
        cmd.setForumEntryId(forumEntryId);
        Long key = null;
        ForumModuleType forumModuleTypeT = ForumModuleType.fromCode(forumModuleType);
        if(forumModuleTypeT != null) {
            switch (forumModuleTypeT) {
                case ACTIVITY:
                    key = mCategoryId;
                    break;
                case FORUM:
                    key = forumEntryId;
                    break;
                default:
                    break;
            }
        }
        cmd.setModuleType(forumModuleType);
        cmd.setModuleCategoryId(key);
        cmd.setCommunityId(CommunityHelper.getCommunityId());

        NewTopicRequest request = new NewTopicRequest(this, cmd);
        request.setId(NEW_TOPIC_BY_SCENE_REQUEST_ID);
        request.setRestCallback(AddActivityActivity.this);
        executeRequest(request.call());
    }

    private void checkAdminReq() {
        CheckModuleAppAdminCommand cmd = new CheckModuleAppAdminCommand();
        Long key = null;
        ForumModuleType forumModuleTypeT = ForumModuleType.fromCode(forumModuleType);
        if(forumModuleTypeT != null) {
            switch (forumModuleTypeT) {
                case ACTIVITY:
                    key = mCategoryId;
                    break;
                case FORUM:
                    key = forumEntryId;
                    break;
                default:
                    break;
            }
        }
        cmd.setCategoryId(key);
        cmd.setModuleType(forumModuleType);
        cmd.setCurrentOrgId(CommunityHelper.getCommunityId());

        CheckForumModuleAppAdminRequest request = new CheckForumModuleAppAdminRequest(this, cmd);
        request.setId(REST_CHECK_ADMIN);
        request.setRestCallback(AddActivityActivity.this);
        RestRequestManager.addRequest(request.call(), this);
    }

    private void getTopicSendScopes() {
        GetTopicSentScopeCommand cmd = new GetTopicSentScopeCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setScopeType(StringFog.decrypt(""));

        GetTopicSentScopesRequest request = new GetTopicSentScopesRequest(TaltevoApp.getContext(), cmd);
        request.setId(GET_POST_SCOPE_REQUEST_ID);
        request.setRestCallback(AddActivityActivity.this);
        executeRequest(request.call());
    }

    private void listCategory(){
        ListActivityCategoryCommand cmd = new ListActivityCategoryCommand();
        cmd.setCategoryId(mCategoryId);
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        ListActivityCategoryRequest request = new ListActivityCategoryRequest(this, cmd);
        request.setId(LIST_ACTIVITY_CATEGORY_REQUEST_ID);
        request.setRestCallback(this);
        executeRequest(request.call());

    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()){
            case NEW_TOPIC_BY_SCENE_REQUEST_ID:{
                ForumNewTopicRestResponse restResponse = (ForumNewTopicRestResponse) response;
                if (restResponse.getResponse() != null
                        && restResponse.getResponse().getIsJump() != null
                        && restResponse.getResponse().getIsJump() == (byte)1){
                    ForumModuleType forumModuleTypeT = ForumModuleType.fromCode(forumModuleType);
                    if(forumModuleTypeT != null) {
                        switch (forumModuleTypeT) {
                            case FORUM:
                                // 此处为帖子
                                ForumFlowCaseActivity.actionActivity(this, restResponse.getResponse().getForumPreviewId());
                                break;
                            default:
                                // 此处为活动
                                ActivityFlowCaseActivity.actionActivity(this, restResponse.getResponse().getId(),
                                        restResponse.getResponse().getCategoryId(), restResponse.getResponse().getCommunityId());
                                break;
                        }
                    }
                }else {
                    if (isEdit) {
                        ToastManager.showToastShort(this, R.string.activity_edit_success);
                        EventBus.getDefault().post(new ActivityModifyEvent());
                    } else {
                        ToastManager.showToastShort(this, R.string.activity_publish_success);
                    }
                }
                finish();
                break;
            }
            case GET_POST_SCOPE_REQUEST_ID:{
                UiForumGetTopicSentScopesRestResponse restResponse = (UiForumGetTopicSentScopesRestResponse) response;
                if(restResponse.getResponse() != null && restResponse.getResponse().size() > 0) {
                    TopicSendScopeCache.updateAll(TaltevoApp.getContext(), restResponse.getResponse());
                    initDefaultSendScope(restResponse.getResponse());
                }
                break;
            }
            case LIST_ACTIVITY_CATEGORY_REQUEST_ID:{
                ActivityListActivityCategoryRestResponse restResponse = (ActivityListActivityCategoryRestResponse) response;
                int count = 0;
                if(restResponse.getResponse()!=null && restResponse.getResponse().getActivityCategoryList()!=null){
                    List<ActivityCategoryDTO> list = restResponse.getResponse().getActivityCategoryList();
                    for(ActivityCategoryDTO dto : list) {
                        if(dto != null && (dto.getAllFlag() == null || dto.getAllFlag().equals(TrueOrFalseFlag.FALSE.getCode()))) {
                            count++;
                        }
                    }
                }
                if(count <= 0) {
                    mChooseSubjectContainer.setVisibility(View.GONE);
                } else {
                    mChooseSubjectContainer.setVisibility(View.VISIBLE);
                }
                onScopeOrSubjectVisibleChange();
                break;
            }
            case REST_CHECK_ADMIN:{
                ForumCheckForumModuleAppAdminRestResponse restResponse = (ForumCheckForumModuleAppAdminRestResponse) response;
                if(restResponse!=null && restResponse.getResponse()!=null) {
                    isAdmin = TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(restResponse.getResponse().getFlag());
                }
                getTopicSendScopes();
                break;
            }
            default:
                break;
        }
        return true;
    }


    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        switch (request.getId()){
            case NEW_TOPIC_BY_SCENE_REQUEST_ID:{
                if (isEdit) {
                    menuSave.setEnabled(true);
                    menuSave.setText(R.string.button_save);
                } else {
                    menuSend.setEnabled(true);
                    menuSend.setText(R.string.menu_forum_send);
                }
                if (request.getErrCode() == 10000) {
                    AlertDialog alertDialog = new AlertDialog.Builder(this)
                            .setMessage(R.string.content_contains_improper_words)
                            .setPositiveButton(R.string.forum_know, null)
                            .create();
                    alertDialog.show();
                    return true;
                }
                break;
            }
            case REST_CHECK_ADMIN:{
                getTopicSendScopes();
                break;
            }
            default:
                break;
        }

        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state){
            case RUNNING:{
                if (request.getId() == NEW_TOPIC_BY_SCENE_REQUEST_ID){
                    showProgress();
                }
                break;
            }
            case DONE:
            case QUIT: {
                hideProgress();
                if (request.getId()==NEW_TOPIC_BY_SCENE_REQUEST_ID) {
                    if (isEdit) {
                        menuSave.setEnabled(true);
                        menuSave.setText(R.string.button_save);
                    } else {
                        menuSend.setEnabled(true);
                        menuSend.setText(R.string.menu_forum_send);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    private void initDefaultSendScope(List<TopicScopeDTO> children) {
        List<TopicScopeDTO> trueChildren = new ArrayList<>();
        int childrenNum=children.size();
        for (int i=0;i<childrenNum;i++){
            TopicScopeDTO topicScopeDTO = children.get(i);
            if(topicScopeDTO.getLeafFlag() != null && topicScopeDTO.getLeafFlag() == (byte) 0 && getString(R.string.park_group).equals(topicScopeDTO.getName())) {
                for (int j = i + 1; j < childrenNum; j++) {
                    TopicScopeDTO dto = children.get(j);
                    if(dto.getParentId().longValue() == topicScopeDTO.getId().longValue()) {
                        trueChildren.add(dto);
                    }
                }
                break;
            }
        }
        // 没有可选的园区范围时隐藏范围选择
        if (CollectionUtils.isEmpty(trueChildren)) {
            mLayoutAllScopeVisible.setVisibility(View.GONE);
            mChooseScopeContainer.setVisibility(View.GONE);
            onScopeOrSubjectVisibleChange();
        //如果是管理员,显示范围 选择的是全部园区
        }else if(isAdmin){
            allScopeVisibleForumId=trueChildren.get(0).getForumId();
            mSwitchAllScopeVisible.setChecked(true);
            if (trueChildren.size()>1){
                mLayoutAllScopeVisible.setVisibility(View.VISIBLE);
            }else {
                mLayoutAllScopeVisible.setVisibility(View.GONE);
            }
            mChooseScopeContainer.setVisibility(View.GONE);
            onScopeOrSubjectVisibleChange();
        }else {
            mLayoutAllScopeVisible.setVisibility(View.GONE);
            mChooseScopeContainer.setVisibility(View.GONE);
            onScopeOrSubjectVisibleChange();
            TopicScopeDTO topicScopeDTO = findCurTopicScopeDTO(trueChildren);
            forumId = topicScopeDTO.getForumId();
            visibleRegionId = topicScopeDTO.getVisibleRegionId();
            visibleRegionType = topicScopeDTO.getVisibleRegionType();
            display = topicScopeDTO.getName();
            mTvScope.setText(display);
        }
    }

    private TopicScopeDTO findCurTopicScopeDTO(List<TopicScopeDTO> children)
    {
        for(TopicScopeDTO dto : children) {
            if(dto.getVisibleRegionId() != null && dto.getVisibleRegionId().equals(CommunityHelper.getCommunityId())) {
                return dto;
            }
        }
        return children.get(0);
    }


    private String getSubject() {
        return title;
    }

    private void setVideoSupportType(Byte videoSupportType) {
        this.videoSupportType = VideoSupportType.fromCode(videoSupportType);

        if(videoSupportType == null) {
            mLiveSupportContainer.setVisibility(View.GONE);
            return;
        }

        switch (VideoSupportType.fromCode(videoSupportType)) {
            case NO_SUPPORT:
                mLiveSupportContainer.setVisibility(View.GONE);
                break;
            case VIDEO_ONLY:
                mLiveSupportContainer.setVisibility(View.GONE);
                mSwitchLiveSupport.setChecked(true);
                mSwitchLiveSupport.setEnabled(false);
                break;
            case VIDEO_BOTH:
                mLiveSupportContainer.setVisibility(View.GONE);
                mSwitchLiveSupport.setEnabled(true);
                break;
        }
    }

    private void configSubjectEnable(){
        if(mActivityCategoryDTO!=null && mActivityCategoryDTO.getId()!=null && mActivityCategoryDTO.getId()!=0){
            mChooseSubjectContainer.setVisibility(View.VISIBLE);
            mTvSubject.setText(mActivityCategoryDTO.getName());
        }else {
            mChooseSubjectContainer.setVisibility(View.GONE);
        }
        onScopeOrSubjectVisibleChange();
    }

    synchronized private void onScopeOrSubjectVisibleChange() {
        mDividerAllScopeVisible.setVisibility(mLayoutAllScopeVisible.getVisibility());
        mDividerScope.setVisibility(mChooseScopeContainer.getVisibility());
        mDividerSubject.setVisibility(mChooseSubjectContainer.getVisibility());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressEvent(Address address) {
        this.addr = address;
        if (addr!=null) {
            if (!TextUtils.isEmpty(addr.getName())) {
                mTvAddress.setText(addr.getName());
            }
            longitude = this.addr.getLongitude();
            latitude = this.addr.getLatitude();
        }
    }

    private void showDialogTip(Context context, String content){
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setMessage(content)
                .setPositiveButton(R.string.known, null)
                .create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }
}
