package com.taltevo.android.vendor.module.rental.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.LongSparseArray;
import androidx.core.content.ContextCompat;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.activity.utils.HtmlUtils;
import com.taltevo.android.modual.address.LocateAddressActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.base.mmkv.ReserveHelper;
import com.taltevo.android.oa.base.view.pop.ResourceDetailDatePopupWindow;
import com.taltevo.android.oa.filemanager.widget.X5WebView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.ObservableScrollView;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.sdk.widget.dialog.ShareBottomDialog;
import com.taltevo.android.sdk.widget.mildlistener.OAMildClickListener;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.sdk.widget.tagflow.FlowLayout;
import com.taltevo.android.sdk.widget.tagflow.TagAdapter;
import com.taltevo.android.sdk.widget.tagflow.TagFlowLayout;
import com.taltevo.android.utils.ArithHelper;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.FormatUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.module.rental.R;
import com.taltevo.android.vendor.module.rental.RentalUtils;
import com.taltevo.android.vendor.module.rental.ResourceReserveHandler;
import com.taltevo.android.vendor.module.rental.ResourceStaticHelper;
import com.taltevo.android.vendor.module.rental.model.ReservationTimeModel;
import com.taltevo.android.vendor.module.rental.utils.ReserveUtils;
import com.taltevo.android.vendor.module.rental.view.DragJavaLayout;
import com.taltevo.android.vendor.module.rental.view.ResourceDetailBannerView;
import com.taltevo.android.vendor.module.rental.view.RoomTimeLayout;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.customsp.rest.customsp.rentalv2.RentalAddRentalBillRestResponse;
import com.taltevo.customsp.rest.customsp.rentalv2.RentalFindRentalSiteByIdRestResponse;
import com.taltevo.customsp.rest.customsp.rentalv2.RentalFindRentalSiteDayStatusRestResponse;
import com.taltevo.customsp.rest.customsp.rentalv2.RentalListUserEvaluationByResourceIdRestResponse;
import com.taltevo.customsp.rest.rentalv2.EvaluationDTO;
import com.taltevo.customsp.rest.rentalv2.FindRentalSiteDayStatusCommandResponse;
import com.taltevo.customsp.rest.rentalv2.ListUserEvaluationsByResourceIdResponse;
import com.taltevo.customsp.rest.rentalv2.NormalFlag;
import com.taltevo.customsp.rest.rentalv2.RentalBillDTO;
import com.taltevo.customsp.rest.rentalv2.RentalBillRuleDTO;
import com.taltevo.customsp.rest.rentalv2.RentalPriceUnitType;
import com.taltevo.customsp.rest.rentalv2.RentalSiteDTO;
import com.taltevo.customsp.rest.rentalv2.RentalSiteDayRulesDTO;
import com.taltevo.customsp.rest.rentalv2.RentalSiteFileDTO;
import com.taltevo.customsp.rest.rentalv2.RentalSitePicDTO;
import com.taltevo.customsp.rest.rentalv2.RentalSiteRulesDTO;
import com.taltevo.customsp.rest.rentalv2.RentalSiteStatus;
import com.taltevo.customsp.rest.rentalv2.RentalType;
import com.taltevo.customsp.rest.rentalv2.SiteStructureDTO;
import com.taltevo.customsp.rest.rentalv2.admin.DiscountType;
import com.taltevo.customsp.rest.rentalv2.admin.RentalOrderRuleDTO;
import com.taltevo.customsp.rest.rentalv2.admin.ResourceMenuType;
import com.taltevo.customsp.rest.rentalv2.admin.TimeRuleDTO;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import org.apache.commons.collections4.CollectionUtils;

public class ResourceDetailActivity extends BaseFragmentActivity implements UiProgress.Callback,
        PermissionUtils.PermissionListener, DialogInterface.OnClickListener {
    private static final String TAG = ResourceDetailActivity.class.getSimpleName();
    private Toolbar mToolbar;
    private LinearLayout mllToolbar;
    private ImageView mStatusView;
    private FrameLayout mFlContainer;
    private ObservableScrollView mNsvContainer;
    private LinearLayout mllBannerContainer;
    private ResourceDetailBannerView mBanner;
    private TextView mTvSiteName;
    private TagFlowLayout mTflTag;
    private LinearLayout mllTimeLineLarge;
    private RoomTimeLayout mRoomTimeLayout;
    private DragJavaLayout mDragJavaLayout;
    private TextView mTvDateTitle;
    private ImageView mIvMinusBtn;
    private ImageView mIvPlusBtn;
    private TextView mTvTime;
    private RelativeLayout mRlWebView;
    private TextView mTvDetailNone;
    private X5WebView mWebView;
    private TextView mTvSeeMore;
    private ImageView mIvWhiteShade;
    private TextView mTvOpenDate;
    private TextView mTvCancellationPolicyTitle;
    private TextView mTvCancellationPolicy;
    private TextView mTvOtherRequirementsTitle;
    private TextView mTvOtherRequirements;
    private LinearLayout mllUserInfo;
    private TextView mTvPhoneNumber;
    private LinearLayout mllAddress;
    private TextView mTvAddressName;
    private TextView mTvAddressDetail;
    private ImageView mIvLocation;
    private TextView mTvAttachmentName;
    private TextView mTvPriceSymbol;
    private TextView mTvPrice;
    private TextView mTvTimesDesc;
    private SubmitMaterialButton mSmbConfirm;

    private UiProgress mProgress;
    // 最小选择时长，以半小时为单位
    private int mMinTimeLimit = 1;
    private Calendar mCalendar;
    private long maxCount;
    private byte mRentalType;
    private String mPackageName;
    private Byte mDiscountType;
    private Byte mPriceType;
    private double mFullPrice;
    private double mCutPrice;
    private double mTotalPrice;
    private RentalSiteRulesDTO mRentalSiteRulesDTO;
    private final LongSparseArray<RentalBillRuleDTO> mRulesSparseArray;
    private final ArrayList<RentalBillRuleDTO> mRules;
    private final LongSparseArray<RentalSiteRulesDTO> mSelectedSiteSparseArray;
    private long mSelectTime;
    private int mSelectPosition;
    private boolean isShowShare = false;
    private boolean isTransparentTitleBar;
    private DateTimeFormatter dateFormat;
    private TextView tvViewAllComments;
    private LinearLayout commentContainer;
    private TextView tvCommentCount;
    private TextView tvEmptyComment;
    private TextView name;
    private TextView time;
    private RatingBar evaluateStar;
    private TextView evaluateScore;
    private TextView content;

    public static void actionActivity(Context context, Long id, String name, int selectPosition, int currentPosition, long selectTime, String rentalName) {
        Bundle bundle = new Bundle();
        if (id != null) {
            bundle.putLong(StringFog.decrypt(""), id);
        }
        if (!TextUtils.isEmpty(name)) {
            bundle.putString(StringFog.decrypt(""), name);
        }

        bundle.putInt(StringFog.decrypt(""), selectPosition);
        bundle.putInt(StringFog.decrypt(""), currentPosition);
        bundle.putLong(StringFog.decrypt(""), selectTime);
        bundle.putString(StringFog.decrypt(""), rentalName);

        Intent intent = new Intent(context, ResourceDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private int mActionBarHeight;
    private ImageView mIvBg;
    private ImageView mIvIcon;
    private ImageView mIvLineLeft;
    private List<ReservationTimeModel> mList;
    private List<ReservationTimeModel> mSelectedList;
    private List<SiteStructureDTO> mStructures;
    private int mDragBgBlue;
    private int mDragBgRed;
    private int mDragLineBlue;
    private int mDragLineRed;
    private ImageView mIvDragLine;

    private boolean mNeedPay;
    private Long id_2;
    private Long mRentalSiteId;
    private int mStartTime;
    private int mEndTime;
    private String mSpec;
    private String mSceneType;
    private String mIntroduction;
    private boolean isAllowRent;
    private int mColor001;
    private int mCurrentPosition;
    private int mDp6;
    private int mDp2;
    private RentalSiteDTO mSiteDTO;
    private ResourceDetailDatePopupWindow mDatePopupWindow;
    private List<RentalSiteFileDTO> mSiteFiles;
    private boolean isHourEnterPriseType;
    private int mColor008;
    private int mColor015;
    private Integer mPeopleSpec;
    private int lastAlpha = -1;
    private int mStatusBarHeight;
    private boolean isShowBanner;
    private int mBannerHeight;
    private int mWebViewHeight;
    private String mAddressName;
    private Double mLatitude;
    private Double mLongitude;
    private String mContactPhoneNum;
    private Calendar minimumCalendar;
    private Calendar maximumCalendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resource_detail);
        tvViewAllComments = findViewById(R.id.tv_view_all_comments);
        commentContainer = findViewById(R.id.comment_container);
        tvCommentCount = findViewById(R.id.tv_comment_count);
        tvEmptyComment = findViewById(R.id.tv_empty_comment);
        name = findViewById(R.id.name);
        time = findViewById(R.id.time);
        evaluateStar = findViewById(R.id.evaluate_star);
        evaluateScore = findViewById(R.id.evaluate_score);
        content = findViewById(R.id.content);
        initialize();
    }

    public ResourceDetailActivity() {
        mCalendar = Calendar.getInstance();
        mRentalType = RentalType.HOUR.getCode();
        mPackageName = "";
        mRulesSparseArray = new LongSparseArray<>();
        mRules = new ArrayList<>();
        mSelectedSiteSparseArray = new LongSparseArray<>();
        this.dateFormat = DateTimeFormatter.ofPattern(StringFog.decrypt(""));
    }

    private void initialize() {
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void initListener() {
        mNsvContainer.setOnScrollListener((x, y, oldX, oldY) -> {
            if (isShowBanner) {
                // 标题栏随滚动渐变
                int height = mBannerHeight;
                int alpha = Math.max(0, Math.min((y * 255 + height) / height - 1, 255));
                updateActionBarAlpha(alpha);
            }
        });

        mDragJavaLayout.setOnSelectListener((oldStartTime, oldEndTime) -> {
            mStartTime = oldStartTime;
            mEndTime = oldEndTime;
            updateTimeSelectUI();
        });

        mRoomTimeLayout.setOnItemClickListener(position -> {
            int size = Math.max(mEndTime - mStartTime, mMinTimeLimit);
            if (mStartTime > position) {
                mStartTime = position;
                mEndTime = position + size;
            } else if (mEndTime <= position) {
                mEndTime = position + 1;
                mStartTime = mEndTime - size;
            }
            mDragJavaLayout.setSelectTimes(mStartTime, mEndTime);
        });

        mIvLocation.setOnClickListener(mildClickListener);
        mTvPhoneNumber.setOnClickListener(mildClickListener);
        mSmbConfirm.setOnClickListener(mildClickListener);
        mTvSeeMore.setOnClickListener(mildClickListener);
        mTvDateTitle.setOnClickListener(mildClickListener);
        mTvAttachmentName.setOnClickListener(mildClickListener);
        mIvMinusBtn.setOnClickListener(timeChangeClickListener);
        mIvPlusBtn.setOnClickListener(timeChangeClickListener);
    }

    private View.OnClickListener timeChangeClickListener = v -> {
        int id = v.getId();
        if (id == R.id.iv_minus_btn) {
            updateTime(false);
        } else if (id == R.id.iv_plus_btn) {
            updateTime(true);
        }
    };

    private void updateTime(boolean isAdd) {
        int startTime = mStartTime + mMinTimeLimit;
        if (isAdd) {
            mEndTime++;
            mEndTime = Math.min(mEndTime, 48);
        } else {
            mEndTime--;
            mEndTime = Math.max(mEndTime, startTime);
        }
        mDragJavaLayout.setSelectTimes(mStartTime, mEndTime);
    }

    private OAMildClickListener mildClickListener = new OAMildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.tv_phone_number) {
                // 拨打电话
                DeviceUtils.call(ResourceDetailActivity.this, mContactPhoneNum);
            } else if (v.getId() == R.id.iv_location) {
                // 定位
                if (!PermissionUtils.hasPermissionForLocation(ResourceDetailActivity.this)) {
                    // 请求权限
                    PermissionUtils.requestPermissions(ResourceDetailActivity.this, PermissionUtils.PERMISSION_LOCATION, 1);
                } else {
                    toLocateAddressActivity();
                }
            } else if (v.getId() == R.id.smb_confirm) {
                // 确认预约
                // 检查是否有预约权限
                if (RentalUtils.checkAuthority(ResourceDetailActivity.this, mSiteDTO)) {
                    if (isHourEnterPriseType) {
                        toConfirm();
                    } else {
                        ResourceReserveActivity.actionActivity(ResourceDetailActivity.this, id_2, mSiteDTO, mSelectTime);
                    }
                }
            } else if (v.getId() == R.id.tv_see_more) {
                ViewGroup.LayoutParams params = mRlWebView.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mRlWebView.setLayoutParams(params);
                mTvSeeMore.setVisibility(View.GONE);
                mIvWhiteShade.setVisibility(View.GONE);
                isPerformClick = true;
                setRichText(mIntroduction);
            } else if (v.getId() == R.id.tv_date_title) {
                showDatePopupwindow();
            } else if (v.getId() == R.id.tv_attachment_name) {
                ResourceDetailAttachmentActivity.actionActivity(ResourceDetailActivity.this, mSiteFiles);
            }
        }
    };

    private void updateTimeSelectUI() {

        int selectTime = mEndTime * 30 - mStartTime * 30;
        // 订单时间 + 实际使用时长(hour)
        String timeStr = getString(R.string.resource_detail_time_format,
                ReserveUtils.getHourMinutes(mStartTime),
                ReserveUtils.getHourMinutes(mEndTime),
                FormatUtils.getFormatNum4(selectTime * 1f / 60));
        mTvTime.setText(timeStr);

        // 当开始时间加1个单位时间不等于结束时间时才可以继续点击
        int startTime = mStartTime + mMinTimeLimit;
        boolean isEnable = startTime != mEndTime;
        mIvMinusBtn.setEnabled(isEnable);

        // 选中选框背景颜色改变
        boolean isInVisible = isInVisible(mStartTime, mEndTime);
        if (isInVisible) {
            mIvBg.setBackgroundColor(mDragBgBlue);
            mIvLineLeft.setBackgroundColor(mDragLineBlue);
            mIvDragLine.setBackgroundColor(mDragLineBlue);
            mIvIcon.setImageResource(R.drawable.reservation_detail_blue_point);
        } else {
            mIvBg.setBackgroundColor(mDragBgRed);
            mIvLineLeft.setBackgroundColor(mDragLineRed);
            mIvDragLine.setBackgroundColor(mDragLineRed);
            mIvIcon.setImageResource(R.drawable.reservation_detail_red_point);
        }

        // 选择范围等于实际点击的范围
        updateSelectedCell(isInVisible);
    }

    private void updateSelectedCell(boolean enable) {
        mSelectedList = getSelectedModel();
        mSelectedSiteSparseArray.clear();
        mRulesSparseArray.clear();
        mRules.clear();
        if (CollectionUtils.isNotEmpty(mSelectedList)) {
            // 集合遍历
            for (ReservationTimeModel entity : mSelectedList) {
                activeScheduleEvent(entity.getTag());
            }
            // 可用时间段描述
            String timeStr = ReserveUtils.getTimeStr(mSelectedSiteSparseArray);
            mTvTimesDesc.setText(timeStr);
        } else {
            mTvTimesDesc.setText("");
            updateTotalPrice(String.valueOf(0));
        }
        selectBtnStatus(enable);
    }

    private List<ReservationTimeModel> getSelectedModel() {
        List<ReservationTimeModel> result = new ArrayList<>();
        int position = mStartTime;
        if (position < 0 || mEndTime < 0) return result;
        for (int i = position; i < mEndTime; i++) {
            ReservationTimeModel entity = mList.get(i);
            if (!TextUtils.isEmpty(entity.getTag())) {
                result.add(entity);
            }
        }
        return result;
    }

    private void activeScheduleEvent(String tag) {
        if (TextUtils.isEmpty(tag)) return;
        mRentalSiteRulesDTO = GsonHelper.fromJson(tag, RentalSiteRulesDTO.class);
        mSelectedSiteSparseArray.put(mRentalSiteRulesDTO.getId(), mRentalSiteRulesDTO);

        updateResourceMaxCount();
        updateChooseCount(mRentalSiteRulesDTO, 1);
    }

    private void updateResourceMaxCount() {
        maxCount = 1;

        // 取选中时间段内最小的可用数量
        int length = mSelectedSiteSparseArray.size();

        boolean mInitializeMaxCount = true;
        for (int i = 0; i < length; i++) {
            RentalSiteRulesDTO dto = mSelectedSiteSparseArray.valueAt(i);
            if (dto != null && dto.getCounts() != null) {

                // 第一次默认为最大的数
                if (mInitializeMaxCount) {
                    mInitializeMaxCount = false;
                    maxCount = dto.getCounts().longValue();
                } else {
                    if (dto.getCounts() < maxCount) {
                        maxCount = dto.getCounts().longValue();
                    }
                }
            }
        }
    }

    /**
     * @param dto  仅使用id变量
     * @param step 预定数量
     */
    private void updateChooseCount(RentalSiteRulesDTO dto, long step) {
        if (dto != null && dto.getId() != null) {
            // 第一次加入此规则
            if (mRulesSparseArray.indexOfKey(dto.getId()) < 0) {
                RentalBillRuleDTO ruleDTO = new RentalBillRuleDTO();
                ruleDTO.setRuleId(dto.getId());
                mRulesSparseArray.put(ruleDTO.getRuleId(), ruleDTO);
            }
        }

        // 更新总金额
        calculateTotalPrice(step);
        updateTotalPrice(FormatUtils.getFormatNum4(mTotalPrice));
    }

    private void calculateTotalPrice(long rentalCount) {
        mTotalPrice = 0;
        // 更新总金额
        int length = mRulesSparseArray.size();
        for (int i = 0; i < length; i++) {
            RentalBillRuleDTO ruleDTO = mRulesSparseArray.valueAt(i);
            if (ruleDTO != null) {
                // 更新预定数量
                ruleDTO.setRentalCount((double) rentalCount);

                if (ruleDTO.getRuleId() != null) {
                    // 寻找规则区间
                    RentalSiteRulesDTO rule = mSelectedSiteSparseArray.get(ruleDTO.getRuleId());
                    if (rule != null && rule.getPrice() != null) {
                        // 计算金额
                        // 判断有没有工作日和非工作日的价格
                        Byte isOnePrice = mPriceType;
                        if (isOnePrice != null && isOnePrice == 1) {
                            // 区分小时和半小时
                            Byte priceUnit = rule.getPriceUnitType();

                            double price1 = rule.getWorkdayPrice() == null ? 0 : rule.getWorkdayPrice().doubleValue();
                            double price2 = rule.getInitiatePrice() == null ? 0 : rule.getInitiatePrice().doubleValue();

                            boolean isHalfAnHourUnit = priceUnit != null && priceUnit.equals(RentalPriceUnitType.HOUR.getCode());
                            if (isHalfAnHourUnit) {
                                // 如果是按小时计价，折算为半小时的价格
                                price1 = price1 * 0.5;
                                price2 = price2 * 0.5;
                            }

                            if (i == 0) {
                                mTotalPrice = ruleDTO.getRentalCount() * price1;
                            } else {
                                if (isHalfAnHourUnit && i == 1) {
                                    mTotalPrice = ArithHelper.add(mTotalPrice, ruleDTO.getRentalCount().doubleValue() * price1);
                                } else {
                                    mTotalPrice = ArithHelper.add(mTotalPrice, ruleDTO.getRentalCount().doubleValue() * price2);
                                }
                            }
                        } else {
                            mTotalPrice = ArithHelper.add(mTotalPrice, ruleDTO.getRentalCount().doubleValue() * rule.getPrice().doubleValue());
                        }
                    }
                }
            }
        }

        // 根据需要支付的设置判断调整价格
        if (mNeedPay) {
            addDiscountToTotalPrice();
        } else {
            mTotalPrice = 0;
        }

    }

    private void addDiscountToTotalPrice() {
        // 判断打折方式
        if (mDiscountType != null) {
            // 只有满减的优惠方式才能改变总价
            if (DiscountType.fromCode(mDiscountType) == DiscountType.FULL_MOENY_CUT_MONEY) {
                // 减免逻辑
                if (mTotalPrice >= mFullPrice) {
                    mTotalPrice = ArithHelper.sub(mTotalPrice, mCutPrice);
                }
            }
            if (mTotalPrice < 0) {
                mTotalPrice = 0;
            }
        }
    }

    private void toLocateAddressActivity() {
        LocateAddressActivity.actionActivity(this, LocateAddressActivity.buildBundle(mAddressName, mLatitude, mLongitude));
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        switch (requestCode) {
            // 定位权限申请成功
            case 1:
                toLocateAddressActivity();
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        switch (requestCode) {
            case 1:
                // 定位权限申请失败
                PermissionUtils.showPermissionDialog(R.string.flavor_app_name, this, requestCode);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            return;
        }
    }

    private void updateActionBarAlpha(int alpha) {

        if (lastAlpha != alpha) {
            mStatusView.getBackground().mutate().setAlpha(alpha);
            mToolbar.getBackground().setAlpha(alpha);
            getNavigationBar().setBackgroundAlpha(alpha);
            getNavigationBar().setShowDivider(false);
            if (alpha == 0) {
                getNavigationBar().setHomeBackIconResId(R.drawable.uikit_navigator_back_black_btn_normal);
                isTransparentTitleBar = true;
                invalidateOptionsMenu();
            } else if (lastAlpha == 0) {
                getNavigationBar().setHomeBackIconResId(R.drawable.uikit_navigator_back_btn_selector);
                isTransparentTitleBar = false;
                invalidateOptionsMenu();
            }

            if (alpha == 255) {
                getNavigationBar().setTitle(mActionBarTitle);
            } else if (lastAlpha == 255) {
                getNavigationBar().setTitle("");
            }

            lastAlpha = alpha;
        }
    }

    private void parseArgument() {
        mSceneType = ReserveHelper.getString(StringFog.decrypt(""), "");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id_2 = bundle.getLong(StringFog.decrypt(""));
            mSelectPosition = bundle.getInt(StringFog.decrypt(""), -1);
            mCurrentPosition = bundle.getInt(StringFog.decrypt(""), 0);
            mSelectTime = bundle.getLong(StringFog.decrypt(""), mCalendar.getTimeInMillis());
        }
        mColor001 = ContextCompat.getColor(this, R.color.sdk_color_001);
        mColor008 = ContextCompat.getColor(this, R.color.sdk_color_008);
        mColor015 = ContextCompat.getColor(this, R.color.sdk_color_015);
        mWebViewHeight = getResources().getDimensionPixelSize(R.dimen.resource_web_view_height);
        mBannerHeight = getResources().getDimensionPixelSize(R.dimen.resource_detail_banner_height);
        mDp6 = DensityUtils.dp2px(this, 6);
        mDp2 = DensityUtils.dp2px(this, 2);

        mStatusBarHeight = DensityUtils.getStatusBarHeight(this);
        mActionBarHeight = DensityUtils.getActionBarHeight(this);
        mDragBgBlue = ContextCompat.getColor(this, R.color.sdk_color_148);
        mDragLineBlue = ContextCompat.getColor(this, R.color.sdk_color_134);
        mDragBgRed = ContextCompat.getColor(this, R.color.sdk_color_074);
        mDragLineRed = ContextCompat.getColor(this, R.color.sdk_color_016);
        initCalendar();
    }

    private void initCalendar() {
        Calendar minimum = Calendar.getInstance(Locale.CHINA);
        minimum.set(Calendar.HOUR_OF_DAY, 0);
        minimum.clear(Calendar.MINUTE);
        minimum.clear(Calendar.SECOND);
        minimum.clear(Calendar.MILLISECOND);
        minimumCalendar = minimum;
        Calendar maximum = (Calendar) minimum.clone();
        maximum.add(Calendar.MONTH, 3);
        maximum.set(Calendar.DAY_OF_MONTH, maximum.getActualMaximum(Calendar.DAY_OF_MONTH));
        maximumCalendar = maximum;

    }

    private void initView() {
        mllToolbar = findViewById(R.id.ll_toolbar);
        mNsvContainer = findViewById(R.id.nsv_container);
        mllBannerContainer = findViewById(R.id.ll_banner_container);
        mFlContainer = findViewById(R.id.fl_container);
        mTvSiteName = findViewById(R.id.tv_site_name);
        mTflTag = findViewById(R.id.tfl_tag);
        mTflTag.setAdapter(mTagAdapter);
        mllTimeLineLarge = findViewById(R.id.ll_time_line_large);
        mRoomTimeLayout = findViewById(R.id.layout_room_time);
        mDragJavaLayout = findViewById(R.id.layout_drag_java);
        mTvDateTitle = findViewById(R.id.tv_date_title);
        mIvMinusBtn = findViewById(R.id.iv_minus_btn);
        mIvPlusBtn = findViewById(R.id.iv_plus_btn);
        mTvTime = findViewById(R.id.tv_time);
        mRlWebView = findViewById(R.id.rl_web_view);
        mTvDetailNone = findViewById(R.id.tv_detail_none);
        mWebView = findViewById(R.id.web_view);
        mTvSeeMore = findViewById(R.id.tv_see_more);
        mIvWhiteShade = findViewById(R.id.iv_white_shade);
        mTvOpenDate = findViewById(R.id.tv_open_date);
        mTvCancellationPolicyTitle = findViewById(R.id.tv_cancellation_policy_title);
        mTvCancellationPolicy = findViewById(R.id.tv_cancellation_policy);
        mTvOtherRequirementsTitle = findViewById(R.id.tv_other_requirements_title);
        mTvOtherRequirements = findViewById(R.id.tv_other_requirements);
        mllUserInfo = findViewById(R.id.ll_user_info);
        mTvPhoneNumber = findViewById(R.id.tv_phone_number);
        mllAddress = findViewById(R.id.ll_address);
        mTvAddressName = findViewById(R.id.tv_address_name);
        mTvAddressDetail = findViewById(R.id.tv_address_detail);
        mIvLocation = findViewById(R.id.iv_location);
        mTvAttachmentName = findViewById(R.id.tv_attachment_name);
        mTvPriceSymbol = findViewById(R.id.tv_price_symbol);
        mTvPrice = findViewById(R.id.tv_price);
        mTvTimesDesc = findViewById(R.id.tv_times_desc);
        mSmbConfirm = findViewById(R.id.smb_confirm);
        mIvBg = findViewById(R.id.iv_bg);
        mIvLineLeft = findViewById(R.id.iv_left_line);
        mIvIcon = findViewById(R.id.iv_icon);
        mIvDragLine = findViewById(R.id.iv_drag_line);

        initWebView();

        mProgress = new UiProgress(this, this);
        mProgress.setThemeColor(R.color.sdk_color_001);
        mProgress.attach(mFlContainer, null);
        mProgress.loading();

        initToolbar();
        initBanner();
    }

    private boolean isInVisible(int startTime, int endTime) {
        int i = startTime;

        while (true) {
            if (i <= endTime - 1) {
                if (mList.get(i).isVisible()) {
                    i++;
                    continue;
                }

                return false;
            }

            return true;
        }
    }

    private boolean isPerformClick;

    private void initWebView() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                mWebView.measure(w, h);
                if (!isPerformClick) {
                    mWebView.post(() -> {
                        int height = mWebView.getHeight();
                        if (height < mWebViewHeight) {
                            mTvSeeMore.performClick();
                        } else {
                            mTvSeeMore.setVisibility(View.VISIBLE);
                            mIvWhiteShade.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        });

    }

    private void initBanner() {
        mBanner = new ResourceDetailBannerView(this);
        mBanner.getView(mllBannerContainer);
    }

    //跳转到预约时统计申请的信息部分
    private void toConfirm() {

        // 先判断有没有选中的项
        if (!checkScheduleEventSelected()) {
            return;
        }

        if (!isAllowRent && !RentalUtils.accessStrategy(this)) {
            return;
        }
        mRules.clear();
        int size = mRulesSparseArray.size();
        for (int i = 0; i < size; i++) {
            mRules.add(mRulesSparseArray.valueAt(i));
        }

        List<Long> tags = new ArrayList<>();
        for (ReservationTimeModel selected : mSelectedList) {
            mRentalSiteRulesDTO = GsonHelper.fromJson(selected.getTag(), RentalSiteRulesDTO.class);
            if (mRentalSiteRulesDTO.getBeginTime() != null) {
                tags.add(mRentalSiteRulesDTO.getBeginTime());
            }
            if (mRentalSiteRulesDTO.getEndTime() != null) {
                tags.add(mRentalSiteRulesDTO.getEndTime());
            }
        }
        Arrays.sort(tags.toArray());


        mHandler.confirm(mSiteDTO.getRentalSiteId(),
                mRules,
                mRentalType,
                mPackageName,
                ResourceStaticHelper.mResourceType, mSceneType, mRentalSiteRulesDTO.getRuleDate());
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

    private void showDatePopupwindow() {
        if (mDatePopupWindow == null) {
            mDatePopupWindow = (ResourceDetailDatePopupWindow) new XPopup.Builder(this)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            Calendar calendar = mDatePopupWindow.getMcvMonthly().getSelectedDate().getCalendar();
                            boolean sampleDay = ReserveUtils.isSampleday(mCalendar.getTimeInMillis(), calendar.getTimeInMillis());
                            if (!sampleDay) {
                                showProgress();
                                loadDataFromRemote(calendar.getTimeInMillis());
                            }
                        }
                    })
                    .asCustom(new ResourceDetailDatePopupWindow(this));
        }
        mDatePopupWindow.setCalendar(minimumCalendar, maximumCalendar, mCalendar, mCalendar);
        mDatePopupWindow.show();
    }

    @Override
    protected void onInitZlNavigation(ZlNavigationBar zlNavigationBar) {
        super.onInitZlNavigation(zlNavigationBar);
        if (isShowShare) {
            zlNavigationBar.addIconMenuView(0, isTransparentTitleBar ? R.drawable.uikit_navigator_share_black_btn_selector : R.drawable.uikit_navigator_share_btn_selector);
        }
    }

    @Override
    public boolean onMenuClick(int id) {
        switch (id) {
            case 0:
                // 分享
                share();
                return true;
            default:
                return super.onMenuClick(id);
        }
    }

    private void share() {
        if (mSiteDTO == null) {
            return;
        }

        // 分享链接
        String spec = mSiteDTO.getSpec();
        String str = mSiteDTO.getShareUrl() == null ? "" : mSiteDTO.getShareUrl();
        String title = mSiteDTO.getSiteName() == null ? "" : mSiteDTO.getSiteName();
        title += TextUtils.isEmpty(spec) ? "" : StringFog.decrypt("") + spec + StringFog.decrypt("");
        // 分享简介
        String intro = mSiteDTO.getIntroduction() == null ? "" : mSiteDTO.getIntroduction();
        // 分享图片
        String url = mSiteDTO.getCoverUrl() != null ? mSiteDTO.getCoverUrl() : "";
        ShareBottomDialog
                .newInstance(UUID.randomUUID().hashCode(), "", title, HtmlUtils.getContentByHtml(intro), str, url)
                .show(getSupportFragmentManager(), StringFog.decrypt(""));
    }

    private void initStatusBackground() {
        ImmersionBar.with(this).statusBarDarkFont(true).transparentStatusBar().init();
        mStatusView = new ImageView(this);
        mllToolbar.addView(mStatusView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mStatusBarHeight));
        mStatusView.setBackgroundColor(mColor001);
        setContentMarginTop(true);
    }

    private void setContentMarginTop(boolean hasMarginTop) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mFlContainer.getLayoutParams();
        if (hasMarginTop) {
            lp.topMargin = mActionBarHeight + mStatusBarHeight;
        } else {
            lp.topMargin = 0;
        }

        mFlContainer.setLayoutParams(lp);
    }

    @Override
    public void todoAfterError() {
        // 重新请求
        findRentalSitesRequest();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        findRentalSitesRequest();
    }

    @Override
    public void todoAfterEmpty() {
    }

    private void initData() {
        findRentalSitesRequest();
    }

    private void findRentalSitesRequest() {
        mHandler.findRentalSites(ResourceStaticHelper.mResourceType, id_2, mSceneType);
    }

    private boolean checkScheduleEventSelected() {
        if (CollectionUtils.isEmpty(mSelectedList)) {
            ToastManager.showToastShort(this, R.string.resource_reservation_blank_time);
            return false;
        }

        return true;
    }

    private void layoutCellByHour(RentalSiteDayRulesDTO dayDTO) {
        long date = dayDTO.getRentalDate() == null ? DateUtils.getDayMinTimes(System.currentTimeMillis()) : dayDTO.getRentalDate();

        // mList为按半小时划分的时间格
        mList = ReserveUtils.getReservationTimeModelList(mSiteDTO.getEnableTimeRanges());
        for (ReservationTimeModel entity : mList) {
            entity.setDate(date);
            entity.setVisible(false);
        }

        if (CollectionUtils.isNotEmpty(dayDTO.getSiteRules())) {
            for (RentalSiteRulesDTO dto : dayDTO.getSiteRules()) {
                if (dto != null && dto.getBeginTime() != null && dto.getEndTime() != null) {
                    long beginTime = dto.getBeginTime();
                    long endTime = dto.getEndTime();
                    int startIndex = ReserveUtils.getIndex(beginTime, date);
                    int endIndex = ReserveUtils.getIndex(endTime, date);
                    int status = ReserveUtils.getStatus(dto);
                    String tag = GsonHelper.toJson(dto);

                    if (startIndex >= mList.size()) {
                        continue;
                    }

                    for (int j = startIndex; j < Math.min(endIndex, mList.size()); j++) {
                        ReservationTimeModel model = mList.get(j);
                        model.setTag(tag);
                        // 显示/屏蔽 cell
                        model.setVisible(status == 1);
                    }
                }
            }
        }

        mllTimeLineLarge.setVisibility(View.VISIBLE);
        mRoomTimeLayout.setList(mList, mCurrentPosition);
        mDragJavaLayout.setList(mList);
        mDragJavaLayout.setMinWidth(mMinTimeLimit);
        int currentPosition = ReserveUtils.getFirstVisiblePosition(mList);
        int newStart = mSelectPosition >= 0 ? mSelectPosition : currentPosition;
        int newEnd = newStart + mMinTimeLimit;
        newEnd = Math.min(48, newEnd);
        newStart = Math.max(0, newEnd - mMinTimeLimit);
        mDragJavaLayout.setSelectTimes(newStart, newEnd);

        hideProgress();
        mProgress.loadingSuccess();
    }

    private void updateTotalPrice(String totalPrice) {
        mTvPrice.setText(totalPrice);
    }

    private void selectBtnStatus(boolean selectStatus) {
        if (mSmbConfirm == null) {
            return;
        }

        mSmbConfirm.updateState(selectStatus ? 1 : 0);
    }

    private void updateUI() {
        if (mSiteDTO == null) {
            String rentalName = getIntent().getStringExtra(StringFog.decrypt(""));
            mProgress.error(R.drawable.blankpage_deleted_default_light, StringFog.decrypt("") + ReserveUtils.getRentalName(rentalName) + StringFog.decrypt(""), null);
            return;
        }

        if (mSiteDTO.getStatus() != null && mSiteDTO.getStatus() != RentalSiteStatus.NORMAL.getCode()) {
            String rentalName = getIntent().getStringExtra(StringFog.decrypt(""));
            mProgress.error(R.drawable.blankpage_deleted_default_light, StringFog.decrypt("") + ReserveUtils.getRentalName(rentalName) + StringFog.decrypt(""), null);
            return;
        }

        List<SiteStructureDTO> structures = mSiteDTO.getStructures();
        List<RentalSitePicDTO> sitePics = mSiteDTO.getSitePics();
        if (sitePics == null) {
            sitePics = new ArrayList<>();
        }
        if (!Utils.isNullString(mSiteDTO.getCoverUrl())) {
            RentalSitePicDTO dto = new RentalSitePicDTO();
            dto.setUrl(mSiteDTO.getCoverUrl());
            sitePics.add(0, dto);
        }
        List<TimeRuleDTO> timeRules = mSiteDTO.getTimeRules();
        if (CollectionUtils.isNotEmpty(mSiteDTO.getSitePriceRules())) {
            mPriceType = mSiteDTO.getSitePriceRules().get(0).getPriceType();
        }
        // 资源id
        mRentalSiteId = mSiteDTO.getRentalSiteId();
        // 开启了用户评价时才请求评价列表
        if (Objects.equals(mSiteDTO.getUserEvaluationStatus(), TrueOrFalseFlag.TRUE.getCode())) {
            mHandler.listUserEvaluationsByResourceId(mRentalSiteId);
        } else {
            findViewById(R.id.comment_container).setVisibility(View.GONE);
            mFlContainer.postDelayed(() -> mProgress.loadingSuccess(), 200L);
        }
        // 支付设置
        mNeedPay = mSiteDTO.getNeedPay() != null && mSiteDTO.getNeedPay() == NormalFlag.NEED.getCode();
        // 均价
        String avgPriceStr = mSiteDTO.getAvgPriceStr();
        // 标签
        mStructures = mSiteDTO.getStructures();
        // 容纳人数
        mPeopleSpec = mSiteDTO.getPeopleSpec();
        // 预约步长
        double mRentalStep = mSiteDTO.getRentalStep() == null ? 0 : mSiteDTO.getRentalStep().doubleValue();
        // 根据步长计算最小单位步
        mMinTimeLimit = Math.max(mMinTimeLimit, (int) (mRentalStep * 2));
        // 是否可预订属性
        isAllowRent = TrueOrFalseFlag.TRUE.getCode().equals(mSiteDTO.getAllowRent());

        // 规格
        String spec = mSpec = mSiteDTO.getSpec();
        // title 显示
        String siteName = mSiteDTO.getSiteName();
        // 简介
        mIntroduction = mSiteDTO.getIntroduction();
        // 附件中心
        mSiteFiles = mSiteDTO.getSiteFiles();
        //地址，经纬度，电话号码
        String addressName = mAddressName = mSiteDTO.getAddress();
        String address = mSiteDTO.getAddressDetail();
        mLatitude = mSiteDTO.getLatitude();
        mLongitude = mSiteDTO.getLongitude();
        String mContactPhone = mContactPhoneNum = mSiteDTO.getContactPhonenum();
        boolean isMobileNumGone = TextUtils.isEmpty(mContactPhone);
        boolean isAddNameGone = TextUtils.isEmpty(addressName);
        // 节假日类型
        Byte holidayType = mSiteDTO.getHolidayType();
        //开放日期
        Byte openWeekday = mSiteDTO.getHolidayOpenFlag();
        // 退款规则
        List<RentalOrderRuleDTO> rentalOrderDTOList = mSiteDTO.getRefundStrategies();
        // 取消预约策略
        Byte cancelRentalStrategy = mSiteDTO.getRefundStrategy();

        // 其他预约要求
        String otherRequirements = mSiteDTO.getNotice();

        // 如果有分享链接则显示分享按钮
        isShowShare = !TextUtils.isEmpty(mSiteDTO.getShareUrl());
        invalidateOptionsMenu();

        // site name
        mTvSiteName.setText(siteName);

        // 人数优先于规格显示
        if (mPeopleSpec != null && mPeopleSpec > 0) {
            if (structures == null) {
                structures = new ArrayList<>();
            }
            SiteStructureDTO structureDTO = new SiteStructureDTO();
            structureDTO.setDisplayName(getString(R.string.num_people_format, mPeopleSpec));
            structures.add(0, structureDTO);
        } else if (!TextUtils.isEmpty(spec)) {
            if (structures == null) {
                structures = new ArrayList<>();
            }
            SiteStructureDTO structureDTO = new SiteStructureDTO();
            structureDTO.setDisplayName(spec);
            structures.add(0, structureDTO);
        }
        mTagAdapter.setData(structures);
        mTflTag.setVisibility(CollectionUtils.isNotEmpty(structures) ? View.VISIBLE : View.GONE);

        // 是否是小时预约的企业的类型
        isHourEnterPriseType = CollectionUtils.isNotEmpty(timeRules) && timeRules.size() == 1
                && timeRules.get(0) != null
                && timeRules.get(0).getRentalType() != null
                && timeRules.get(0).getRentalType().equals(RentalType.HOUR.getCode())
                && timeRules.get(0).getMenuType() != null
                && timeRules.get(0).getMenuType().equals(ResourceMenuType.ENTERPRISE.getCode());

        mllTimeLineLarge.setVisibility(View.GONE);

        // 选择日期
        if (isHourEnterPriseType) {
            loadDataFromRemote(mSelectTime);
            mTvPriceSymbol.setVisibility(View.VISIBLE);
        } else {
            mTvPriceSymbol.setVisibility(View.GONE);
            mTvPrice.setTextSize(20);
            mTvPrice.setText(avgPriceStr);
            mFlContainer.postDelayed(() -> mProgress.loadingSuccess(), 200L);
        }
        mTvTimesDesc.setVisibility(isHourEnterPriseType ? View.VISIBLE : View.GONE);


        // rich text
        isPerformClick = false;
        setRichText(mIntroduction);

        // 开放日期
        mTvOpenDate.setText(ReserveUtils.getOpenDateStr(holidayType, openWeekday));
        // 取消策略
        mTvCancellationPolicy.setText(ReserveUtils.getCancellationPolicyStr(rentalOrderDTOList, cancelRentalStrategy));
        mTvCancellationPolicyTitle.setVisibility(View.VISIBLE);
        mTvCancellationPolicy.setVisibility(View.VISIBLE);
        // 其他预约要求

        boolean isNoticeGone = TextUtils.isEmpty(otherRequirements);
        mTvOtherRequirementsTitle.setVisibility(isNoticeGone ? View.GONE : View.VISIBLE);
        mTvOtherRequirements.setVisibility(isNoticeGone ? View.GONE : View.VISIBLE);
        mTvOtherRequirements.setText(otherRequirements);

        // 用户数据
        // 地址
        mTvAddressName.setText(addressName);
        mTvAddressDetail.setText(address);
        mTvAddressDetail.setVisibility(TextUtils.isEmpty(address) ? View.GONE : View.VISIBLE);

        // phone number
        mTvPhoneNumber.setText(mContactPhone);
        mTvPhoneNumber.setVisibility(isMobileNumGone ? View.GONE : View.VISIBLE);

        // 有些模块不显示，图片就需要修改。
        mllUserInfo.setBackgroundResource((isMobileNumGone) ? R.drawable.reservation_detail_location_small_img
                : R.drawable.reservation_detail_location_img);
        mllAddress.setVisibility((isAddNameGone) ? View.GONE : View.VISIBLE);

        // 附件中心
        boolean isEmpty = CollectionUtils.isEmpty(mSiteFiles);
        mTvAttachmentName.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

        // banner
        isShowBanner = CollectionUtils.isNotEmpty(sitePics);
        mBanner.bindData(sitePics);
        mllBannerContainer.setVisibility(isShowBanner ? View.VISIBLE : View.GONE);
        if (isShowBanner) {
            setContentMarginTop(false);
            setTitle("");
            updateActionBarAlpha(0);
        } else {
            setContentMarginTop(true);
        }

    }

    private void loadDataFromRemote(long millis) {
        if (millis <= 0) {
            millis = mCalendar.getTimeInMillis();
        } else {
            mCalendar.setTimeInMillis(millis);
        }
        mTvDateTitle.setText(ReserveUtils.changeDateString(millis));
        mHandler.loadSiteDataFromRemote(mRentalType, mRentalSiteId, millis, mPackageName, null, ResourceStaticHelper.mResourceType, mSceneType);
    }

    private void setRichText(String html) {
        boolean empty = TextUtils.isEmpty(html);
        mTvDetailNone.setVisibility(empty ? View.VISIBLE : View.GONE);
        mRlWebView.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (empty) {
            return;
        }
        String header = StringFog.decrypt("");
        String footer = StringFog.decrypt("");

        String result = header + html + footer;
        mWebView.loadDataWithBaseURL(null, result, StringFog.decrypt(""), StringFog.decrypt(""), null);
        mWebView.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_transparent));
    }

    private void initToolbar() {
        setNavigationBarToViewGroup(mllToolbar);
        mToolbar = getNavigationBar().getToolbar();
        getNavigationBar().setBackgroundColor(mColor001);
        setTitle(mActionBarTitle);
        initStatusBackground();
    }

    private ResourceReserveHandler mHandler = new ResourceReserveHandler(this) {
        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            executeCancel(request);
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestID) {

        }

        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch (state) {
                case RUNNING:
                    if (request.getId() == 0) {
                        mProgress.loading();
                    } else if (request.getId() == 9) {
                        mSmbConfirm.updateState(2);
                    }
                    break;
                case QUIT:
                    if (request.getId() == 0) {
                        mProgress.networkblocked();
                    } else if (request.getId() == 118) {
                        if (mProgress.getProgress() == 1) {
                            mProgress.networkblocked();
                        } else {
                            hideProgress();
                        }
                        ToastManager.showToastShort(ResourceDetailActivity.this, R.string.net_error_wait_retry);
                    } else if (request.getId() == 9) {
                        ToastManager.showToastShort(ResourceDetailActivity.this, R.string.net_error_wait_retry);
                        mSmbConfirm.updateState(1);
                    } else if (request.getId() == 300) {
                        mProgress.loadingSuccess();
                    }
                    break;
            }
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            if (request.getId() == 0) {
                mProgress.error(errorDescription, getString(R.string.retry));
                return true;
            } else if (request.getId() == 118) {
                if (mProgress.getProgress() == 1) {
                    mProgress.error(errorDescription, getString(R.string.retry));
                } else {
                    hideProgress();
                    ToastManager.showToastShort(ResourceDetailActivity.this, errorDescription);
                }
                return true;
            } else if (request.getId() == 9) {
                if (errorCode == 10002
                        || errorCode == 10003
                        || errorCode == 10013) {
                    //资源预约已被占用
                    RentalUtils.showTipDialog(ResourceDetailActivity.this, errorDescription);
                } else {
                    ToastManager.show(ResourceDetailActivity.this, errorDescription);
                }
                mSmbConfirm.updateState(1);
                return true;
            } else if (request.getId() == 300) {
                mProgress.loadingSuccess();
                return true;
            }
            return false;
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {

            if (response instanceof RentalFindRentalSiteByIdRestResponse) {
                mSiteDTO = ((RentalFindRentalSiteByIdRestResponse) response).getResponse();
                ResourceDetailActivity.this.updateUI();
            } else if (response instanceof RentalFindRentalSiteDayStatusRestResponse) {
                FindRentalSiteDayStatusCommandResponse dto = ((RentalFindRentalSiteDayStatusRestResponse) response).getResponse();
                if (dto == null || !CollectionUtils.isNotEmpty(dto.getDayTimes())) {
                    hideProgress();
                    mllTimeLineLarge.setVisibility(View.GONE);
                    selectBtnStatus(false);
                    return;
                }

                // 更新减免信息
                if (dto.getDiscountType() != null) {
                    mDiscountType = dto.getDiscountType();
                }
                if (dto.getFullPrice() != null) {
                    mFullPrice = dto.getFullPrice().doubleValue();
                }
                if (dto.getCutPrice() != null) {
                    mCutPrice = dto.getCutPrice().doubleValue();
                }
                updateTotalPrice(StringFog.decrypt(""));

                // 重置确认按钮状态
                selectBtnStatus(false);

                RentalSiteDayRulesDTO siteDayDTO = dto.getSiteDay();
                if (siteDayDTO != null) {
                    layoutCellByHour(siteDayDTO);
                }
            } else if (response instanceof RentalAddRentalBillRestResponse) {
                mSmbConfirm.updateState(1);
                RentalBillDTO billDTO = ((RentalAddRentalBillRestResponse) response).getResponse();

                // 判断预定的状态
                if (!RentalUtils.isRentFlag(ResourceDetailActivity.this, billDTO.getStatus(),ResourceDetailActivity.this)){
                    return;
                }

                // 收集选中的规则id
                ArrayList<Long> rentalRuleIds = new ArrayList<>();
                for (ReservationTimeModel model : mSelectedList) {
                    rentalRuleIds.add(GsonHelper.fromJson(model.getTag(), RentalSiteRulesDTO.class).getId());
                }
                // 跳转到确认订单页面OrderConfirmActivity
                OrderConfirmActivity.actionActivity(ResourceDetailActivity.this, billDTO, rentalRuleIds, mRentalSiteId, mSiteDTO.getPayMode(), mRentalType, GsonHelper.toJson(mSiteDTO));
            } else if (response instanceof RentalListUserEvaluationByResourceIdRestResponse) {
                ListUserEvaluationsByResourceIdResponse dto = ((RentalListUserEvaluationByResourceIdRestResponse) response).getResponse();
                if (CollectionUtils.isNotEmpty(dto.getEvaluations())) {
                    commentContainer.setVisibility(View.VISIBLE);
                    EvaluationDTO evaluationDTO = dto.getEvaluations().get(0);
                    if (dto.getTotalNum() != null) {
                        tvCommentCount.setText(StringFog.decrypt("") + dto.getTotalNum() + StringFog.decrypt(""));
                    }
                    tvViewAllComments.setVisibility(View.VISIBLE);
                    tvViewAllComments.setOnClickListener(new MildClickListener() {
                        @Override
                        public void onMildClick(View v) {
                            ResourceCommentsActivity.actionActivity(ResourceDetailActivity.this, mRentalSiteId);
                        }
                    });
                    if (evaluationDTO.getUserName() != null) {
                        name.setText(evaluationDTO.getUserName());
                    }
                    if (evaluationDTO.getScore() != null) {
                        evaluateStar.setRating(evaluationDTO.getScore().intValue());
                        evaluateScore.setText(String.valueOf(evaluationDTO.getScore().floatValue()));
                    }
                    if (evaluationDTO.getEvaluateTime() != null) {
                        String evaluateTime = dateFormat.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(evaluationDTO.getEvaluateTime()), ZoneId.systemDefault()));
                        time.setText(evaluateTime);
                    } else {
                        time.setText("");
                    }
                    if (!Utils.isNullString(evaluationDTO.getContent())) {
                        content.setText(evaluationDTO.getContent());
                    } else {
                        content.setText("");
                    }
                } else {
                    commentContainer.setVisibility(View.VISIBLE);
                    tvCommentCount.setText(StringFog.decrypt(""));
                    tvViewAllComments.setVisibility(View.GONE);
                    findViewById(R.id.single_comment_container).setVisibility(View.GONE);
                    tvEmptyComment.setVisibility(View.VISIBLE);
                }
                mProgress.loadingSuccess();
            }
        }

    };

    private TagAdapter<SiteStructureDTO> mTagAdapter = new TagAdapter<SiteStructureDTO>(mStructures) {
        @Override
        public View getView(FlowLayout parent, int position, SiteStructureDTO dto) {
            View view = LayoutInflater.from(ResourceDetailActivity.this).inflate(R.layout.item_reservation_resource_detail_tag, parent, false);
            TextView textView = view.findViewById(R.id.tv_title);
            ImageView imgView = view.findViewById(R.id.iv_icon);
            textView.setText(dto.getDisplayName());

            // 如果人数属性小于0则不显示
            if (position == 0 && mPeopleSpec != null && mPeopleSpec > 0) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                lp.rightMargin = mDp6;
                textView.setTextColor(mColor015);
                imgView.setVisibility(View.VISIBLE);
                imgView.setImageResource(R.drawable.reservation_standard_people);
                view.setBackgroundResource(R.drawable.shape_reservation_resource_tag_people_bg);
            } else if (position == 0 && !TextUtils.isEmpty(mSpec)) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                lp.rightMargin = mDp6;
                textView.setTextColor(mColor015);
                imgView.setVisibility(View.VISIBLE);
                imgView.setImageResource(R.drawable.reservation_standard_area);
                view.setBackgroundResource(R.drawable.shape_reservation_resource_tag_people_bg);
            } else {
                imgView.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                lp.rightMargin = mDp2;
                textView.setTextColor(mColor008);
                view.setBackgroundResource(R.drawable.shape_reservation_resource_tag_bg);
            }

            return view;
        }
    };
}
