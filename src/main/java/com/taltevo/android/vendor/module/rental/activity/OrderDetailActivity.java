package com.taltevo.android.vendor.module.rental.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.core.data.BasePreferences;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.pay.PaymentNotifyEvent;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.sdk.widget.countdownview.CountdownView;
import com.taltevo.android.sdk.widget.panel.dialog.PanelHalfDialog;
import com.taltevo.android.utils.ACache;
import com.taltevo.android.utils.AppManager;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.ReminderUtils;
import com.taltevo.android.utils.RomUtils;
import com.taltevo.android.utils.TimeUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.common.TextPreviewActivity;
import com.taltevo.android.vendor.modual.park.util.OrganizationHelper;
import com.taltevo.android.vendor.modual.workflow.view.BaseItemView;
import com.taltevo.android.vendor.modual.workflow.view.PictureView;
import com.taltevo.android.vendor.module.rental.R;
import com.taltevo.android.vendor.module.rental.RentalUtils;
import com.taltevo.android.vendor.module.rental.ResourceReserveHandler;
import com.taltevo.android.vendor.module.rental.event.FinishFlowCaseEvent;
import com.taltevo.android.vendor.module.rental.form.FormController;
import com.taltevo.android.vendor.module.rental.fragment.CheckAttachmentFragment;
import com.taltevo.android.vendor.module.rental.panel.RemarkPanelFragment;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.customsp.rest.customsp.rentalv2.FindEvaluationByOrderIdRequest;
import com.taltevo.customsp.rest.customsp.rentalv2.RentalCancelRentalBillRestResponse;
import com.taltevo.customsp.rest.customsp.rentalv2.RentalFindEvaluationByOrderIdRestResponse;
import com.taltevo.customsp.rest.customsp.rentalv2.RentalGetCancelOrderTipRestResponse;
import com.taltevo.customsp.rest.customsp.rentalv2.RentalGetRentalBillPayInfoV3RestResponse;
import com.taltevo.customsp.rest.customsp.rentalv2.RentalGetRentalOrderDetailRestResponse;
import com.taltevo.customsp.rest.rentalv2.AddRentalBillItemV3Response;
import com.taltevo.customsp.rest.rentalv2.BillAttachmentDTO;
import com.taltevo.customsp.rest.rentalv2.CancelResultType;
import com.taltevo.customsp.rest.rentalv2.FindEvaluationByOrderIdCommand;
import com.taltevo.customsp.rest.rentalv2.GroupVisitUseInfoDTO;
import com.taltevo.customsp.rest.rentalv2.InvoiceFlag;
import com.taltevo.customsp.rest.rentalv2.PayChannel;
import com.taltevo.customsp.rest.rentalv2.RentalBillDTO;
import com.taltevo.customsp.rest.rentalv2.RentalCustomFieldDTO;
import com.taltevo.customsp.rest.rentalv2.RentalGoodItem;
import com.taltevo.customsp.rest.rentalv2.RentalNumberDTO;
import com.taltevo.customsp.rest.rentalv2.RentalOrderDTO;
import com.taltevo.customsp.rest.rentalv2.RentalRecommendUser;
import com.taltevo.customsp.rest.rentalv2.RentalSiteFileDTO;
import com.taltevo.customsp.rest.rentalv2.RentalType;
import com.taltevo.customsp.rest.rentalv2.RentalV2ResourceType;
import com.taltevo.customsp.rest.rentalv2.SiteBillStatus;
import com.taltevo.customsp.rest.rentalv2.SiteItemDTO;
import com.taltevo.customsp.rest.rentalv2.UserEvaluationStatusEnum;
import com.taltevo.customsp.rest.rentalv2.admin.AttachmentType;
import com.taltevo.customsp.rest.rentalv2.admin.PayMode;
import com.taltevo.customsp.rest.yellowPage.AttachmentDTO;
import com.taltevo.officeauto.rest.meeting.MeetingSourceType;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.organization.VendorType;
import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.validation.constraints.NotNull;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailActivity extends BaseFragmentActivity {
    private static final String ORDER_ID_EXTRA_NAME = StringFog.decrypt("");
    private FrameLayout mRootContainer;
    private ScrollView mScrollView;
    private ImageView mIvAccessControlShow;
    private ImageView mIvSubmitInfoShow;
    private ImageView mIvReserveInfoShow;
    private ImageView mIvOrderInfoShow;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private SubmitTextView mTvCancelOrder;
    private SubmitTextView mTvShopping;
    private LinearLayout mInvoiceContainer;
    private MaterialButton mTvInvoice;
    private TextView mTvSiteName;
    private TextView mTvResourceName;
    private TextView mTvStatus;
    private CountdownView mTvCountdown;
    private TextView mTvCancel;
    private TextView mTvPay;
    private TextView mTvUseDetail;
    private TextView mTvSpec;
    private TextView mTvRefundAmount;
    private LinearLayout mLltRefundContainer;
    private TextView mTvMeetingName;
    private View mViewMeetingInfo;
    private Byte mPayMode;

    private TextView mTvAddSchedule;
    private String mOrderNo;

    private ArrayList<String> mListCalendaraTitle;
    private ArrayList<String> mListCalendaraDes;
    private ArrayList<Long> mListCalendaraStartTime;
    private ArrayList<Long> mListCalendaraEndTime;

    private String total;
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat(StringFog.decrypt(""));
    private final SimpleDateFormat FORMAT = new SimpleDateFormat(StringFog.decrypt(""), Locale.CHINA);

    private Long mOrderId;
    private boolean isAccessControlShow = true;
    private boolean isSubmitInfoShow = true;
    private boolean isReserveInfoShow = true;
    private boolean isOrderInfoShow = true;
    private boolean isOrderInfoChangeShow = true;
    private boolean isVisitOrderShow = true;
    private RentalOrderDTO mRentalOrderDTO;
    private RentalBillDTO mRentalBillDTO;
    private GroupVisitUseInfoDTO mGroupVisitUseInfoDTO;

    private UiProgress mProgress;

    private FormController mFormController;

    private RelativeLayout mRlForumTitle;
    private LinearLayout mllCustomFormContainer;
    private boolean isCustomFormShow = true;

    public static void actionActivity(Context context, Long orderId){
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(ORDER_ID_EXTRA_NAME, orderId);
        context.startActivity(intent);
    }

    public static void actionActivityForResult(Activity activity, Long orderId){
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra(ORDER_ID_EXTRA_NAME, orderId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reserve_layout_order_detail);
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();
        //把所有activity都关掉
        AppManager.finishAllActivity();
        AppManager.addActivity(this);

        Intent intent = getIntent();
        mOrderId = (Long) intent.getSerializableExtra(ORDER_ID_EXTRA_NAME);
        //VIPPARKING单独处理
        String type = intent.getStringExtra(StringFog.decrypt(""));
        if(!Utils.isNullString(type)&&type.equals(RentalV2ResourceType.VIP_PARKING.getCode())){
            // vip-parking 类型
            com.taltevo.android.vendor.module.rental.vipparking.OrderDetailActivity.actionActivity(this,mOrderId);
            finish();
        }

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initListener();

        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mOnRefreshListener.onRefresh();
    }

    @Override
    public boolean onHomeBackClick() {
        onBackPressed();
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 7:
                if (grantResults.length > 0) {
                    switch (SiteBillStatus.fromCode(mRentalBillDTO.getStatus())) {
                        case SUCCESS:
                            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                                addCalendarRemind();
                            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                                PermissionUtils.showPermissionDialog(R.string.flavor_app_name, this, 7);
                            }
                            break;
                        default:
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new FinishFlowCaseEvent());
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 访问网络数据
     */
    private void loadData(){
        mOnRefreshListener.onRefresh();
    }

    private void initView() {
        mRootContainer = findViewById(R.id.root_container);
        mScrollView = findViewById(R.id.content_container);
        mIvAccessControlShow = findViewById(R.id.access_control_show);
        mIvSubmitInfoShow = findViewById(R.id.submit_info_show);
        mIvReserveInfoShow = findViewById(R.id.reserve_info_show);
        mIvOrderInfoShow = findViewById(R.id.order_info_show);
        mSwipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mTvCancelOrder = findViewById(R.id.tv_cancel_order);
        mTvShopping = findViewById(R.id.tv_shopping);
        mInvoiceContainer = findViewById(R.id.invoice_container);
        mTvInvoice = findViewById(R.id.tv_invoice);
        mRlForumTitle = findViewById(R.id.custom_form_title_container);
        mllCustomFormContainer = findViewById(R.id.ll_custom_form_container);
        mProgress = new UiProgress(this, mUiProgressCallback);
        mProgress.attach(mRootContainer, mSwipeRefreshLayout);
        mProgress.loading();
    }

    private void initListener(){
        mTvCancelOrder.setOnClickListener(mMildClickListener);
        mTvShopping.setOnClickListener(mMildClickListener);
        mIvAccessControlShow.setOnClickListener(mMildClickListener);
        mIvSubmitInfoShow.setOnClickListener(mMildClickListener);
        mIvReserveInfoShow.setOnClickListener(mMildClickListener);
        mIvOrderInfoShow.setOnClickListener(mMildClickListener);
        mRlForumTitle.setOnClickListener(mMildClickListener);
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setEnabled(mScrollView.getScrollY() == 0);
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        mTvInvoice.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                if (mRentalOrderDTO != null && !Utils.isNullString(mRentalOrderDTO.getInvoiceUrl())) {
                    try {
                        UrlHandler.redirect(OrderDetailActivity.this, URLDecoder.decode(mRentalOrderDTO.getInvoiceUrl(), StringFog.decrypt("")));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void processRentalOrderDetail(RestResponseBase response) {
        mRentalOrderDTO = ((RentalGetRentalOrderDetailRestResponse) response).getResponse();

        if (mRentalOrderDTO != null) {
            mOrderNo = mRentalOrderDTO.getOrderNo();
            if (!Utils.isNullString(mRentalOrderDTO.getCustomObject())) {
                mRentalBillDTO = GsonHelper.fromJson(mRentalOrderDTO.getCustomObject(), RentalBillDTO.class);
                processOrderInfo();
                processInfoByStatus();

                updateMeetingInfoUi();
                processResourceInfo();
                processDoorInfo();
                processSubmitInfo();
                processUserInfo();
                updateCustomForms();
                processVisitConfirm();
                processInfoChange();

                if (mRentalBillDTO.getPayChannel() != null) {
                    PayChannel payChannel = PayChannel.fromCode(mRentalBillDTO.getPayChannel());
                    if (payChannel != null) {
                        switch (payChannel) {
                            case NORMAL_PAY:
                                findViewById(R.id.pay_mode_container).setVisibility(View.VISIBLE);
                                TextView tvPayMode = findViewById(R.id.tv_pay_mode);
                                tvPayMode.setText(R.string.individual_pay);
                                break;
                            case ENTERPRISE_PAY:
                            case ENTERPRISE_PAY_CHARGE:
                            case ENTERPRISE_PAY_COMPLETE:
                                findViewById(R.id.pay_mode_container).setVisibility(View.VISIBLE);
                                tvPayMode = findViewById(R.id.tv_pay_mode);
                                tvPayMode.setText(R.string.enterprises_pay);
                                break;
                        }
                    } else {
                        findViewById(R.id.pay_mode_container).setVisibility(View.GONE);
                    }
                } else {
                    findViewById(R.id.pay_mode_container).setVisibility(View.GONE);
                }
                String payTypeStr = mRentalBillDTO.getPayTypeStr();
                if (!Utils.isNullString(payTypeStr)) {
                    findViewById(R.id.pay_method_container).setVisibility(View.VISIBLE);
                    TextView tvPayMethod = findViewById(R.id.tv_pay_method);
                    tvPayMethod.setText(payTypeStr);
                } else {
                    findViewById(R.id.pay_method_container).setVisibility(View.GONE);
                }

                mPayMode = mRentalBillDTO.getPayMode();
                if (mPayMode != null && mRentalBillDTO.getStatus() != null && mPayMode.equals(PayMode.OFFLINE_PAY.getCode()) && mRentalBillDTO.getStatus() == SiteBillStatus.REFUNDING.getCode()
                        && !Utils.isNullString(mRentalBillDTO.getOfflinePayName())) {
                    StringBuilder sb = new StringBuilder(String.format(getString(R.string.reservation_refund_format), mRentalBillDTO.getOfflinePayName()));
                    String cellphone = mRentalBillDTO.getOfflinePayName();
                    if (!Utils.isNullString(mRentalBillDTO.getOfflinePayPhone())) {
                        sb.append(StringFog.decrypt(""));
                        sb.append(mRentalBillDTO.getOfflinePayPhone());
                        cellphone = mRentalBillDTO.getOfflinePayPhone();
                    }

                    sb.append(StringFog.decrypt(""));
                    mTvCancelOrder.setIdleText(sb.toString());
                    String finalCellphone = cellphone;
                    mTvCancelOrder.setOnClickListener(new MildClickListener() {
                        @Override
                        public void onMildClick(View v) {
                            DeviceUtils.call(OrderDetailActivity.this, finalCellphone);
                        }
                    });
                    findViewById(R.id.cancel_order_container).setVisibility(View.VISIBLE);
                    mTvShopping.setVisibility(View.GONE);
                }
            }

            Byte status = mRentalOrderDTO.getStatus();
            if (status != null && SiteBillStatus.fromCode(status) == SiteBillStatus.COMPLETE) {
                if (mRentalOrderDTO.getActualStartTime() != null && mRentalOrderDTO.getActualEndTime() != null) {
                    String value = getString(R.string.date_to_format, FORMAT.format(mRentalOrderDTO.getActualStartTime()), FORMAT.format(mRentalOrderDTO.getActualEndTime()));
                    mTvUseDetail.setText(value);
                }

                if (mRentalOrderDTO.getStartTime() != null) {
                    findViewById(R.id.subscribe_time_container).setVisibility(View.VISIBLE);
                    TextView tvSubscribeTime = findViewById(R.id.tv_subscribe_time);
                    tvSubscribeTime.setText(FORMAT.format(mRentalOrderDTO.getStartTime()));
                } else {
                    findViewById(R.id.subscribe_time_container).setVisibility(View.GONE);
                }
            } else {
                findViewById(R.id.subscribe_time_container).setVisibility(View.GONE);
            }
        }
    }

    private void updateCustomForms() {
        List<RentalCustomFieldDTO> forms = mRentalOrderDTO.getCustomField();
        if(CollectionUtils.isEmpty(forms)){
            mRlForumTitle.setVisibility(View.GONE);
        }else{
            mRlForumTitle.setVisibility(View.VISIBLE);
            mFormController = new FormController(OrderDetailActivity.this);
            mllCustomFormContainer.removeAllViews();
            mllCustomFormContainer.addView(mFormController.inflateLayout(forms, false));
        }
    }

    private void processInfoChange() {
        if (mRentalBillDTO.getOperateType() == null) {
            return;
        }

        try {
            findViewById(R.id.order_info_change_container).setVisibility(View.VISIBLE);
            inflateViewStub(R.id.viewstub_order_info_change_container);
            findViewById(R.id.order_info_change_show).setOnClickListener(mMildClickListener);

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        findViewById( R.id.llt_order_detail_operation_type).setVisibility(View.VISIBLE);
        String value = getString(R.string.edit);
        //取消情况
        if (mRentalBillDTO.getOperateType() == (byte) 2) {
            value = getString(R.string.cancel);
            if(mTvAddSchedule != null){
                mTvAddSchedule.setVisibility(View.GONE);
            }
        }
        ((TextView) findViewById( R.id.tv_order_detail_operation_type)).setText(value);

        if(mRentalBillDTO.getOperateTime() != null){
            findViewById( R.id.llt_order_detail_operation_time).setVisibility(View.VISIBLE);
            long time = 0;

            if (mRentalBillDTO.getOperateTime() == null) {
                time = 0;
            } else {
                time = mRentalBillDTO.getOperateTime();
            }
            String date = TimeUtils.getDefaultDisplay(time);
            ((TextView) findViewById( R.id.tv_order_detail_operation_time)).setText(date);
        }else{
            findViewById( R.id.llt_order_detail_operation_time).setVisibility(View.GONE);
        }

        if(!Utils.isNullString(mRentalBillDTO.getOperateDetail())){
            findViewById( R.id.llt_order_detail_operation_people).setVisibility(View.VISIBLE);
            ((TextView) findViewById( R.id.tv_order_detail_operation_people)).setText(mRentalBillDTO.getOperateDetail());
        }else{
            findViewById( R.id.llt_order_detail_operation_people).setVisibility(View.GONE);
        }

        if (!Utils.isNullString(mRentalBillDTO.getModifyUseDetail())) {
            ((TextView) findViewById( R.id.tv_order_detail_modify_content)).setText(mRentalBillDTO.getModifyUseDetail());
        }else{
            findViewById( R.id.llt_order_detail_modify_content).setVisibility(View.GONE);
        }

        if(mRentalBillDTO.getRefundAmount() != null){
            findViewById( R.id.llt_order_detail_refund_amount).setVisibility(View.VISIBLE);
            BigDecimal amount = mRentalOrderDTO.getRefundAmount();
            if (amount != null) {
                total = DECIMAL_FORMAT.format(amount);
                ((TextView) findViewById( R.id.tv_order_detail_refund_amount)).setText(getString(R.string.price_format, total));
            } else {
                ((TextView) findViewById( R.id.tv_order_detail_refund_amount)).setText(getString(R.string.price_format, mRentalBillDTO.getRefundAmount().toString()));
            }
        }else{
            findViewById(R.id.llt_order_detail_refund_amount).setVisibility(View.GONE);
        }

        if (mRentalBillDTO.getRefundOrderNo() != null) {
            ((TextView) findViewById(R.id.tv_order_detail_refund_order)).setText(mRentalBillDTO.getRefundOrderNo().toString());
        } else {
            ((TextView) findViewById(R.id.tv_order_detail_refund_order)).setText(R.string.none);
        }

        String remark = mRentalOrderDTO.getRemark();
        LinearLayout ll_remark = findViewById(R.id.ll_order_detail_remark);
        if(!TextUtils.isEmpty(remark)){
            ((TextView)findViewById(R.id.tv_order_detail_remark)).setText(remark);
            ll_remark.setVisibility(View.VISIBLE);
            ll_remark.setOnClickListener(mMildClickListener);
        }else{
            ll_remark.setVisibility(View.GONE);
        }



    }

    private void processVisitConfirm() {
        if (!Utils.isNullString(mRentalBillDTO.getCustomObject()) && mRentalBillDTO.getResourceType().equals(RentalV2ResourceType.GROUP_VISIT.getCode())) {
            inflateViewStub(R.id.viewstub_reserve_order_detail_visit);
            findViewById(R.id.iv_visit_order_show).setOnClickListener(mMildClickListener);
            mGroupVisitUseInfoDTO = GsonHelper.fromJson(mRentalBillDTO.getCustomObject(), GroupVisitUseInfoDTO.class);

            boolean isEmpty = false;
            if (!TextUtils.isEmpty(mGroupVisitUseInfoDTO.getChargeName())) {
                isEmpty = true;
                findViewById(R.id.reception_name_container).setVisibility(View.VISIBLE);
                TextView tvReceptionName = findViewById(R.id.tv_reception_name);
                tvReceptionName.setText(mGroupVisitUseInfoDTO.getChargeName());
            }

            if (!TextUtils.isEmpty(mGroupVisitUseInfoDTO.getChargePhone())) {
                isEmpty = true;
                findViewById(R.id.reception_phone_container).setVisibility(View.VISIBLE);
                TextView tvReceptionPhone = findViewById(R.id.tv_reception_phone);
                tvReceptionPhone.setText(mGroupVisitUseInfoDTO.getChargePhone());
            }

            if (!TextUtils.isEmpty(mGroupVisitUseInfoDTO.getVisitPlan())) {
                isEmpty = true;
                findViewById(R.id.visiting_arrangements_container).setVisibility(View.VISIBLE);
                TextView tvVisitingArrangements = findViewById(R.id.tv_visiting_arrangements);
                tvVisitingArrangements.setText(mGroupVisitUseInfoDTO.getVisitPlan());
                findViewById(R.id.visiting_arrangements_container).setOnClickListener(mMildClickListener);
            }

            if (!TextUtils.isEmpty(mGroupVisitUseInfoDTO.getRemark())) {
                isEmpty = true;
                findViewById(R.id.visiting_remarks_container).setVisibility(View.VISIBLE);
                TextView tvVisitingRemarks = findViewById(R.id.tv_visiting_remarks);
                tvVisitingRemarks.setText(mGroupVisitUseInfoDTO.getRemark());
                findViewById(R.id.visiting_remarks_container).setOnClickListener(mMildClickListener);
            }

            if (isEmpty) {
                findViewById(R.id.rlt_visit_order_container).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.rlt_visit_order_container).setVisibility(View.GONE);
                findViewById(R.id.llt_visit_order_container).setVisibility(View.GONE);
            }
        }
    }

    private void processOrderInfo() {
        inflateViewStub(R.id.viewstub_order_info_container);
        if (!Utils.isNullString(mRentalOrderDTO.getOrderNo())) {
            String value = mRentalOrderDTO.getOrderNo();
            TextView tvOrderNo = findViewById(R.id.tv_order_no);
            tvOrderNo.setText(value);
        } else {
            findViewById(R.id.order_no_container).setVisibility(View.GONE);
        }

        if (mRentalOrderDTO.getTotalAmount() != null) {
            BigDecimal amount = mRentalOrderDTO.getTotalAmount();
            total = DECIMAL_FORMAT.format(amount);
            TextView tvOrderAmount = findViewById(R.id.tv_order_amount);
            tvOrderAmount.setText(getString(R.string.price_format, total));
        } else {
            findViewById(R.id.order_amount_container).setVisibility(View.GONE);
        }

        if (mRentalBillDTO.getPaidPrice() != null) {
            BigDecimal amount = mRentalBillDTO.getPaidPrice();
            String value = DECIMAL_FORMAT.format(amount);
            TextView tvPayAmount = findViewById(R.id.tv_pay_amount);
            tvPayAmount.setText(getString(R.string.price_format, value));
        } else {
            findViewById(R.id.pay_amount_container).setVisibility(View.GONE);
        }

        if (mRentalOrderDTO.getCreateTime() != null) {
            Long value = mRentalOrderDTO.getCreateTime();
            TextView tvOrderTime = findViewById(R.id.tv_order_time);
            tvOrderTime.setText(FORMAT.format(value));
        } else {
            findViewById(R.id.order_time_container).setVisibility(View.GONE);
        }

    }

    private void processResourceInfo() {
        setViewStubVisibility(R.id.viewstub_pay_container, R.id.pay_container, View.VISIBLE);
        if (!Utils.isNullString(mRentalBillDTO.getResourceAddress())) {
            String value = mRentalBillDTO.getResourceAddress();
            mTvSiteName.setText(value);
        } else {
            findViewById(R.id.tv_resource_address_tag).setVisibility(View.GONE);
            mTvSiteName.setVisibility(View.GONE);
        }

        if (!Utils.isNullString(mRentalBillDTO.getSiteName())) {
            String value = mRentalBillDTO.getSiteName();
            mTvResourceName.setText(value);
        }

        if (!Utils.isNullString(mRentalBillDTO.getSpec())) {
            String value = mRentalBillDTO.getSpec();
            mTvSpec.setText(value);
        } else {
            findViewById(R.id.tv_specification_tag).setVisibility(View.GONE);
            mTvSpec.setVisibility(View.GONE);
        }

        if (!Utils.isNullString(mRentalBillDTO.getUseDetail())) {
            String value = mRentalBillDTO.getUseDetail();
            mTvUseDetail.setText(RentalUtils.deleteNewLineSign(value));
        } else {
            mTvUseDetail.setVisibility(View.GONE);
        }

        if (mRentalBillDTO.getRentalCount() != null && mRentalBillDTO.getRentalCount() > 1) {
            TextView tvResourceNum = findViewById(R.id.tv_resource_num);
            tvResourceNum.setText(StringFog.decrypt("") + mRentalBillDTO.getRentalCount().intValue());
        } else {
            findViewById(R.id.tv_resource_num).setVisibility(View.GONE);
        }

        if (!Utils.isNullString(mRentalBillDTO.getOpenTime())) {
            TextView tvOpenTime = findViewById(R.id.tv_open_time);
            tvOpenTime.setText(mRentalBillDTO.getOpenTime());
        } else {
            findViewById(R.id.tv_open_time).setVisibility(View.GONE);
            findViewById(R.id.tv_open_time_tag).setVisibility(View.GONE);
        }

        mTvAddSchedule = findViewById(R.id.tv_add_schedule);
        mTvAddSchedule.setOnClickListener(mMildClickListener);
    }

    private void processDoorInfo() {
        if (!Utils.isNullString(mRentalBillDTO.getDoorAuthTime())) {
            setViewStubVisibility(R.id.viewstub_access_control_container, R.id.access_control_container, View.GONE);
            TextView tvQrTime = findViewById(R.id.tv_qr_time);
            tvQrTime.setText(mRentalBillDTO.getDoorAuthTime());

            View tvAccessControl = findViewById(R.id.access_control_tv);
            tvAccessControl.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    Router.open(OrderDetailActivity.this, StringFog.decrypt(""));
                }
            });
        } else {
            findViewById(R.id.access_control_title_container).setVisibility(View.GONE);
        }
    }

    private void processUserInfo() {
        inflateViewStub(R.id.viewstub_reserve_info_container);
        if (!Utils.isNullString(mRentalBillDTO.getUserName())) {
            TextView tvUserName = findViewById(R.id.tv_user_name);
            tvUserName.setText(mRentalBillDTO.getUserName());
            findViewById(R.id.user_name_container).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.user_name_container).setVisibility(View.GONE);
        }

        if (!Utils.isNullString(mRentalBillDTO.getUserPhone())) {
            String value = mRentalBillDTO.getUserPhone();

            TextView tvUserPhone = findViewById(R.id.tv_user_phone);
            tvUserPhone.setText(value);
            findViewById(R.id.user_phone_container).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.user_phone_container).setVisibility(View.GONE);
        }
        TextView tvCompanyTitle = findViewById(R.id.tv_company_title);
        tvCompanyTitle.setText(R.string.company_name);
        if (!Utils.isNullString(mRentalBillDTO.getApartmentName())) {
            tvCompanyTitle.setText(R.string.apartment_address);
            String value = mRentalBillDTO.getApartmentName();

            TextView tvUserCompany = findViewById(R.id.tv_user_company);
            tvUserCompany.setText(value);
            findViewById(R.id.user_company_container).setVisibility(View.VISIBLE);
        } else if (!Utils.isNullString(mRentalBillDTO.getCompanyName())) {
            String value = mRentalBillDTO.getCompanyName();

            TextView tvUserCompany = findViewById(R.id.tv_user_company);
            tvUserCompany.setText(value);
            findViewById(R.id.user_company_container).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.user_company_container).setVisibility(View.GONE);
        }

        TextView tvUserDepartment = findViewById(R.id.tv_user_department);
        if(Utils.isNullString(mRentalOrderDTO.getDepartmentName())){
            findViewById(R.id.user_department_container).setVisibility(View.GONE);
        }else{
            findViewById(R.id.user_department_container).setVisibility(View.VISIBLE);
            tvUserDepartment.setText(mRentalOrderDTO.getDepartmentName());
        }

        if (!Utils.isNullString(mRentalBillDTO.getScene())) {
            findViewById(R.id.user_type_container).setVisibility(View.VISIBLE);
            String value = mRentalBillDTO.getScene();

            TextView tvUserType = findViewById(R.id.tv_user_type);
            if (value.equalsIgnoreCase(StringFog.decrypt(""))) {
                tvUserType.setText(R.string.internal_employees);
            } else if (value.equalsIgnoreCase(StringFog.decrypt(""))) {
                tvUserType.setText(R.string.certification_of_employees);
            }else if (value.equalsIgnoreCase(StringFog.decrypt(""))) {
                tvUserType.setText(R.string.unauthenticated_user);
            }else {
                findViewById(R.id.user_type_container).setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.user_type_container).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mRentalBillDTO.getVipLevel())) {
            findViewById(R.id.user_level_container).setVisibility(View.VISIBLE);
            TextView tvLevelType = findViewById(R.id.tv_level_type);
            tvLevelType.setText(mRentalBillDTO.getVipLevel());
        }
    }

    private void processSubmitInfo() {
        inflateViewStub(R.id.viewstub_submit_info_container);
        boolean isExpandTitle = false;

        if (CollectionUtils.isNotEmpty(mRentalBillDTO.getSiteItems())) {
            List<SiteItemDTO> items = mRentalBillDTO.getSiteItems();
            StringBuilder sb = new StringBuilder();
            String value = "";
            for (int i = 0, size = items.size(); i < size; i++) {
                SiteItemDTO itemDTO = items.get(i);
                sb.append(itemDTO.getItemName());
                sb.append(StringFog.decrypt(""));
                sb.append(itemDTO.getCounts());
                if (i != size - 1) {
                    sb.append(StringFog.decrypt(""));
                }
            }
            value = sb.toString();
            TextView tvGoods = findViewById(R.id.tv_goods);
            tvGoods.setText(value);
            findViewById(R.id.goods_container).setVisibility(View.VISIBLE);
            isExpandTitle = true;
        } else {
            findViewById(R.id.goods_container).setVisibility(View.GONE);
        }

        if (CollectionUtils.isNotEmpty(mRentalBillDTO.getBillAttachments())) {
            List<BillAttachmentDTO> attachDTOS = mRentalBillDTO.getBillAttachments();
            String value = "";
            String showContent = "";
            List<String> imgs = new ArrayList<>();

            List<RentalRecommendUser> users = new ArrayList<>();
            List<RentalGoodItem> goods = new ArrayList<>();

            for (BillAttachmentDTO itemDTO : attachDTOS) {
                Byte type = itemDTO.getAttachmentType();
                if (type != null) {
                    switch (AttachmentType.fromCode(type)) {
                        case TEXT_REMARK:
                            value = itemDTO.getContent();
                            break;
                        case SHOW_CONTENT:
                            showContent = itemDTO.getContent();
                            break;
                        case ATTACHMENT:
                            if (!Utils.isNullString(itemDTO.getResourceUrl())) {
                                imgs.add(itemDTO.getResourceUrl());
                            }
                            break;
                        case RECOMMEND_USER:
                            if (CollectionUtils.isNotEmpty(itemDTO.getRecommendUsers())) {
                                users.addAll(itemDTO.getRecommendUsers());
                            }
                            break;
                        case GOOD_ITEM:
                            if (CollectionUtils.isNotEmpty(itemDTO.getGoodItems())) {
                                goods.addAll(itemDTO.getGoodItems());
                            }
                            break;
                    }
                }
            }

            if (!Utils.isNullString(value)) {
                isExpandTitle = true;
                TextView tvRemark = findViewById(R.id.tv_remark);
                tvRemark.setText(value);
                findViewById(R.id.remark_container).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.remark_container).setVisibility(View.GONE);
            }

            if (!Utils.isNullString(showContent)) {
                isExpandTitle = true;
                TextView tvShowContent = findViewById(R.id.tv_show_content);
                tvShowContent.setText(showContent);
                findViewById(R.id.show_content_container).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.show_content_container).setVisibility(View.GONE);
            }

            if (CollectionUtils.isNotEmpty(users)) {
                isExpandTitle = true;
                StringBuilder sb = new StringBuilder();
                for (int i = 0, size = users.size(); i < size; i++) {
                    RentalRecommendUser itemDTO = users.get(i);
                    sb.append(itemDTO.getUserName());
                    if (i != size - 1) {
                        sb.append(StringFog.decrypt(""));
                    }
                }
                value = sb.toString();
                TextView tvRecommender = findViewById(R.id.tv_recommender);
                tvRecommender.setText(value);
                findViewById(R.id.recommender_container).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.recommender_container).setVisibility(View.GONE);
            }

            if (CollectionUtils.isNotEmpty(goods)) {
                isExpandTitle = true;
                StringBuilder sb = new StringBuilder();
                for (int i = 0, size = goods.size(); i < size; i++) {
                    RentalGoodItem itemDTO = goods.get(i);
                    sb.append(itemDTO.getItemName());
                    if (i != size - 1) {
                        sb.append(StringFog.decrypt(""));
                    }
                }
                value = sb.toString();
                TextView tvMaterial = findViewById(R.id.tv_material);
                tvMaterial.setText(value);
                findViewById(R.id.material_container).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.material_container).setVisibility(View.GONE);
            }

            if (CollectionUtils.isNotEmpty(imgs)) {
                isExpandTitle = true;
                ArrayList<BaseItemView.KeyValue> pictures = new ArrayList<>();
                for (int i = 0; i < imgs.size(); i++) {
                    BaseItemView.KeyValue keyValue = new BaseItemView.KeyValue();
                    keyValue.setKey(i + "");
                    keyValue.setValue(imgs.get(i));
                    keyValue.setType(BaseItemView.KeyValueType.IMAGE);
                    pictures.add(keyValue);
                }
                PictureView pictureView = new PictureView(this, pictures, 0);
                View pictureViewContainer = pictureView.getView();
                pictureView.bindNoTitleData();

                ((LinearLayout) findViewById(R.id.attachment_resource_container)).removeAllViews();
                ((LinearLayout) findViewById(R.id.attachment_resource_container)).addView(pictureViewContainer);
                findViewById(R.id.attachment_container).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.attachment_container).setVisibility(View.GONE);
            }
        }

        if (CollectionUtils.isNotEmpty(mRentalBillDTO.getFileUris())) {
            findViewById(R.id.check_attachment_container).setVisibility(View.VISIBLE);

            List<RentalSiteFileDTO> siteFileDTOS = mRentalBillDTO.getFileUris();
            List<AttachmentDTO> files = new ArrayList<>();
            for (RentalSiteFileDTO fileDTO : siteFileDTOS) {
                AttachmentDTO item = new AttachmentDTO();
                item.setName(fileDTO.getName());
                item.setContentUrl(fileDTO.getUrl());
                item.setContentUri(fileDTO.getUri());
                item.setContentType(FileUtils.getExtension(fileDTO.getName()));
                if (!Utils.isNullString(fileDTO.getSize())) {
                    item.setFileSize(Integer.parseInt(fileDTO.getSize()));
                }
                files.add(item);
            }

            findViewById(R.id.check_attachment_container).setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    CheckAttachmentFragment.actionActivity(OrderDetailActivity.this, files);
                }
            });
            isExpandTitle = true;
        } else {
            findViewById(R.id.check_attachment_container).setVisibility(View.GONE);
        }

        if (!Utils.isNullString(mRentalBillDTO.getCustomObject()) && mRentalBillDTO.getResourceType().equals(RentalV2ResourceType.GROUP_VISIT.getCode())) {
            mGroupVisitUseInfoDTO = GsonHelper.fromJson(mRentalBillDTO.getCustomObject(), GroupVisitUseInfoDTO.class);
            if (mGroupVisitUseInfoDTO.getVisitorSpec() != null) {
                isExpandTitle = true;
                findViewById(R.id.number_visitors_container).setVisibility(View.VISIBLE);
                TextView tvNumberVisitors = findViewById(R.id.tv_number_visitors);
                tvNumberVisitors.setText(mGroupVisitUseInfoDTO.getVisitorSpec().toString());
            }
            if (!TextUtils.isEmpty(mGroupVisitUseInfoDTO.getVisitReason())) {
                isExpandTitle = true;
                findViewById(R.id.purpose_visit_container).setVisibility(View.VISIBLE);
                TextView tvVisitVisitors = findViewById(R.id.tv_visit_visitors);
                tvVisitVisitors.setText(mGroupVisitUseInfoDTO.getVisitReason());
            }

            if (!TextUtils.isEmpty(mGroupVisitUseInfoDTO.getRecommandOrg())) {
                isExpandTitle = true;
                findViewById(R.id.recommend_unit_container).setVisibility(View.VISIBLE);
                TextView tvRecommendUnit = findViewById(R.id.tv_recommend_unit);
                tvRecommendUnit.setText(mGroupVisitUseInfoDTO.getRecommandOrg());
            }
        }

        if (isExpandTitle) {
            findViewById(R.id.submit_title_container).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.submit_title_container).setVisibility(View.GONE);
            findViewById(R.id.submit_info_container).setVisibility(View.GONE);
        }
    }

    private void collapseAll(){
        isAccessControlShow = false;
        collapse(R.id.access_control_show, R.id.access_control_divider, R.id.access_control_container);
        isSubmitInfoShow = true;
        expand(R.id.submit_info_show, R.id.submit_info_divider, R.id.submit_info_container);
        isReserveInfoShow = false;
        collapse(R.id.reserve_info_show, R.id.reserve_info_divider, R.id.reserve_info_container);
        isOrderInfoShow = false;
        collapse(R.id.order_info_show, R.id.order_info_divider, R.id.order_info_container);
        isVisitOrderShow = false;
        collapse(R.id.iv_visit_order_show, R.id.iv_visit_order_divider, R.id.llt_visit_order_container);
        isCustomFormShow = false;
        collapse(R.id.iv_custom_form_info_show, R.id.custom_form_info_divider, R.id.ll_custom_form_container);
    }

    private void collapse(int showId, int dividerId, int containerId) {
        if (findViewById(showId) != null) {
            ((ImageView) findViewById(showId)).setImageResource(R.drawable.vip_unfold);
        }
        if (findViewById(dividerId) != null) {
            findViewById(dividerId).setVisibility(View.VISIBLE);
        }
        if (findViewById(containerId) != null) {
            findViewById(containerId).setVisibility(View.GONE);
        }
    }

    private void expandAll(){
        isAccessControlShow = true;
        expand(R.id.access_control_show, R.id.access_control_divider, R.id.access_control_container);
        isSubmitInfoShow = true;
        expand(R.id.submit_info_show, R.id.submit_info_divider, R.id.submit_info_container);
        isReserveInfoShow = true;
        expand(R.id.reserve_info_show, R.id.reserve_info_divider, R.id.reserve_info_container);
        isOrderInfoShow = true;
        expand(R.id.order_info_show, R.id.order_info_divider, R.id.order_info_container);
        isOrderInfoChangeShow = true;
        expand(R.id.order_info_change_show, R.id.order_info_change_divider, R.id.llt_order_info_change_container);
        isVisitOrderShow = true;
        expand(R.id.iv_visit_order_show, R.id.iv_visit_order_divider, R.id.llt_visit_order_container);

    }

    private void expand(int showId, int dividerId, int containerId) {
        if (findViewById(showId) != null) {
            ((ImageView) findViewById(showId)).setImageResource(R.drawable.vip_fold);
        }
        if (findViewById(dividerId) != null) {
            findViewById(dividerId).setVisibility(View.GONE);
        }
        if (findViewById(containerId) != null) {
            findViewById(containerId).setVisibility(View.VISIBLE);
        }
    }

    private void inflateViewStub(int viewStubId) {
        ViewStub viewStub = findViewById(viewStubId);
        try {

            //已经 inflate 过的 ViewStub 不再有 parent，不再重复 inflate
            if (viewStub.getParent() != null) {
                viewStub.inflate();
            }
        } catch (NullPointerException e) {

        }
    }

    private void setViewStubVisibility(int viewStubId, int id, int visibility) {
        ViewStub viewStub = findViewById(viewStubId);
        try {
            if (viewStub.getParent() != null) {
                View view = viewStub.inflate();
                if (id == R.id.pay_container) {
                    initPayContainer(view);
                } else if (id == R.id.pending_pay_container) {
                    initPendingPayContainer(view);
                }
            }
        } catch (NullPointerException e) {

        }
        findViewById(id).setVisibility(visibility);
    }

    private void initPayContainer(View view) {
        mTvResourceName = view.findViewById(R.id.tv_resource_name);
        mTvSiteName = view.findViewById(R.id.tv_site_name);
        mTvStatus = view.findViewById(R.id.tv_status);
        mTvUseDetail = view.findViewById(R.id.tv_use_detail);
        mTvSpec = view.findViewById(R.id.tv_specification);
        mLltRefundContainer = view.findViewById(R.id.refund_container);
        mTvRefundAmount = view.findViewById(R.id.tv_refund_amount);

    }

    private void initPendingPayContainer(View view) {
        mTvCountdown = view.findViewById(R.id.tv_countdown);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvPay = view.findViewById(R.id.tv_pay);
        mTvCancel.setOnClickListener(mMildClickListener);
        mTvPay.setOnClickListener(mMildClickListener);
    }

    private void initAddCalendar() {
        mListCalendaraDes = new ArrayList<>();
        mListCalendaraTitle = new ArrayList<>();
        mListCalendaraStartTime = new ArrayList<>();
        mListCalendaraEndTime = new ArrayList<>();

        List<RentalNumberDTO> numberDTOS = mRentalOrderDTO.getResourceNumbers();
        //校正日程结束时间：oppo 机型加 8 小时，其他机型加 1 秒
        long fixTime = 8 * DateUtils.HOUR_IN_MILLIS;
        if(RomUtils.isOppo()){
            fixTime = 8 * DateUtils.HOUR_IN_MILLIS;
        }else{
            fixTime = 1000;
        }
        if (CollectionUtils.isNotEmpty(numberDTOS)) {
            for (RentalNumberDTO numberDTO : numberDTOS) {
                String useDetail = mRentalBillDTO.getUseDetail();
                if (!Utils.isNullString(useDetail)) {
                    int beginPos = useDetail.indexOf(numberDTO.getResourceNumber());
                    int endPos = useDetail.indexOf("\n", beginPos);
                    String des = "";
                    if (endPos != -1) {
                        des = useDetail.substring(beginPos + 3, endPos);
                    } else {
                        des = useDetail.substring(beginPos + 3);
                    }
                    Long startTime = numberDTO.getStartTime();
                    Long endTime = numberDTO.getEndTime();

                    addListCalendara(mRentalOrderDTO.getSiteName() + StringFog.decrypt("") + numberDTO.getResourceNumber(), startTime, endTime,
                            des,fixTime);
                }
            }
        } else {
            String useDetail = mRentalBillDTO.getUseDetail();
            Long startTime = mRentalOrderDTO.getStartTime();
            Long endTime = mRentalOrderDTO.getEndTime();
            addListCalendara(mRentalOrderDTO.getSiteName(), startTime, endTime, useDetail,fixTime);
        }
    }

    private void updateMeetingInfoUi(){
        if(mViewMeetingInfo != null){
            mViewMeetingInfo.setVisibility(View.GONE);
        }
        if(mRentalOrderDTO.getIsRelatedMeeting() == null || mRentalOrderDTO.getIsRelatedMeeting().equals(TrueOrFalseFlag.FALSE.getCode())){
            return;
        }
        if(!OrganizationHelper.isPM()){
            return;
        }

        if(mRentalBillDTO.getStatus() != null){
            Byte status = mRentalBillDTO.getStatus();
            //审批中的订单不显示会议信息
            if(SiteBillStatus.fromCode(status) == SiteBillStatus.APPROVING || SiteBillStatus.fromCode(status) == SiteBillStatus.ON_ACCOUNT_APPROVING){
                return;
            }
        }

        final Long meetingId = mRentalOrderDTO.getMeetingId();
        if(meetingId == null || meetingId == 0){
            return;
        }
        View tvViewMore = null;
        if(mViewMeetingInfo == null){
            ViewStub viewStub = findViewById(R.id.viewstub_meeting_info);
            mViewMeetingInfo = viewStub.inflate();
            mTvMeetingName = mViewMeetingInfo.findViewById(R.id.tv_meeting_name);
            tvViewMore = mViewMeetingInfo.findViewById(R.id.tv_view_more);
        }
        if(tvViewMore != null){
            tvViewMore.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    Router.open(new Route.Builder(OrderDetailActivity.this)
                            .path(StringFog.decrypt(""))
                            .withParam(StringFog.decrypt(""), mRentalOrderDTO != null && mRentalOrderDTO.getUserEnterpriseId() != null ? mRentalOrderDTO.getUserEnterpriseId() : OrganizationHelper.getOrganizationId())
                            .withParam(StringFog.decrypt(""), meetingId)
                            .withParam(StringFog.decrypt(""), MeetingSourceType.RENTAL.getCode())
                            .build());
                }
            });
        }
        mViewMeetingInfo.setVisibility(View.VISIBLE);
        mTvMeetingName.setText(getString(R.string.resource_detail_meeting_name, mRentalOrderDTO.getMeetingName()));
    }

    private void addListCalendara(String title, long startTime, long endTime, String des, long fixTimeMs) {
        String remindDes = getString(R.string.resource_reservation_calendara_remind_des, title, des);
        String calendarTitle = getString(R.string.flavor_app_name) + StringFog.decrypt("") + mRentalOrderDTO.getAppName() + StringFog.decrypt("") + title;
        Byte rentalType = mRentalOrderDTO.getRentalType();
        //按天、月、周预约时校正日程开始时间和结束时间
        if(rentalType == RentalType.DAY.getCode() || (rentalType == RentalType.MONTH.getCode()) || rentalType == RentalType.WEEK.getCode()){
            startTime += 8 * DateUtils.HOUR_IN_MILLIS;
            endTime += fixTimeMs;
        }

        mListCalendaraDes.add(remindDes);
        mListCalendaraTitle.add(calendarTitle);
        mListCalendaraStartTime.add(startTime);
        mListCalendaraEndTime.add(endTime);
    }

    private void addCalendaraRemindPermissions() {
        if (!PermissionUtils.hasPermissionForCalendar(this)) {
            PermissionUtils.requestPermissions(this, PermissionUtils.PERMISSION_CALENDAR, 7);
        } else {
            addCalendarRemind();
        }
    }

    public void addCalendarRemind(){
        if(mRentalOrderDTO != null){
            long currentTime = System.currentTimeMillis();
            if (currentTime > mRentalOrderDTO.getStartTime()) {
                ToastManager.showToastShort(this, R.string.resource_reservation_calendara_start_tip);
                mOnRefreshListener.onRefresh();
                mTvAddSchedule.setVisibility(View.GONE);
                return;
            }
            Boolean allDay = false;
            if (mRentalOrderDTO.getRentalType().byteValue() != RentalType.HOUR.getCode() && mRentalOrderDTO.getRentalType().byteValue() != RentalType.HALFDAY.getCode()) {
                allDay = true;
            }
            initAddCalendar();
            if (CollectionUtils.isNotEmpty(mListCalendaraTitle)) {
                ReminderUtils.addCalendarIntent(
                        OrderDetailActivity.this, mListCalendaraStartTime.get(0) + 1000L, mListCalendaraEndTime.get(0),
                        mListCalendaraTitle.get(0), mListCalendaraDes.get(0), 15, allDay);
            }
        }
    }

    /**
     * 根据订单状态（待支付、有效、已取消、已退款、已完成）显示相应详情布局
     */
    private void processInfoByStatus() {
        if (mRentalBillDTO.getStatus() != null) {
            Byte status = mRentalBillDTO.getStatus();
            switch (SiteBillStatus.fromCode(status)) {
                case SUCCESS:
                case IN_USING:
                case REFUNDING:
                    valid();
                    break;
                case PAYINGFINAL:
                    pendingPay();
                    break;
                case FAIL:
                case FAIL_PAID:
                    cancel();
                    break;
                case REFUNDED:
                    refund();
                    break;
                case COMPLETE:
                    complete();
                    break;
            }
        }
    }

    private void pendingPay() {
        setViewStubVisibility(R.id.viewstub_pending_pay_container, R.id.pending_pay_container, View.VISIBLE);
        setViewStubVisibility(R.id.viewstub_pay_container, R.id.pay_container, View.GONE);
        mLltRefundContainer.setVisibility(View.GONE);
        findViewById(R.id.cancel_order_container).setVisibility(View.GONE);

        Long createTime = mRentalOrderDTO.getCreateTime();
        if (createTime != null) {
            Long countdownTime = createTime + 15 * DateUtils.MINUTE_IN_MILLIS - System.currentTimeMillis();
            Log.d(StringFog.decrypt(""), "" + countdownTime);
            mTvCountdown.start(countdownTime);
            mTvCountdown.setOnCountdownEndListener((cv) -> mOnRefreshListener.onRefresh());
        }

        mTvStatus.setText(R.string.reservation_to_be_pay);
        mTvStatus.setBackgroundResource(R.drawable.reservation_details_label_red_pg);
        TintUtils.tintViewBackground(mTvStatus, ContextCompat.getColor(this, R.color.theme));

        expandAll();
    }

    private void valid() {
        setViewStubVisibility(R.id.viewstub_pending_pay_container, R.id.pending_pay_container, View.GONE);
        setViewStubVisibility(R.id.viewstub_pay_container, R.id.pay_container, View.VISIBLE);
        mLltRefundContainer.setVisibility(View.GONE);

        mTvAddSchedule = findViewById(R.id.tv_add_schedule);

        if (mRentalBillDTO.getStatus() != null) {
            Byte status = mRentalBillDTO.getStatus();
            switch (SiteBillStatus.fromCode(status)) {
                case SUCCESS:
                    mTvStatus.setText(R.string.reservation_to_be_used);
                    mTvStatus.setBackgroundResource(R.drawable.reservation_details_label_blue_pg);
                    if (mRentalOrderDTO != null && System.currentTimeMillis() <= mRentalOrderDTO.getStartTime()) {
                        findViewById(R.id.cancel_order_container).setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(mRentalBillDTO.getShopUrl())) {
                            mTvShopping.setVisibility(View.GONE);
                        }
                    } else {
                        findViewById(R.id.cancel_order_container).setVisibility(View.GONE);
                    }
                    mTvAddSchedule.setVisibility(View.VISIBLE);
                    break;
                case IN_USING:
                    mTvStatus.setText(R.string.reservation_in_the_use);
                    mTvStatus.setBackgroundResource(R.drawable.reservation_details_label_blue_pg);
                    findViewById(R.id.cancel_order_container).setVisibility(View.GONE);
                    break;
                case REFUNDING:
                    mTvStatus.setText(R.string.reservation_in_the_refund);
                    mTvStatus.setBackgroundResource(R.drawable.reservation_details_label_red_pg);
                    findViewById(R.id.cancel_order_container).setVisibility(View.GONE);
                    break;
            }
        }

        collapseAll();
    }

    private void complete() {
        setViewStubVisibility(R.id.viewstub_pending_pay_container, R.id.pending_pay_container, View.GONE);
        setViewStubVisibility(R.id.viewstub_pay_container, R.id.pay_container, View.VISIBLE);
        mLltRefundContainer.setVisibility(View.GONE);
        findViewById(R.id.cancel_order_container).setVisibility(View.GONE);
        mTvStatus.setText(R.string.order_completed);
        mTvStatus.setBackgroundResource(R.drawable.reservation_details_label_grey_pg);
        collapseAll();
        double amount = mRentalBillDTO.getTotalPrice() == null ? 0 : mRentalBillDTO.getTotalPrice().doubleValue();

        boolean isFreeOfCharge = false;
        if (!TextUtils.isEmpty(mRentalBillDTO.getVendorType()) && VendorType.fromCode(mRentalBillDTO.getVendorType()) != null) {
            VendorType vendorType = VendorType.fromCode(mRentalBillDTO.getVendorType());
            switch (vendorType) {
                case ENTERPRISE_WALLET:
                    isFreeOfCharge = false;
                    break;
                default:
                    isFreeOfCharge = true;
                    break;
            }
        }

        if (amount != 0 && StringFog.decrypt("").equals(ACache.get(this).getAsString(StringFog.decrypt("")))
                && isFreeOfCharge) {
            mInvoiceContainer.setVisibility(View.VISIBLE);
            switch (InvoiceFlag.fromCode(mRentalBillDTO.getInvoiceFlag())) {
                case NONEED:
                    mTvInvoice.setText(R.string.reserve_layout_order_detail_text_5);
                    break;
                case NEED:
                    mTvInvoice.setText(R.string.reservation_has_make_out_invoice);
                    break;
            }
        } else {
            mInvoiceContainer.setVisibility(View.GONE);
        }


        //完成状态时显示评论和预定
        findViewById(R.id.complete_container).setVisibility(View.VISIBLE);
        TextView tvComment = findViewById(R.id.tv_comment);
        TextView tvReorder = findViewById(R.id.tv_reorder);

        if (Objects.equals(mRentalOrderDTO.getIsEvaluate(), TrueOrFalseFlag.TRUE.getCode())) {
            tvComment.setVisibility(View.GONE);
        } else {
            tvComment.setVisibility(View.VISIBLE);
            tvComment.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    findEvaluationByOrderId(mOrderId);
                }
            });
        }

        tvReorder.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                ResourceDetailActivity.actionActivity(OrderDetailActivity.this, mRentalOrderDTO.getRentalSiteId(), mRentalOrderDTO.getSiteName(),
                        0, 0, System.currentTimeMillis(), mRentalOrderDTO.getResourceType());
            }
        });
    }

    private void findEvaluationByOrderId(Long orderId) {
        FindEvaluationByOrderIdCommand cmd = new FindEvaluationByOrderIdCommand();
        cmd.setOrderId(orderId);
        FindEvaluationByOrderIdRequest request = new FindEvaluationByOrderIdRequest(this, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                if (response instanceof RentalFindEvaluationByOrderIdRestResponse) {
                    if (Objects.equals(((RentalFindEvaluationByOrderIdRestResponse) response).getResponse().getStatus(), UserEvaluationStatusEnum.WAITING_EVALUATE.getCode())) {
                        CommentActivity.actionActivity(OrderDetailActivity.this, mOrderId, mRentalOrderDTO);
                    } else {
                        showWarningTopTip(StringFog.decrypt(""));
                    }
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int error, String message) {
                if (!Utils.isNullString(message)) {
                    RentalUtils.showTipDialogWithoutTitle(OrderDetailActivity.this, message);
                }
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

            }
        });
        executeRequest(request.call());
    }

    private void cancel() {
        setViewStubVisibility(R.id.viewstub_pending_pay_container, R.id.pending_pay_container, View.GONE);
        setViewStubVisibility(R.id.viewstub_pay_container, R.id.pay_container, View.VISIBLE);
        mLltRefundContainer.setVisibility(View.GONE);
        findViewById(R.id.cancel_order_container).setVisibility(View.GONE);
        mTvStatus.setText(R.string.order_canceled);
        mTvStatus.setBackgroundResource(R.drawable.reservation_details_label_grey_pg);
        collapseAll();
    }

    private void refund() {
        setViewStubVisibility(R.id.viewstub_pending_pay_container, R.id.pending_pay_container, View.GONE);
        setViewStubVisibility(R.id.viewstub_pay_container, R.id.pay_container, View.VISIBLE);
        mLltRefundContainer.setVisibility(View.VISIBLE);
        findViewById(R.id.cancel_order_container).setVisibility(View.GONE);
        mTvStatus.setText(R.string.order_refunded);
        mTvStatus.setBackgroundResource(R.drawable.reservation_details_label_grey_pg);
        if (mRentalBillDTO.getRefundAmount() != null) {
            BigDecimal amount = mRentalBillDTO.getRefundAmount();
            mTvRefundAmount.setText(getString(R.string.price_cny, DECIMAL_FORMAT.format(amount)));
        }

        collapseAll();
    }

    private void showDialogTip(String theme, @NotNull String content){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(theme);
        builder.setMessage(content);
        builder.setNegativeButton(R.string.known, null);
        builder.setCancelable(true);
        builder.show();
    }

    private void pendingPayCancelOrder() {
        new AlertDialog.Builder(this).setTitle(R.string.dialog_title_hint)
                .setMessage(R.string.do_yout_confirm_the_cancellation)
                .setNegativeButton(R.string.reservation_do_not_cancel, null)
                .setPositiveButton(R.string.button_confirm, (dialogInterface, i) -> {

                    if(mRentalOrderDTO != null && System.currentTimeMillis() > mRentalOrderDTO.getCreateTime() + 15 * 60 * 1000){
                        ToastManager.showToastShort(OrderDetailActivity.this, R.string.order_cancelled);
                        mOnRefreshListener.onRefresh();
                    } else {
                        mTvCancelOrder.updateState(2);
                        if (mRentalOrderDTO != null && mRentalOrderDTO.getRentalBillId() != null) {
                            long currentOrgId = BasePreferences.getLong(OrderDetailActivity.this, StringFog.decrypt(""), 0L);
                            mHandler.cancelRentalBill(mRentalOrderDTO.getRentalBillId(), currentOrgId);
                        }
                    }
                    if(mTvAddSchedule != null){
                        mTvAddSchedule.setVisibility(View.GONE);
                    }
                }).create().show();
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case 100:
                String message = ((RentalGetCancelOrderTipRestResponse) response).getResponse().getTip();

                new AlertDialog.Builder(this).setTitle(R.string.dialog_title_hint)
                        .setMessage(Utils.isNullString(message) ? getString(R.string.reservation_whether_cancellation) : message)
                        .setNegativeButton(R.string.reservation_do_not_cancel, null)
                        .setPositiveButton(R.string.confirm, (dialogInterface, i) -> {
                            if (mRentalOrderDTO != null && System.currentTimeMillis() >= mRentalOrderDTO.getStartTime()) {
                                ToastManager.showToastShort(OrderDetailActivity.this, R.string.reservation_can_not_cancel);
                                mOnRefreshListener.onRefresh();
                                return;
                            }
                            if (mRentalOrderDTO != null && mRentalOrderDTO.getRentalBillId() != null) {
                                long currentOrgId = BasePreferences.getLong(OrderDetailActivity.this, StringFog.decrypt(""), 0L);
                                mHandler.cancelRentalBill(mRentalOrderDTO.getRentalBillId(), currentOrgId);
                                if(mTvAddSchedule != null){
                                    mTvAddSchedule.setVisibility(View.GONE);
                                }
                            }

                        }).create().show();
                break;
            case 4:
                RentalCancelRentalBillRestResponse cancelOrderRestResponse = (RentalCancelRentalBillRestResponse) response;
                //已经取消提示
                CancelResultType resultType = CancelResultType.fromCode(cancelOrderRestResponse.getResponse().getResult());
                switch (resultType) {
                    case CHARGE_CANCELLED:
                        new AlertDialog.Builder(this).setTitle(R.string.reservation_cancel_failure)
                                .setMessage(R.string.reservation_has_been_cancelled)
                                .setPositiveButton(R.string.dialog_confirm, (dialog, which) -> {
                                    mOnRefreshListener.onRefresh();
                                    if(mTvAddSchedule != null){
                                        mTvAddSchedule.setVisibility(View.GONE);
                                    }
                                })
                                .create().show();
                        break;
                    default:
                        //刷新UI
                        mOnRefreshListener.onRefresh();
                        break;
                }
                break;
            case 99:
                processRentalOrderDetail(response);
                break;
            case 21:
                hideProgress();
                AddRentalBillItemV3Response addRentalBillItemV3response = ((RentalGetRentalBillPayInfoV3RestResponse) response).getResponse();
                if (addRentalBillItemV3response != null && !Utils.isNullString(addRentalBillItemV3response.getPayUrl())) {
                    UrlHandler.redirect(OrderDetailActivity.this, addRentalBillItemV3response.getPayUrl());
                } else {
                    new AlertDialog.Builder(this).setTitle(R.string.dialog_title_hint)
                            .setMessage(R.string.booking_success)
                            .setPositiveButton(R.string.button_confirm, (dialogInterface, i) -> {
                                RentalUtils.notifyToRefreshOrderList();
                                mOnRefreshListener.onRefresh();
                            })
                            .create().show();
                }
                break;
        }
    }

    //////////////////////////////////////////////////////////////////////////
    // Callback
    //////////////////////////////////////////////////////////////////////////
    private ResourceReserveHandler mHandler = new ResourceReserveHandler(this) {
        @Override
        public void call(Request request) {
            OrderDetailActivity.this.executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            OrderDetailActivity.this.executeCancel(request);
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            OrderDetailActivity.this.onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int error, String message) {
            switch (request.getId()) {
                case 4:
                    ToastManager.showToastShort(OrderDetailActivity.this, R.string.reservation_order_cancellation_failed);
                    break;

                case 99:
                    if(mSwipeRefreshLayout.isRefreshing()){
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    mProgress.networkblocked();
                    break;
                case 100:
                    mTvCancelOrder.updateState(1);
                    break;
                case 21:
                    hideProgress();
                    break;
            }

            return false;
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
            switch (restState) {
                case RUNNING:
                    switch (request.getId()) {
                        case 100:
                            mTvCancelOrder.updateState(2);
                            break;
                        case 99:
                            mProgress.loading();
                            break;
                        case 4:
                            showWaitingDialog();
                            break;

                    }
                    break;

                case QUIT:
                    switch (request.getId()) {
                        case 4:
                            ToastManager.showToastShort(OrderDetailActivity.this, R.string.reservation_order_cancellation_failed);
                            break;
                        case 99:
                            mProgress.networkNo();
                            break;
                        case 100:
                            mTvCancelOrder.updateState(1);
                            break;
                        case 21:
                            hideProgress();
                            break;
                    }
                case DONE:
                    switch (request.getId()) {
                        case 100:
                            mTvCancelOrder.updateState(1);
                            break;
                        case 99:
                            if(mSwipeRefreshLayout.isRefreshing()){
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                            mProgress.loadingSuccess();
                            break;

                        case 4:
                            hideProgressDialog();
                            break;

                    }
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

    private UiProgress.Callback mUiProgressCallback = new UiProgress.Callback() {
        @Override
        public void todoAfterEmpty() {

        }

        @Override
        public void todoAfterError() {

        }

        @Override
        public void todoAfterNetworkBlocked() {

        }
    };

    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (mOrderId != null) {
                mHandler.getRentalOrderDetail(mOrderId);
            } else {
                mProgress.error(StringFog.decrypt(""));
            }
        }
    };

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.tv_cancel_order) {
                validCancelOrder();
            } else if (v.getId() == R.id.tv_cancel) {
                pendingPayCancelOrder();
            } else if (v.getId() == R.id.tv_pay) {
                if(mRentalOrderDTO != null){
                    if(System.currentTimeMillis() > mRentalOrderDTO.getCreateTime() + 15 * 60 * 1000){
                        ToastManager.showToastShort(OrderDetailActivity.this, R.string.order_cancelled);
                        mOnRefreshListener.onRefresh();
                        return;
                    }
                }

                mHandler.getRentalBillPayInfoV3(mRentalBillDTO.getRentalBillId());
                showProgress();
            } else if (v.getId() == R.id.access_control_show) {
                if (isAccessControlShow) {
                    isAccessControlShow = false;
                    collapse(R.id.access_control_show, R.id.access_control_divider, R.id.access_control_container);
                } else {
                    isAccessControlShow = true;
                    expand(R.id.access_control_show, R.id.access_control_divider, R.id.access_control_container);
                }
            } else if (v.getId() == R.id.submit_info_show) {
                if (isSubmitInfoShow) {
                    isSubmitInfoShow = false;
                    collapse(R.id.submit_info_show, R.id.submit_info_divider, R.id.submit_info_container);
                } else {
                    isSubmitInfoShow = true;
                    expand(R.id.submit_info_show, R.id.submit_info_divider, R.id.submit_info_container);
                }
            } else if (v.getId() == R.id.reserve_info_show) {
                if (isReserveInfoShow) {
                    isReserveInfoShow = false;
                    collapse(R.id.reserve_info_show, R.id.reserve_info_divider, R.id.reserve_info_container);
                } else {
                    isReserveInfoShow = true;
                    expand(R.id.reserve_info_show, R.id.reserve_info_divider, R.id.reserve_info_container);
                }
            } else if (v.getId() == R.id.order_info_show) {
                if (isOrderInfoShow) {
                    isOrderInfoShow = false;
                    collapse(R.id.order_info_show, R.id.order_info_divider, R.id.order_info_container);
                } else {
                    isOrderInfoShow = true;
                    expand(R.id.order_info_show, R.id.order_info_divider, R.id.order_info_container);
                }
            } else if (v.getId() == R.id.order_info_change_show) {
                if (isOrderInfoChangeShow) {
                    isOrderInfoChangeShow = false;
                    collapse(R.id.order_info_change_show, R.id.order_info_change_divider, R.id.llt_order_info_change_container);
                } else {
                    isOrderInfoChangeShow = true;
                    expand(R.id.order_info_change_show, R.id.order_info_change_divider, R.id.llt_order_info_change_container);
                }
            } else if (v.getId() == R.id.iv_visit_order_show) {
                if (isVisitOrderShow) {
                    isVisitOrderShow = false;
                    collapse(R.id.iv_visit_order_show, R.id.iv_visit_order_divider, R.id.llt_visit_order_container);
                } else {
                    isVisitOrderShow = true;
                    expand(R.id.iv_visit_order_show, R.id.iv_visit_order_divider, R.id.llt_visit_order_container);
                }
            } else if (v.getId() == R.id.tv_shopping) {
                if(mRentalOrderDTO != null){
                    if(System.currentTimeMillis() >= mRentalOrderDTO.getStartTime()){
                        ToastManager.showToastShort(OrderDetailActivity.this, R.string.order_completed_cannot_purchase);
                        mOnRefreshListener.onRefresh();
                        return;
                    }
                }
                if (!TextUtils.isEmpty(mRentalBillDTO.getShopUrl())) {
                    UrlHandler.redirect(OrderDetailActivity.this, mRentalBillDTO.getShopUrl());
                }
            } else if (v.getId() == R.id.visiting_arrangements_container) {
                TextPreviewActivity.actionActivity(OrderDetailActivity.this, getString(R.string.visit_arrangement), mGroupVisitUseInfoDTO.getVisitPlan());
            } else if (v.getId() == R.id.visiting_remarks_container) {
                TextPreviewActivity.actionActivity(OrderDetailActivity.this, getString(R.string.note), mGroupVisitUseInfoDTO.getRemark());
            } else if (v.getId() == R.id.tv_add_schedule) {
                addCalendarRemind();
            } else if (v.getId() == R.id.custom_form_title_container) {
                if (isCustomFormShow) {
                    collapse(R.id.iv_custom_form_info_show, R.id.custom_form_info_divider, R.id.ll_custom_form_container);
                } else {
                    expand(R.id.iv_custom_form_info_show, R.id.custom_form_info_divider, R.id.ll_custom_form_container);
                }
                isCustomFormShow = !isCustomFormShow;
            } else if (v.getId() == R.id.ll_order_detail_remark) {
                String remark = mRentalOrderDTO.getRemark();
                if (!TextUtils.isEmpty(remark)) {
                    Bundle bundle = new Bundle();
                    bundle.putString(StringFog.decrypt(""), remark);
                    new PanelHalfDialog.Builder(OrderDetailActivity.this)
                            .setDraggable(false)
                            .setOutsideTouchable(true)
                            .setPanelFragmentBuilder(RemarkPanelFragment.newBuilder(bundle))
                            .show();
                }
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentNotifyEvent(PaymentNotifyEvent event) {
        if (!Utils.isNullString(mOrderNo) && mOrderNo.equals(event.getOrderNo())) {
            if (event.getStatus() == 0) {
                mOnRefreshListener.onRefresh();
                RentalUtils.notifyToRefreshOrderList();
            } else if (event.getStatus() == -2) {
                new AlertDialog.Builder(this).setMessage(R.string.cancelled_payment_tip)
                        .setPositiveButton(R.string.known, null)
                        .create().show();
            } else if (event.getStatus() == -1) {
                new AlertDialog.Builder(this).setMessage(R.string.payment_failed_retry)
                        .setPositiveButton(R.string.known, null)
                        .create().show();
            }
        }
    }

    private void validCancelOrder() {
        String payChannel = mRentalBillDTO.getPayChannel();
        PayChannel channel = PayChannel.fromCode(payChannel);
        if (TextUtils.isEmpty(payChannel)) {
            mHandler.getCancelOrderTip(mOrderId);
        } else if (channel != null) {
            switch (channel) {
                case NORMAL_PAY:
                    mHandler.getCancelOrderTip(mOrderId);
                    break;
                case ENTERPRISE_PAY:
                case ENTERPRISE_PAY_CHARGE:
                case ENTERPRISE_PAY_COMPLETE:
                    showDialogTip(getString(R.string.reservation_cancel_failure), getString(R.string.not_supported_cancel_business_order));
                    break;
                default:
                    showDialogTip(getString(R.string.reservation_cancel_failure), getString(R.string.not_supported_cancel_the_type));
                    break;
            }
        } else {
            showDialogTip(getString(R.string.reservation_cancel_failure), getString(R.string.not_supported_cancel_the_type));
        }
    }
}
