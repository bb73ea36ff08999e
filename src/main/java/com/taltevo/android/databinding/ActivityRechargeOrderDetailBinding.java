package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;

public final class ActivityRechargeOrderDetailBinding implements ViewBinding {
    private final ScrollView rootView;
    public final LinearLayout customServiceContainer;
    public final LinearLayout parkingDurationContainer;
    public final LinearLayout payMonthContainer;
    public final TextView tvOrderNo;
    public final TextView tvOrderStatus;
    public final TextView tvParkingDuration;
    public final TextView tvParkingLot;
    public final TextView tvParkingStartEndTime;
    public final TextView tvPayAmount;
    public final TextView tvPayAmountTitle;
    public final TextView tvPayMethod;
    public final TextView tvPayMode;
    public final TextView tvPayMonth;
    public final TextView tvPayNotification;
    public final TextView tvPayTime;
    public final TextView tvPayType;
    public final TextView tvPeriodContainer;
    public final TextView tvPlateNum;
    public final TextView tvTransactionNo;

    private ActivityRechargeOrderDetailBinding(ScrollView rootView, LinearLayout customServiceContainer, LinearLayout parkingDurationContainer, LinearLayout payMonthContainer, TextView tvOrderNo, TextView tvOrderStatus, TextView tvParkingDuration, TextView tvParkingLot, TextView tvParkingStartEndTime, TextView tvPayAmount, TextView tvPayAmountTitle, TextView tvPayMethod, TextView tvPayMode, TextView tvPayMonth, TextView tvPayNotification, TextView tvPayTime, TextView tvPayType, TextView tvPeriodContainer, TextView tvPlateNum, TextView tvTransactionNo) {
        this.rootView = rootView;
        this.customServiceContainer = customServiceContainer;
        this.parkingDurationContainer = parkingDurationContainer;
        this.payMonthContainer = payMonthContainer;
        this.tvOrderNo = tvOrderNo;
        this.tvOrderStatus = tvOrderStatus;
        this.tvParkingDuration = tvParkingDuration;
        this.tvParkingLot = tvParkingLot;
        this.tvParkingStartEndTime = tvParkingStartEndTime;
        this.tvPayAmount = tvPayAmount;
        this.tvPayAmountTitle = tvPayAmountTitle;
        this.tvPayMethod = tvPayMethod;
        this.tvPayMode = tvPayMode;
        this.tvPayMonth = tvPayMonth;
        this.tvPayNotification = tvPayNotification;
        this.tvPayTime = tvPayTime;
        this.tvPayType = tvPayType;
        this.tvPeriodContainer = tvPeriodContainer;
        this.tvPlateNum = tvPlateNum;
        this.tvTransactionNo = tvTransactionNo;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static ActivityRechargeOrderDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityRechargeOrderDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_recharge_order_detail, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityRechargeOrderDetailBinding bind(View view) {
        LinearLayout customServiceContainer = view.findViewById(R.id.custom_service_container);
        if (customServiceContainer == null) {
            throw new NullPointerException(StringFog.decrypt("").concat(view.getResources().getResourceName(R.id.custom_service_container)));
        }
        LinearLayout parkingDurationContainer = view.findViewById(R.id.parking_duration_container);
        if (parkingDurationContainer == null) {
            throw new NullPointerException(StringFog.decrypt("").concat(view.getResources().getResourceName(R.id.parking_duration_container)));
        }
        LinearLayout payMonthContainer = view.findViewById(R.id.pay_month_container);
        if (payMonthContainer == null) {
            throw new NullPointerException(StringFog.decrypt("").concat(view.getResources().getResourceName(R.id.pay_month_container)));
        }
        TextView tvOrderNo = view.findViewById(R.id.tv_order_no);
        if (tvOrderNo == null) {
            throw new NullPointerException(StringFog.decrypt("").concat(view.getResources().getResourceName(R.id.tv_order_no)));
        }
        TextView tvOrderStatus = view.findViewById(R.id.tv_order_status);
        if (tvOrderStatus == null) {
            throw new NullPointerException(StringFog.decrypt("").concat(view.getResources().getResourceName(R.id.tv_order_status)));
        }
        TextView tvParkingDuration = view.findViewById(R.id.tv_parking_duration);
        if (tvParkingDuration == null) {
            throw new NullPointerException(StringFog.decrypt("").concat(view.getResources().getResourceName(R.id.tv_parking_duration)));
        }
        TextView tvParkingLot = view.findViewById(R.id.tv_parking_lot);
        if (tvParkingLot == null) {
            throw new NullPointerException(StringFog.decrypt("").concat(view.getResources().getResourceName(R.id.tv_parking_lot)));
        }
        TextView tvParkingStartEndTime = view.findViewById(R.id.tv_parking_start_end_time);
        if (tvParkingStartEndTime == null) {
            throw new NullPointerException(StringFog.decrypt("").concat(view.getResources().getResourceName(R.id.tv_parking_start_end_time)));
        }
        TextView tvPayAmount = view.findViewById(R.id.tv_pay_amount);
        if (tvPayAmount == null) {
            throw new NullPointerException(StringFog.decrypt("").concat(view.getResources().getResourceName(R.id.tv_pay_amount)));
        }
        TextView tvPayAmountTitle = view.findViewById(R.id.tv_pay_amount_title);
        if (tvPayAmountTitle == null) {
            throw new NullPointerException(StringFog.decrypt("").concat(view.getResources().getResourceName(R.id.tv_pay_amount_title)));
        }
        TextView tvPayMethod = view.findViewById(R.id.tv_pay_method);
        if (tvPayMethod == null) {
            throw new NullPointerException(StringFog.decrypt("").concat(view.getResources().getResourceName(R.id.tv_pay_method)));
        }
        TextView tvPayMode = view.findViewById(R.id.tv_pay_mode);
        if (tvPayMode == null) {
            throw new NullPointerException(StringFog.decrypt("").concat(view.getResources().getResourceName(R.id.tv_pay_mode)));
        }
        TextView tvPayMonth = view.findViewById(R.id.tv_pay_month);
        if (tvPayMonth == null) {
            throw new NullPointerException(StringFog.decrypt("").concat(view.getResources().getResourceName(R.id.tv_pay_month)));
        }
        TextView tvPayNotification = view.findViewById(R.id.tv_pay_notification);
        if (tvPayNotification == null) {
            throw new NullPointerException(StringFog.decrypt("").concat(view.getResources().getResourceName(R.id.tv_pay_notification)));
        }
        TextView tvPayTime = view.findViewById(R.id.tv_pay_time);
        if (tvPayTime == null) {
            throw new NullPointerException(StringFog.decrypt("").concat(view.getResources().getResourceName(R.id.tv_pay_time)));
        }
        TextView tvPayType = view.findViewById(R.id.tv_pay_type);
        if (tvPayType == null) {
            throw new NullPointerException(StringFog.decrypt("").concat(view.getResources().getResourceName(R.id.tv_pay_type)));
        }
        TextView tvPeriodContainer = view.findViewById(R.id.tv_period_container);
        if (tvPeriodContainer == null) {
            throw new NullPointerException(StringFog.decrypt("").concat(view.getResources().getResourceName(R.id.tv_period_container)));
        }
        TextView tvPlateNum = view.findViewById(R.id.tv_plate_num);
        if (tvPlateNum == null) {
            throw new NullPointerException(StringFog.decrypt("").concat(view.getResources().getResourceName(R.id.tv_plate_num)));
        }
        TextView tvTransactionNo = view.findViewById(R.id.tv_transaction_no);
        if (tvTransactionNo == null) {
            throw new NullPointerException(StringFog.decrypt("").concat(view.getResources().getResourceName(R.id.tv_transaction_no)));
        }
        return new ActivityRechargeOrderDetailBinding((ScrollView) view, customServiceContainer, parkingDurationContainer, payMonthContainer, tvOrderNo, tvOrderStatus, tvParkingDuration, tvParkingLot, tvParkingStartEndTime, tvPayAmount, tvPayAmountTitle, tvPayMethod, tvPayMode, tvPayMonth, tvPayNotification, tvPayTime, tvPayType, tvPeriodContainer, tvPlateNum, tvTransactionNo);
    }
}
