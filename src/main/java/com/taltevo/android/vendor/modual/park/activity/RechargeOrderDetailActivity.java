package com.taltevo.android.vendor.modual.park.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.databinding.ActivityRechargeOrderDetailBinding;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.parking.rest.parking.ParkingPlateColor;
import com.taltevo.parking.rest.parking.ParkingRechargeOrderDTO;
import com.taltevo.parking.rest.parking.ParkingRechargeOrderStatus;
import com.taltevo.parking.rest.parking.ParkingRechargeType;
import com.taltevo.parking.rest.parking.parking.ParkingGetParkingRechargeOrderByIdRestResponse;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.general.order.GorderPayType;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class RechargeOrderDetailActivity extends BaseFragmentActivity {
    private ActivityRechargeOrderDetailBinding binding;
    private final SimpleDateFormat FORMAT = new SimpleDateFormat(StringFog.decrypt(""), Locale.CHINA);
    private final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(StringFog.decrypt(""), Locale.CHINA);
    private final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat(StringFog.decrypt(""), Locale.CHINA);
    private final DecimalFormat DECIMAL_FORMAT = new DecimalFormat(StringFog.decrypt(""));

    private ParkingRechargeOrderDTO dto;
    private ParkHandler mParkHandler = new ParkHandler(this) {

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        }

        @Override
        public void call(final Request request) {
            RechargeOrderDetailActivity.this.executeRequest(request);
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            return false;
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener,
                                     Intent intent, int requestCode) {

        }

        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public void cancel(Request mRequestRegister) {
            mRequestRegister.cancel();
        }
    };

    public static void actionActivity(Context context, String dtoJson){
        Intent intent = new Intent(context, RechargeOrderDetailActivity.class);
        intent.putExtra(StringFog.decrypt(""), dtoJson);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static void actionActivity(Context context, Bundle bundle){
        Intent intent = new Intent(context, RechargeOrderDetailActivity.class);
        intent.putExtra(StringFog.decrypt(""), bundle.getLong(StringFog.decrypt(""), 0L));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRechargeOrderDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        parseExtras();
        initListener();
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response){
        if(request.getId() == 2049){
            dto = ((ParkingGetParkingRechargeOrderByIdRestResponse) response).getResponse();
            loadData();
        }
    }

    private void parseExtras() {

        Intent intent = getIntent();
        if(intent.hasExtra(StringFog.decrypt(""))){
            final String json = intent.getStringExtra(StringFog.decrypt(""));
            dto = GsonHelper.fromJson(json, ParkingRechargeOrderDTO.class);
            loadData();
        } else if(intent.hasExtra(StringFog.decrypt(""))) {
            final Long id = intent.getLongExtra(StringFog.decrypt(""), 0L);
            mParkHandler.getParkingRechargeOrderById(id);
        }
    }

    private void loadData() {

        if(null == dto){
            return ;
        }

        //充值类型
        if(dto.getRechargeType() != null){
            final ParkingRechargeType rechargeType = ParkingRechargeType.fromCode(dto.getRechargeType());
            if (rechargeType != null) {
            switch (rechargeType){
                case MONTHLY:
                    binding.tvPayAmountTitle.setText(R.string.title_recharge_pay_cost);
                    if(dto.getMonthCount() != null){
                        binding.tvPayMonth.setText(String.valueOf(dto.getMonthCount().intValue()));
                        binding.payMonthContainer.setVisibility(View.VISIBLE);
                    } else {
                        binding.payMonthContainer.setVisibility(View.GONE);
                    }

                    binding.tvPeriodContainer.setText(R.string.oa_validity_of_recharge);
                    if (dto.getStartPeriod() != null && dto.getEndPeriod() != null){
                        binding.tvParkingStartEndTime.setText(String.format(getString(R.string.date_to_format), DATE_FORMAT.format(dto.getStartPeriod()),DATE_FORMAT.format(dto.getEndPeriod())));
                    } else {
                        findViewById(R.id.parking_start_end_time_container).setVisibility(View.GONE);
                    }

                    binding.parkingDurationContainer.setVisibility(View.GONE);
                    break;

                case TEMPORARY:
                    binding.tvPayAmountTitle.setText(R.string.activity_recharge_order_detail_text_2);
                    binding.payMonthContainer.setVisibility(View.GONE);

                    binding.tvPeriodContainer.setText(R.string.activity_recharge_order_detail_text_4);
                    if (dto.getStartPeriod() != null && dto.getEndPeriod() != null){
                        binding.tvParkingStartEndTime.setText(getString(R.string.date_to_format, TIME_FORMAT.format(dto.getStartPeriod()),TIME_FORMAT.format(dto.getEndPeriod())));
                        binding.tvParkingStartEndTime.setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.parking_start_end_time_container).setVisibility(View.GONE);
                    }

                    //停车时长
                    if(dto.getParkingTime() != null){
                        binding.tvParkingDuration.setText(getString(R.string.park_minutes_format, dto.getParkingTime()));
                        binding.parkingDurationContainer.setVisibility(View.VISIBLE);
                    } else {
                        binding.parkingDurationContainer.setVisibility(View.GONE);
                    }

                    break;
            }
            }
        }

        //订单状态
        if(dto.getStatus() != null){
            final ParkingRechargeOrderStatus orderStatus = ParkingRechargeOrderStatus.fromCode(dto.getStatus());
            if(orderStatus != null){
                binding.tvOrderStatus.setText(orderStatus.getDescription());

                switch (orderStatus){
                    case RECHARGED:
                    case PAID:
                        binding.tvPayNotification.setVisibility(View.GONE);
                        binding.customServiceContainer.setVisibility(View.GONE);
                        break;
                    case FAILED:
                        binding.tvPayNotification.setText(R.string.park_order_abnormal_tip);
                        binding.tvPayNotification.setVisibility(View.VISIBLE);
                        //客服电话不为空才显示
                        if(!Utils.isNullString(dto.getContact())){
                            binding.customServiceContainer.setVisibility(View.VISIBLE);
                        } else {
                            binding.customServiceContainer.setVisibility(View.GONE);
                        }
                        break;
                    case REFUNDED:
                        binding.tvPayNotification.setText(R.string.park_refunded_tip);
                        binding.tvPayNotification.setVisibility(View.VISIBLE);
                        //客服电话不为空才显示
                        if(!Utils.isNullString(dto.getContact())){
                            binding.customServiceContainer.setVisibility(View.VISIBLE);
                        } else {
                            binding.customServiceContainer.setVisibility(View.GONE);
                        }
                        break;
                }

            }
        }

        //车牌号
        if(!Utils.isNullString(dto.getPlateNumber())){
            byte plateColor = dto.getPlateColor() == null ? ParkingPlateColor.BLUE.getCode() : dto.getPlateColor().byteValue();
            if(plateColor == ParkingPlateColor.YELLOW.getCode()){
                binding.tvPlateNum.setText(getString(R.string.park_yellow_car_plate_number, dto.getPlateNumber()));
            } else {
                binding.tvPlateNum.setText(dto.getPlateNumber());
            }
        } else {
            findViewById(R.id.plate_num_container).setVisibility(View.GONE);
        }

        //充值类型
        if(dto.getRechargeType() != null){
            final ParkingRechargeType rechargeType = ParkingRechargeType.fromCode(dto.getRechargeType());
            if(rechargeType != null){
                binding.tvPayType.setText(rechargeType.getDescribe());
            } else {
                findViewById(R.id.pay_type_container).setVisibility(View.GONE);
            }

        } else {
            findViewById(R.id.pay_type_container).setVisibility(View.GONE);
        }

        //充值费用
        if(dto.getPrice() != null){
            binding.tvPayAmount.setText(String.format(getString(R.string.price_format), DECIMAL_FORMAT.format(dto.getPrice())));
        } else {
            findViewById(R.id.pay_amount_container).setVisibility(View.GONE);
        }

        if(!Utils.isNullString(dto.getParkingLotName())){
            binding.tvParkingLot.setText(dto.getParkingLotName());
        } else {
            findViewById(R.id.parking_lot_container).setVisibility(View.GONE);
        }

        //订单号
        if(dto.getOrderNo() != null){
            binding.tvOrderNo.setText(dto.getOrderNo().toString());
        } else {
            findViewById(R.id.order_no_container).setVisibility(View.GONE);
        }

        //交易流水号
        if(dto.getBizOrderNo() != null){
            binding.tvTransactionNo.setText(dto.getBizOrderNo().toString() );
        } else {
            findViewById(R.id.transaction_no_container).setVisibility(View.GONE);
        }

        //支付时间
        if(dto.getPaidTime() != null){
            binding.tvPayTime.setText(FORMAT.format(dto.getPaidTime()));
        } else {
            findViewById(R.id.pay_time_container).setVisibility(View.GONE);
        }

        //支付方式
        if(dto.getPayMode() != null){
          GorderPayType payType = GorderPayType.fromCode(dto.getPayMode());
          if(payType != null){
              switch (payType){
                  case ENTERPRISE_PAY:
                      binding.tvPayMode.setText(R.string.enterprises_pay);
                      break;
                  case PERSON_PAY:
                      binding.tvPayMode.setText(R.string.individual_pay);
                      break;
              }
          }
        } else {
            binding.tvPayMode.setText(R.string.individual_pay);
        }

        //支付渠道
        final String payChannel = dto.getPayTypeStr();
        if(!TextUtils.isEmpty(payChannel)) {
            binding.tvPayMethod.setText(payChannel);
            findViewById(R.id.pay_method_container).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.pay_method_container).setVisibility(View.GONE);
        }

    }

    private void initListener(){
        binding.customServiceContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                DeviceUtils.call(RechargeOrderDetailActivity.this, dto.getContact());
            }
        });
    }
}
