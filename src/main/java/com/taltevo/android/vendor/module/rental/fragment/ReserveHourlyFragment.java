package com.taltevo.android.vendor.module.rental.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.collection.LongSparseArray;
import androidx.core.content.ContextCompat;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.base.mmkv.ReserveHelper;
import com.taltevo.android.oa.base.ui.OABaseFragment;
import com.taltevo.android.oa.base.view.pop.ResourceDetailDatePopupWindow;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.sdk.widget.panel.dialog.PanelHalfDialog;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.AppManager;
import com.taltevo.android.utils.ArithHelper;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.FormatUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.park.util.OrganizationHelper;
import com.taltevo.android.vendor.module.rental.R;
import com.taltevo.android.vendor.module.rental.RentalUtils;
import com.taltevo.android.vendor.module.rental.ResourceReserveHandler;
import com.taltevo.android.vendor.module.rental.ResourceStaticHelper;
import com.taltevo.android.vendor.module.rental.decorator.SelectedDayViewDecorator;
import com.taltevo.android.vendor.module.rental.decorator.TodayDayViewDecorator;
import com.taltevo.android.vendor.module.rental.model.ReservationTimeModel;
import com.taltevo.android.vendor.module.rental.utils.ReserveUtils;
import com.taltevo.android.vendor.module.rental.view.HourlyDragLayout;
import com.taltevo.android.vendor.module.rental.view.HourlyTimeLayout;
import com.taltevo.android.vendor.module.rental.vipparking.OrderConfirmActivity;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.customsp.rest.customsp.rentalv2.RentalAddRentalBillRestResponse;
import com.taltevo.customsp.rest.customsp.rentalv2.RentalFindRentalSiteDayStatusRestResponse;
import com.taltevo.customsp.rest.customsp.rentalv2.RentalGetRentalOrderByRuleIdRestResponse;
import com.taltevo.customsp.rest.rentalv2.FindRentalSiteDayStatusCommandResponse;
import com.taltevo.customsp.rest.rentalv2.NormalFlag;
import com.taltevo.customsp.rest.rentalv2.RentalBillDTO;
import com.taltevo.customsp.rest.rentalv2.RentalBillRuleDTO;
import com.taltevo.customsp.rest.rentalv2.RentalOrderDTO;
import com.taltevo.customsp.rest.rentalv2.RentalPriceUnitType;
import com.taltevo.customsp.rest.rentalv2.RentalSiteDTO;
import com.taltevo.customsp.rest.rentalv2.RentalSiteDayRulesDTO;
import com.taltevo.customsp.rest.rentalv2.RentalSiteRulesDTO;
import com.taltevo.customsp.rest.rentalv2.RentalType;
import com.taltevo.customsp.rest.rentalv2.admin.DiscountType;
import com.taltevo.customsp.rest.rentalv2.admin.PayMode;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.collections4.CollectionUtils;

public class ReserveHourlyFragment extends OABaseFragment implements DialogInterface.OnClickListener, UiProgress.Callback {

    private final DecimalFormat DECIMAL_FORMAT = new DecimalFormat(StringFog.decrypt(""));

    private FrameLayout frameRoot;
    private LinearLayout mChooseCountContainer;
    private TextView mTvDateTitle, mTvOpenDate, mTvResidueCount, mTvTotalPrice, mTvTimesDesc;//日期标题
    private ScrollView mSvContainer;
    private Space mSpace;
    private MaterialCalendarView mMcvOAMeetingRoomHourly;

    private HourlyTimeLayout mRoomTimeLayout;
    private HourlyDragLayout mDragLayout;
    private ImageView mIvBg, mIvLineTop, mIvIconTop, mIvLineBottom, mIvIconBotton, mIvCountDecrease, mIvCountIncrease;
    private SubmitMaterialButton mBtnNextStep;
    private EditText mEtChooseCount;

    private Calendar minimumCalendar, maximumCalendar, mSltCalendar;
    private Calendar mCalendar = Calendar.getInstance(); // 当前日历
    private List<ReservationTimeModel> mList, mSelectedList;

    private ResourceDetailDatePopupWindow mDatePopupWindow;
    private UiProgress mProgress;

    private int mDragBgBlue, mDragLineBlue, mDragBgRed, mDragLineRed;

    private final LongSparseArray<RentalBillRuleDTO> mRulesSparseArray = new LongSparseArray<>();//保存选择的时间段的id
    private final ArrayList<RentalBillRuleDTO> mRules = new ArrayList<>();

    private final LongSparseArray<RentalSiteRulesDTO> mSelectedSiteSparseArray = new LongSparseArray<>();//保存选择的时间段的规则
    private double mTotalPrice = 0d;
    private Byte mDiscountType;//优惠 1/满减
    private double mFullPrice;//满减条件--价格
    private double mCutPrice;//满减条件--减的价格

    private ResourceReserveHandler mResourceReserveHandler;

    private RentalSiteRulesDTO mRentalSiteRulesDTO;
    private boolean isAllowRent;

    private Byte mPayMode = PayMode.ONLINE_PAY.getCode();
    private byte mRentalType = RentalType.HOUR.getCode();
    private String mPackageName = "";
    private long mSelectedCount;

    private Long mRentalSiteId;
    private RentalSiteDTO mRentalSiteDTO;
    private Byte mPriceType;
    private boolean mNeedPay;
    private boolean mIsVip = false;
    private String mSceneType;

    public static ReserveHourlyFragment newInstance(RentalSiteDTO rentalSiteDTO, boolean isVip, long currentTimeMillis) {
        ReserveHourlyFragment fragment = new ReserveHourlyFragment();
        Bundle args = new Bundle();
        args.putString(StringFog.decrypt(""), GsonHelper.toJson(rentalSiteDTO));
        args.putBoolean(StringFog.decrypt(""), isVip);
        args.putLong(StringFog.decrypt(""), currentTimeMillis);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_resource_reserve_hourly, container, false);
    }

    private void initialize(){
        parseArgument();
        initView();
        initHandler();
        initListener();
        initData();
    }

    @Override
    protected void lazyFetchData() {
        initialize();
    }

    private void parseArgument(){
        mSceneType = ReserveHelper.getString(StringFog.decrypt(""), "");

        final Bundle arguments = getArguments();
        if (null == arguments) {
            return;
        }

        mIsVip = arguments.getBoolean(StringFog.decrypt(""), false);

        if (!Utils.isNullString(arguments.getString(StringFog.decrypt("")))) {
            mRentalSiteDTO = GsonHelper.fromJson(arguments.getString(StringFog.decrypt("")), RentalSiteDTO.class);
            mRentalSiteId = mRentalSiteDTO.getRentalSiteId();
        }

        mDragBgBlue = ContextCompat.getColor(getContext(), R.color.sdk_color_148);
        mDragLineBlue = ContextCompat.getColor(getContext(), R.color.sdk_color_134);
        mDragBgRed = ContextCompat.getColor(getContext(), R.color.sdk_color_074);
        mDragLineRed = ContextCompat.getColor(getContext(), R.color.sdk_color_016);

        long currentTimeMillis = arguments.getLong(StringFog.decrypt(""), System.currentTimeMillis());
        mCalendar.setTimeInMillis(DateUtils.getDayMinTimes(currentTimeMillis));
    }

    private void initView() {
        frameRoot = (FrameLayout) findViewById(R.id.frame_root);
        mChooseCountContainer = (LinearLayout) findViewById(R.id.ll_choose_count_container);
        mSpace = (Space) findViewById(R.id.space);
        mTvDateTitle = (TextView) findViewById(R.id.tv_date_title);
        mMcvOAMeetingRoomHourly = (MaterialCalendarView) findViewById(R.id.mcv_weekly);

        // 最小日期
        Calendar instance = Calendar.getInstance(Locale.CHINA);
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.clear(Calendar.MINUTE);
        instance.clear(Calendar.SECOND);
        instance.clear(Calendar.MILLISECOND);
        minimumCalendar = instance;

        // 设置最后一天的日期
        Calendar maximumCalendar = (Calendar) minimumCalendar.clone();
        maximumCalendar.add(Calendar.MONTH, 3);
        int maximum = maximumCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        maximumCalendar.set(Calendar.DAY_OF_MONTH, maximum);
        ReserveHourlyFragment.this.maximumCalendar = maximumCalendar;

        mMcvOAMeetingRoomHourly.setTopbarVisible(false);
        mMcvOAMeetingRoomHourly.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        mMcvOAMeetingRoomHourly.state().edit().setCalendarDisplayMode(CalendarMode.WEEKS)
                .setMinimumDate(minimumCalendar)
                .setMaximumDate(maximumCalendar)
                .setFirstDayOfWeek(Calendar.SUNDAY)//一周的第一天
                .commit();
        mMcvOAMeetingRoomHourly.setWeekDayLabels(new CharSequence[]{"", "", "", "", "", "", ""});// 不显示周几
        mMcvOAMeetingRoomHourly.setSelectionColor(android.R.color.transparent);// 不要背景
        mMcvOAMeetingRoomHourly.setShowOtherDates(MaterialCalendarView.SHOW_OUT_OF_RANGE);// 显示上一个月和下一个月
        TodayDayViewDecorator todayDayViewDecorator = new TodayDayViewDecorator(getContext());
        SelectedDayViewDecorator selectedDayViewDecorator = new SelectedDayViewDecorator(getContext(), mMcvOAMeetingRoomHourly, true);
        mMcvOAMeetingRoomHourly.addDecorators(todayDayViewDecorator, selectedDayViewDecorator);

        mSltCalendar = mCalendar;

        mMcvOAMeetingRoomHourly.setCurrentDate(mSltCalendar);
        mMcvOAMeetingRoomHourly.setSelectedDate(mSltCalendar);
        mTvDateTitle.setText(DateUtils.changeMonthStrCN(mSltCalendar.getTimeInMillis()));
        updateArrow(false);

        mSvContainer = (ScrollView) findViewById(R.id.sv_container);
        mRoomTimeLayout = (HourlyTimeLayout) findViewById(R.id.layout_room_time);
        mDragLayout = (HourlyDragLayout) findViewById(R.id.frag_hourly_layout);
        mIvBg = (ImageView) findViewById(R.id.iv_bg);
        mIvLineTop = (ImageView) findViewById(R.id.iv_line_top);
        mIvIconTop = (ImageView) findViewById(R.id.iv_icon_top);
        mIvLineBottom = (ImageView) findViewById(R.id.iv_line_bottom);
        mIvIconBotton = (ImageView) findViewById(R.id.iv_icon_bottom);
        mTvTotalPrice = (TextView) findViewById(R.id.tv_price);
        mTvTimesDesc = (TextView) findViewById(R.id.tv_times_desc);
        mBtnNextStep = (SubmitMaterialButton) findViewById(R.id.smb_confirm);

        mTvOpenDate = (TextView) findViewById(R.id.tv_open_date);
        mTvResidueCount = (TextView) findViewById(R.id.tv_residue_count);
        mEtChooseCount = (EditText) findViewById(R.id.et_choose_count);
        mEtChooseCount.clearFocus();
        mIvCountDecrease = (ImageView) findViewById(R.id.iv_count_decrease);
        mIvCountIncrease = (ImageView) findViewById(R.id.iv_count_increase);

        mBtnNextStep.setIdleText(getString(R.string.next));
        mBtnNextStep.setDiasbleText(getString(R.string.next));

        mProgress = new UiProgress(getActivity(), this);
        mProgress.setThemeColor(R.color.sdk_color_001);
        mProgress.attach(frameRoot, null);
        mProgress.loading();

        initTimeLayout();

        mMcvOAMeetingRoomHourly.post(() -> {
            if (getContext() == null || isFinishing() || !isAdded()) {
                return;
            }

            int tileWidth = mMcvOAMeetingRoomHourly.getWidth() / 7;

            mMcvOAMeetingRoomHourly.setTileHeight(tileWidth);
            mMcvOAMeetingRoomHourly.setTileWidth(tileWidth);
            mMcvOAMeetingRoomHourly.invalidateDecorators();
        });
    }

    private void initTimeLayout() {
        mList = new ArrayList<>();
        for (int i = 0; i < 48; i++) {
            ReservationTimeModel reservationTimeModel = new ReservationTimeModel();

            boolean isDivideByTwo = i % 2 == 0;
            String desc = isDivideByTwo ? StringFog.decrypt("") : StringFog.decrypt("");
            reservationTimeModel.setTime(String.format(desc, FormatUtils.getFormatNum2((int) (i * 0.5))));// 主标题
            reservationTimeModel.setVisible(true);
            reservationTimeModel.setDesc(null);
            reservationTimeModel.setDate(System.currentTimeMillis());
            mList.add(reservationTimeModel);
        }

        mRoomTimeLayout.setList(mList);
    }

    private void updateArrow(boolean isUp) {
        Drawable drawable = ContextCompat.getDrawable(getContext(),  isUp ? R.drawable.reservation_up_btn : R.drawable.reservation_down_btn);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvDateTitle.setCompoundDrawables(null, null, drawable, null);
        mTvDateTitle.setCompoundDrawablePadding(StaticUtils.dpToPixel(4));
    }

    private void initHandler(){
        mResourceReserveHandler = new ResourceReserveHandler(getActivity()) {
            @Override
            public void cancel(Request request) {
                request.cancel();
            }

            @Override
            public void call(Request request) {
                ReserveHourlyFragment.this.executeRequest(request);
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                onRequestComplete(request, response);
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                switch (request.getId()) {
                    case 9:
                        if (errorCode == 10002 || errorCode == 10003 || errorCode == 10013) {
                            RentalUtils.showTipDialog(ReserveHourlyFragment.this.getContext(), errorDescription);
                        } else {
                            ToastManager.show(ReserveHourlyFragment.this.getContext(), errorDescription);
                        }

                        mBtnNextStep.updateState(1);
                        return true;
                    case 118:
                        mProgress.error(errorDescription, ReserveHourlyFragment.this.getString(R.string.retry));
                        return true;
                }

                mRulesSparseArray.clear();
                mRules.clear();
                return false;
            }

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
                switch (restState) {
                    case RUNNING:
                        // 显示加载进度
                        if (request.getId() == 9) {
                            mBtnNextStep.updateState(2);
                        } else if (request.getId() == 118) {
                            mProgress.loading();
                        }
                        break;
                    case QUIT:
                        if (request.getId() == 118) {
                            mProgress.networkNo();
                        }
                        break;
                    case DONE:
                        if (request.getId() == 9) {
                            mBtnNextStep.updateState(1);
                        }
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }
        };
    }

    private void initData() {
        if (null == mRentalSiteDTO) {
            return;
        }

        mRentalSiteId = mRentalSiteDTO.getRentalSiteId();

        mRentalSiteDTO.getNotice();
        //支付方式
        if (mRentalSiteDTO.getPayMode() != null)
            mPayMode = mRentalSiteDTO.getPayMode();
        //获取价格类型
        if (CollectionUtils.isNotEmpty(mRentalSiteDTO.getSitePriceRules()))
            mPriceType = mRentalSiteDTO.getSitePriceRules().get(0).getPriceType();
        mNeedPay = (mRentalSiteDTO.getNeedPay() == null ? false : (mRentalSiteDTO.getNeedPay().byteValue() == NormalFlag.NEED.getCode() ? true : false));

        //禁用状态
        isAllowRent = TrueOrFalseFlag.TRUE.getCode().equals(mRentalSiteDTO.getAllowRent());

        double rentalStep = mRentalSiteDTO.getRentalStep() == null ? 0 : mRentalSiteDTO.getRentalStep().doubleValue();//最小预订时间
        //最小时间点的限制
        mMinTimeLimit = Math.max(mMinTimeLimit, (int)(rentalStep * 2));
        mDragLayout.setMinTimeLimit(mMinTimeLimit);

        updateChooseCountUI();

        loadDataFromRemote(0);
    }

    /** 更新--选择数量View UI */
    private void updateChooseCountUI() {
        if (isShowChooseCount) {
            mChooseCountContainer.setVisibility(View.VISIBLE);
            mTvResidueCount.setVisibility(View.GONE);
            mEtChooseCount.setText(StringFog.decrypt(""));
            mEtChooseCount.setSelection(mEtChooseCount.getText().length());
        } else {
            mChooseCountContainer.setVisibility(View.GONE);
        }
    }

    private void updateTotalPrice(String totalPrice) {
        mTvTotalPrice.setText(totalPrice);
    }

    private void initListener() {
        mBtnNextStep.setOnClickListener(mMildClickListener);
        mIvCountDecrease.setOnClickListener(mClickListener);
        mIvCountIncrease.setOnClickListener(mClickListener);
        mEtChooseCount.addTextChangedListener(textWatcher);
        mTvDateTitle.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                showDetailDatePopupWindow();
            }
        });

        mMcvOAMeetingRoomHourly.setOnMonthChangedListener((widget, date) -> {
            if (null != date) {
                updateTitileByDate(date.getDate());
            }
        });

        mMcvOAMeetingRoomHourly.setOnDateChangedListener((widget, date, dateSelected) -> {
            Calendar calendar = date.getCalendar();

            if (mSltCalendar.equals(calendar)) {
                return;
            }

            mSltCalendar = calendar;
            invalidateDecorators();

            loadDataFromRemote(DateUtils.getDayMinTimes(mSltCalendar.getTimeInMillis()));
        });

        mRoomTimeLayout.setOnItemClickListener(start -> {
            int size = mEndTimes - mStartTimes;
            if (size <= 0) {
                size = 1;
            }
            mStartTimes = start;
            mEndTimes = start + size;//点击后选择同样时间长度的区域
            if (mEndTimes > mList.size()) {
                mEndTimes = mList.size();
            }
            ReservationTimeModel model = mList.get(start);
            if (model == null || model.getDesc() == null || !model.getDesc().equals(getStaticString(R.string.reserve_reserved))) {
                mDragLayout.setSelectTimes(mStartTimes, mEndTimes);
                return;
            }
            if (!OrganizationHelper.isPM()) {
                return;
            }
            StringBuilder stringBuilder = new StringBuilder();
            try {
                stringBuilder.append(DateUtils.getYearMonthDay(mSltCalendar.getTimeInMillis()));
                RentalSiteRulesDTO rentalSiteRulesDTO = GsonHelper.fromJson(model.getTag(), RentalSiteRulesDTO.class);
                if (rentalSiteRulesDTO != null) {
                    if (rentalSiteRulesDTO.getBeginTime() != null && rentalSiteRulesDTO.getEndTime() != null) {
                        stringBuilder.append(" ")
                                .append(DateUtils.getHourAndMinTime(rentalSiteRulesDTO.getBeginTime()))
                                .append(StringFog.decrypt(""))
                                .append(DateUtils.getHourAndMinTime(rentalSiteRulesDTO.getEndTime()));
                    }
                    panelTitle = stringBuilder.toString();
                    mResourceReserveHandler.getRentalOrderByRuleId(rentalSiteRulesDTO.getId(), mRentalSiteId, rentalSiteRulesDTO.getBeginTime(), rentalSiteRulesDTO.getEndTime());
                }
            }catch (Exception e) {
                e.printStackTrace();
            }


        });

        mDragLayout.setOnSelectListener((selectStart, selectEnd) -> {
            mStartTimes = selectStart;
            mEndTimes = selectEnd;
            ELog.e(StringFog.decrypt(""), selectStart + StringFog.decrypt("") + selectEnd);
            mRoomTimeLayout.setSelectTimes(mStartTimes, mEndTimes);
            boolean isSelectedVisible = isInVisible(selectStart, selectEnd);
            if (isSelectedVisible) {
                mIvBg.setBackgroundColor(mDragBgBlue);
                mIvLineTop.setBackgroundColor(mDragLineBlue);
                mIvLineBottom.setBackgroundColor(mDragLineBlue);
                mIvIconTop.setImageResource(R.drawable.handle_normal);
                mIvIconBotton.setImageResource(R.drawable.handle_normal_down);
            } else {
                mIvBg.setBackgroundColor(mDragBgRed);
                mIvLineTop.setBackgroundColor(mDragLineRed);
                mIvLineBottom.setBackgroundColor(mDragLineRed);
                mIvIconTop.setImageResource(R.drawable.handle_error);
                mIvIconBotton.setImageResource(R.drawable.handle_error_down);
            }

            updateSelectedCell(isSelectedVisible);
        });
    }

    private void updateSelectedCell(boolean isVisible) {
        mSelectedList = getSelectedModel();

        mSelectedSiteSparseArray.clear();
        mRulesSparseArray.clear();
        mRules.clear();

        if (CollectionUtils.isNotEmpty(mSelectedList)) {
            for (ReservationTimeModel model : mSelectedList) {
                activeScheduleEvent(model.getTag());
            }
        } else {
            mTvTimesDesc.setText("");
            updateTotalPrice(String.valueOf(0));
        }

        selectBtnStatus(isVisible);
    }

    private void activeScheduleEvent(String tag){
        if (TextUtils.isEmpty(tag)) {
            return;
        }

        mRentalSiteRulesDTO = GsonHelper.fromJson(tag, RentalSiteRulesDTO.class);
        // 保存选择
        mSelectedSiteSparseArray.put(mRentalSiteRulesDTO.getId(), mRentalSiteRulesDTO);

        // 更新规格最大值
        updateResourceMaxCount();

        updateChooseCount(mRentalSiteRulesDTO, 1);
    }

    private List<ReservationTimeModel> getSelectedModel() {
        List<ReservationTimeModel> list = new ArrayList<>();
        int startTimes = mStartTimes;
        int endTimes = mEndTimes;
        if (startTimes < 0 || endTimes < 0) {
            return list;
        }
        for (int i = startTimes; i < endTimes; i++) {
            ReservationTimeModel model = mList.get(i);
            if (!TextUtils.isEmpty(model.getTag())) {
                list.add(model);
            }
        }

        return list;
    }
    private boolean isInVisible(int startTimes, int endTimes) {
        if (startTimes < 0 || endTimes < 0) {
            return false;
        }
        for (int i = startTimes; i <= endTimes - 1; i++) {
            ReservationTimeModel model = mList.get(i);
            if (!model.isVisible()) {
                return false;
            }
        }
        return true;
    }

    private String panelTitle = "";
    private void showDetailDatePopupWindow() {
        Calendar calendar = mMcvOAMeetingRoomHourly.getCurrentDate().getCalendar();

        if (null == mDatePopupWindow) {
            mDatePopupWindow = (ResourceDetailDatePopupWindow) new XPopup.Builder(getContext())
                    .atView(mSpace)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow(BasePopupView popupView) {
                            updateArrow(true);
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            updateArrow(false);

                            Calendar calendar = mDatePopupWindow.getMcvMonthly().getSelectedDate().getCalendar();

                            boolean isSampleday = ReserveUtils.isSampleday(mSltCalendar.getTimeInMillis(), calendar.getTimeInMillis());
                            if (isSampleday) {
                                return;
                            }

                            // 更新一下日历
                            mMcvOAMeetingRoomHourly.setSelectedDate(calendar);

                            invalidateDecorators();

                            mMcvOAMeetingRoomHourly.setCurrentDate(calendar);
                            updateTitileByDate(mMcvOAMeetingRoomHourly.getCurrentDate().getDate());

                            mSltCalendar = calendar;

                            loadDataFromRemote(DateUtils.getDayMinTimes(mSltCalendar.getTimeInMillis()));
                        }
                    })
                    .asCustom(new ResourceDetailDatePopupWindow(getActivity()));
        }

        mDatePopupWindow.setCalendar(minimumCalendar, maximumCalendar, calendar, mSltCalendar);
        mDatePopupWindow.show();
    }

    private void invalidateDecorators() {
        mMcvOAMeetingRoomHourly.removeCallbacks(invalidateDecoratorsRunnable);
        mMcvOAMeetingRoomHourly.post(invalidateDecoratorsRunnable);
    }

    private Runnable invalidateDecoratorsRunnable = new Runnable() {
        @Override
        public void run() {
            mMcvOAMeetingRoomHourly.invalidateDecorators();
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mMcvOAMeetingRoomHourly != null) {
            mMcvOAMeetingRoomHourly.removeCallbacks(invalidateDecoratorsRunnable);
        }
    }

    private void updateTitileByDate(Date date) {
        String date2Month = DateUtils.changeMonthStrCN(date.getTime());
        String text = mTvDateTitle.getText().toString().trim();

        if (TextUtils.isEmpty(text) || !date2Month.equals(text)) {
            mTvDateTitle.setText(date2Month);
        }
    }

    /** 数量加减点击 */
    private View.OnClickListener mClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_count_decrease) { // 减一
                if (!checkScheduleEventSelected()) {
                    return;
                }

                Editable edit = mEtChooseCount.getText();
                if (null == edit) {
                    return;
                }

                String countStr = mEtChooseCount.getText().toString();
                mSelectedCount = Long.parseLong(Utils.isNullString(countStr) ? StringFog.decrypt("") : countStr);
                // 选择的数量<=1，不允许减少
                if (mSelectedCount <= 1) {
                    return;
                }
                updateChooseCount(mRentalSiteRulesDTO, --mSelectedCount);

            } else if (v.getId() == R.id.iv_count_increase) { // 加一
                if (!checkScheduleEventSelected()) {
                    return;
                }

                Editable edit = mEtChooseCount.getText();
                if (null == edit) {
                    return;
                }

                String countStr = mEtChooseCount.getText().toString();
                mSelectedCount = Long.parseLong(Utils.isNullString(countStr) ? StringFog.decrypt("") : countStr);
                // 选择数量>=最大值，不允许增加
                if (mSelectedCount >= maxCount) {
                    return;
                }

                updateChooseCount(mRentalSiteRulesDTO, ++mSelectedCount);
            }
        }
    };

    private boolean checkScheduleEventSelected(){
        if (CollectionUtils.isEmpty(mSelectedList)) {
            ToastManager.showToastShort(getContext(), R.string.resource_reservation_blank_time);
            return false;
        }

        return true;
    }

    private void updateChooseCount(RentalSiteRulesDTO siteRules, long count) {
        mSelectedCount = count;
        if (null != mEtChooseCount) {
            mEtChooseCount.setText(String.valueOf(count));
            mEtChooseCount.setSelection(mEtChooseCount.getText().length());
        }

        if (null != siteRules && null != siteRules.getId() ) {
            if (mRulesSparseArray.indexOfKey(siteRules.getId()) < 0) {
                RentalBillRuleDTO ruleDTO = new RentalBillRuleDTO();
                ruleDTO.setRuleId(siteRules.getId());
                mRulesSparseArray.put(ruleDTO.getRuleId(), ruleDTO);
            }
        }

        boolean empty = 0 == mRulesSparseArray.size();
        mTvResidueCount.setVisibility(empty ? View.GONE : View.VISIBLE);

        mTvTimesDesc.setText(ReserveUtils.getTimeStr(mSelectedSiteSparseArray));

        if (mIsVip) {
            mTvResidueCount.setText(getString(R.string.resource_reservation_remain_count, maxCount - count));
        } else {
            mTvResidueCount.setText(getString(R.string.residue_count, maxCount));
        }

        // 更新总价
        calculateTotalPrice(count);
        updateTotalPrice(DECIMAL_FORMAT.format(mTotalPrice));
    }


    private void calculateTotalPrice(long count) {
        mTotalPrice = 0d;
        int rulesSize = mRulesSparseArray.size();
        for (int i = 0; i < rulesSize; i++) {
            // 获取原始数据，按id升序排序
            RentalBillRuleDTO ruleDTO = mRulesSparseArray.valueAt(i);
            if (null == ruleDTO) {
                continue;
            }

            ruleDTO.setRentalCount((double) count);

            if (null == ruleDTO.getRuleId()) {
                continue;
            }

            RentalSiteRulesDTO mRentalSiteRulesDTO = mSelectedSiteSparseArray.get(ruleDTO.getRuleId());
            if (null == mRentalSiteRulesDTO) {
                continue;
            }

            if (mRentalSiteRulesDTO.getPrice() == null) {
                continue;
            }

            if (mPriceType == null || mPriceType != (byte) 1) {
                mTotalPrice = ArithHelper.add(mTotalPrice, ruleDTO.getRentalCount().doubleValue() * mRentalSiteRulesDTO.getPrice().doubleValue());
                continue;
            }
            Byte priceUnitType = mRentalSiteRulesDTO.getPriceUnitType();//平日时间段的价格类型
            //平日价格
            double workdayPrice = mRentalSiteRulesDTO.getWorkdayPrice() == null ? 0d : mRentalSiteRulesDTO.getWorkdayPrice().doubleValue();
            double initiatePrice = mRentalSiteRulesDTO.getInitiatePrice() == null ? 0d : mRentalSiteRulesDTO.getInitiatePrice().doubleValue();
            //是否是 每个小时
            boolean hourPriceUnit = priceUnitType != null && priceUnitType.equals(RentalPriceUnitType.HOUR.getCode());
            //若是每小时价格则每半小时 = 小时价格 / 2
            if (hourPriceUnit) {
                workdayPrice = workdayPrice * 0.5;
                initiatePrice = initiatePrice * 0.5;
            }
            //第一个时间段用工作日价格
            if (i == 0) {
                mTotalPrice = ruleDTO.getRentalCount() * workdayPrice;
                continue;
            }
            //如果时间价格类型为 每小时 则第二段时间段重复计算工作日（每小时的第二个半小时）
            if (hourPriceUnit && i == 1) {
                mTotalPrice = ArithHelper.add(mTotalPrice, ruleDTO.getRentalCount() * workdayPrice);
                continue;
            }
            mTotalPrice = ArithHelper.add(mTotalPrice, ruleDTO.getRentalCount() * initiatePrice);
        }
        if (mNeedPay) {
            addDiscountToTotalPrice();
        } else {
            mTotalPrice = 0d;
        }
    }
    /**
     * 是否需要给总价添加优惠
     */
    private void addDiscountToTotalPrice() {
        if (null == mDiscountType) {
            return;
        }

        if (DiscountType.fromCode(mDiscountType) == DiscountType.FULL_MOENY_CUT_MONEY) {
            if (mTotalPrice >= mFullPrice) {
                mTotalPrice = ArithHelper.sub(mTotalPrice, mCutPrice);
            }
        }

        // 总价小于0，按0处理
        if (mTotalPrice < 0) {
            mTotalPrice = 0d;
        }
    }

    // 资源最大值
    private long maxCount = 0;
    private void updateResourceMaxCount() {

        maxCount = 1;

        boolean isFirts = true;
        int size = mSelectedSiteSparseArray.size();
        for (int i = 0; i < size; i++) {
            RentalSiteRulesDTO rules = mSelectedSiteSparseArray.valueAt(i);
            if (null == rules || null == rules.getCounts()) {
                continue;
            }

            if (isFirts) {
                isFirts = false;
                // 第一次从sparseArray取数据，直接赋值
                maxCount = rules.getCounts().longValue();
            } else {
                // 从sparseArray 取出来的数据，按id升序排列
                // 找最小值
                if (rules.getCounts() < maxCount) {
                    maxCount = rules.getCounts().longValue();
                }
            }
        }
    }

    private int mStartTimes = -1;
    private int mEndTimes = -1;
    private int mMinTimeLimit = 1;

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.smb_confirm) {

                if (!checkScheduleEventSelected()) {
                    return;
                }

                if (mSelectedCount == 0) {
                    ToastManager.showToastShort(getContext(), R.string.resource_reservation_blank_select_count);
                    return;
                }

                if (!isAllowRent && !RentalUtils.accessStrategy(getContext())) {
                    return;
                }

                mRules.clear();

                int rulesSize = mRulesSparseArray.size();
                for (int i = 0; i < rulesSize; i++) {
                    // 获取原始数据，按id升序排序
                    RentalBillRuleDTO ruleDTO = mRulesSparseArray.valueAt(i);
                    mRules.add(ruleDTO);
                }

                List<Long> hours = new ArrayList<>();

                for (ReservationTimeModel model : mSelectedList) {
                    String tag = model.getTag();
                    mRentalSiteRulesDTO = GsonHelper.fromJson(tag, RentalSiteRulesDTO.class);

                    if (mRentalSiteRulesDTO.getBeginTime() != null) {
                        hours.add(mRentalSiteRulesDTO.getBeginTime());
                    }

                    if (mRentalSiteRulesDTO.getEndTime() != null) {
                        hours.add(mRentalSiteRulesDTO.getEndTime());
                    }
                }
                Object[] array = hours.toArray();
                Arrays.sort(array);

                mResourceReserveHandler.confirm(mRentalSiteDTO.getRentalSiteId(), mRules, mRentalType, mPackageName, ResourceStaticHelper.mResourceType, mSceneType, mRentalSiteRulesDTO.getRuleDate());
            }
        }
    };

    /** 监听输入框变化 */
    private TextWatcher textWatcher = new TextWatcher() {
        long beforeCount = 0;
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // 记住文本变化之前的值
            String s = charSequence.toString();
            if (Utils.isNullString(s)) {
                s = StringFog.decrypt("");
            }
            beforeCount = Long.parseLong(s);
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // 文本变化之后的值
            String s1 = editable.toString();
            if (Utils.isNullString(s1)) {
                s1 = StringFog.decrypt("");
            }
            long afterCount = Long.parseLong(s1);

            // 输入框为空，初始化价格
            if (Utils.isNullString(editable.toString())) {
                updateChooseCount(mRentalSiteRulesDTO, 0);
            }

            // 输入值没变化，直接返回
            if (beforeCount == afterCount) {
                return;
            }

            if (CollectionUtils.isEmpty(mSelectedList)) {
                updateChooseCount(null, 0);
                return;
            }

            if (afterCount <= 1) {
                afterCount = 1;
            }

            if (afterCount >= maxCount) {
                afterCount = maxCount;
            }

            updateChooseCount(mRentalSiteRulesDTO, afterCount);

        }
    };

    private void selectBtnStatus(boolean isEnable) {
        if (null == mBtnNextStep) {
            return;
        }
        mBtnNextStep.updateState(isEnable ? 1 : 0);
    }

    private boolean isFirstUpdateUi = true;
    private void updateReserveUI() {
        mSvContainer.post(() -> {
            // 设置容器高度
            mDragLayout.setScreenHeight(mSvContainer.getHeight());

            mRoomTimeLayout.setList(mList);
            mDragLayout.setList(mList);
            mDragLayout.setSelectTimes(mStartTimes, mEndTimes);
            if (isFirstUpdateUi) {
                isFirstUpdateUi = false;
                mRoomTimeLayout.setStartCurrentIndex();
            }

            mProgress.loadingSuccess();
        });
    }

    private void loadDataFromRemote(long millis) {
        if (millis <= 0) {
            millis = mCalendar.getTimeInMillis();
        }

        mResourceReserveHandler.loadSiteDataFromRemote(mRentalType, mRentalSiteId, millis, mPackageName, null, ResourceStaticHelper.mResourceType, mSceneType);
    }

    private boolean isShowChooseCount;
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()){
            case 118:
                FindRentalSiteDayStatusCommandResponse dayStuatusResponse = ((RentalFindRentalSiteDayStatusRestResponse) response).getResponse();

                if (dayStuatusResponse != null && CollectionUtils.isNotEmpty(dayStuatusResponse.getDayTimes())) {
                    if (dayStuatusResponse.getDiscountType() != null) {
                        mDiscountType = dayStuatusResponse.getDiscountType();
                    }
                    if (dayStuatusResponse.getFullPrice() != null) {
                        mFullPrice = dayStuatusResponse.getFullPrice().doubleValue();
                    }
                    if (dayStuatusResponse.getCutPrice() != null) {
                        mCutPrice = dayStuatusResponse.getCutPrice().doubleValue();
                    }

                    // 是否显示选择数量
                    Double resourceCounts = dayStuatusResponse.getResourceCounts();
                    isShowChooseCount = resourceCounts != null && resourceCounts > 1 && null != mRentalSiteDTO.getMultiUnit() && mRentalSiteDTO.getMultiUnit() == 1;
                    // 更新UI
                    updateChooseCountUI();

                    updateTotalPrice(StringFog.decrypt(""));
                    selectBtnStatus(false);

                    RentalSiteDayRulesDTO dayRulesDTO = dayStuatusResponse.getSiteDay();
                    if (dayRulesDTO != null) {
                        layoutCellByHour(dayRulesDTO);
                    }
                }

                mProgress.loadingSuccess();
                break;
            case 400:
                RentalOrderDTO order = ((RentalGetRentalOrderByRuleIdRestResponse) response).getResponse();
                if (order != null && order.getIsRelatedMeeting() != null) {
                    showOrderSimpleInfo(panelTitle, GsonHelper.toJson(order));
                }
                break;
            case 9:
                selectBtnStatus(true);
                RentalBillDTO rentalBillDTO = ((RentalAddRentalBillRestResponse) response).getResponse();

                if (!RentalUtils.isRentFlag(getActivity(), rentalBillDTO.getStatus(), this)) {
                    return;
                }

                ArrayList<Long> rulesIds = new ArrayList<>();
                for (ReservationTimeModel modelTemp : mSelectedList) {
                    String tag = modelTemp.getTag();
                    RentalSiteRulesDTO rentalSiteRulesDTO = GsonHelper.fromJson(tag, RentalSiteRulesDTO.class);
                    rulesIds.add(rentalSiteRulesDTO.getId());
                }
                if (mIsVip) {
                    OrderConfirmActivity.actionActivity(getContext(), GsonHelper.toJson(rentalBillDTO), mRentalType);
                } else {
                    if (getActivity() != null) {
                        com.taltevo.android.vendor.module.rental.activity.OrderConfirmActivity.actionActivity(getContext(), rentalBillDTO, rulesIds, mRentalSiteId, mPayMode, mRentalType, GsonHelper.toJson(mRentalSiteDTO));
                    }
                }

                break;

            default:
                break;
        }
    }

    // 按小时预约
    private void layoutCellByHour(RentalSiteDayRulesDTO dayRulesDTO) {
        Long date;
        if (dayRulesDTO.getRentalDate() == null) {
            date = DateUtils.getDayMinTimes(System.currentTimeMillis());
        } else {
            date = dayRulesDTO.getRentalDate();
        }

        // 先将所有时间片段置为不可预约
        for (ReservationTimeModel model : mList) {
            model.setDate(date);
            model.setVisible(false);
            model.setTag(null);
            model.setDesc(null);
        }

        // 有规则的，正常显示
        if (CollectionUtils.isNotEmpty(dayRulesDTO.getSiteRules())) {
            for (RentalSiteRulesDTO rulesDTO : dayRulesDTO.getSiteRules()) {
                if (rulesDTO == null || null == rulesDTO.getBeginTime() || null == rulesDTO.getEndTime()) {
                    continue;
                }
                Long begin = rulesDTO.getBeginTime();
                Long end = rulesDTO.getEndTime();

                int indexStart = ReserveUtils.getIndex(begin, date);
                int indexEnd = ReserveUtils.getIndex(end, date);
                int status = ReserveUtils.getStatus(rulesDTO);

                final String tag = GsonHelper.toJson(rulesDTO);
                if (indexStart >= mList.size()) {
                    continue;
                }
                for (int index = indexStart; index < Math.min(indexEnd, mList.size()); index++) {
                    ReservationTimeModel model = mList.get(index);
                    model.setTag(tag);

                    String desc = "";
                    boolean visible = true;
                    switch (status) {
                        case 1: // 可预约
                            desc = "";
                            visible = true;
                            break;
                        case 2: // 已预约
                            desc = getString(R.string.reserve_reserved);
                            visible = false;
                            break;
                        default:
                            desc = "";
                            visible = false;
                            break;
                    }

                    model.setRuleId(rulesDTO.getId());
                    model.setVisible(visible);
                    model.setDesc(desc);

                }
            }
        }

        updateReserveUI();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppManager.addActivity(getActivity());
    }

    @Override
    public void todoAfterEmpty() {
    }

    @Override
    public void todoAfterError() {
        loadDataFromRemote(DateUtils.getDayMinTimes(mSltCalendar.getTimeInMillis()));
    }

    @Override
    public void todoAfterNetworkBlocked() {
        loadDataFromRemote(DateUtils.getDayMinTimes(mSltCalendar.getTimeInMillis()));
    }

    private void showOrderSimpleInfo(String title, String orderInfo) {
        Bundle args = new Bundle();
        args.putString(StringFog.decrypt(""), title);
        args.putString(StringFog.decrypt(""), orderInfo);
        new PanelHalfDialog.Builder(getActivity())
                .setDraggable(true)
                .setOutsideTouchable(true)
                .setPanelFragmentBuilder(ReserveOrderSimpleInfoFragment.newBuilder(args))
                .setOnDialogStatusListener(null)
                .show();
    }
}
