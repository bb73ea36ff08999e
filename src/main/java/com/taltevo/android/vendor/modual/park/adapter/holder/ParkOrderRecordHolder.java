package com.taltevo.android.vendor.modual.park.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.park.adapter.ParkOrderRecordAdapter;
import com.taltevo.android.vendor.modual.park.bean.ParkOrderRecordDto;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.customsp.rest.rentalv2.RentalBriefOrderDTO;
import com.taltevo.customsp.rest.rentalv2.VipParkingUseInfoDTO;
import com.taltevo.parking.rest.parking.ParkingPlateColor;
import com.taltevo.parking.rest.parking.ParkingRechargeOrderDTO;
import com.taltevo.parking.rest.parking.ParkingRechargeType;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public class ParkOrderRecordHolder extends RecyclerView.ViewHolder {

    private final TextView mTvPlatedNumber;
    private final TextView mTvAmount;
    private final TextView mTvParkName;
    private final TextView mTvType;
    private final ImageView mIvPic;
    private final TextView mTvPayDate;

    private final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(StringFog.decrypt(""));
    private final DecimalFormat DECIMAL_FORMAT = new DecimalFormat(StringFog.decrypt(""));
    private ParkOrderRecordDto dto;
    private ParkOrderRecordAdapter.OnItemClickListener listener;

    public ParkOrderRecordHolder(View itemView) {
        super(itemView);
        mTvPlatedNumber = itemView.findViewById(R.id.tv_plate_number);
        mTvAmount = itemView.findViewById(R.id.tv_amount);
        mTvParkName = itemView.findViewById(R.id.tv_park_name);
        mTvType = itemView.findViewById(R.id.tv_type);
        mIvPic = itemView.findViewById(R.id.iv_pic);
        mTvPayDate = itemView.findViewById(R.id.tv_pay_date);

        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null){
                    listener.onItemClick(dto);
                }
            }
        });
    }

    public void bindData(ParkOrderRecordDto dto){
        this.dto = dto;
        ParkingRechargeOrderDTO rechargeOrderDTO = dto.getRechargeOrderDTO();
        RentalBriefOrderDTO briefOrderDTO = dto.getBriefOrderDTO();

        String parkName = "";
        BigDecimal amount = new BigDecimal(0);
        String plateNumber = "";
        byte plateColor = ParkingPlateColor.BLUE.getCode();
        long timestamp = 0;
        String type = itemView.getResources().getString(R.string.monthly_card_recharge);
        int resId = R.drawable.parking_order_card_icon;

        itemView.setVisibility(View.VISIBLE);
        if (rechargeOrderDTO != null){
            parkName = rechargeOrderDTO.getParkingLotName() == null ? "" : rechargeOrderDTO.getParkingLotName();
            plateNumber = rechargeOrderDTO.getPlateNumber() == null ? "" : rechargeOrderDTO.getPlateNumber();
            plateColor = rechargeOrderDTO.getPlateColor() == null ? plateColor : rechargeOrderDTO.getPlateColor();
            amount = rechargeOrderDTO.getPrice() == null ? new BigDecimal(0) : rechargeOrderDTO.getPrice();
            timestamp = rechargeOrderDTO.getPaidTime() == null ? 0 : rechargeOrderDTO.getPaidTime().getTime();
            if (rechargeOrderDTO.getRechargeType() != null){
                ParkingRechargeType parkingRechargeType = ParkingRechargeType.fromCode(rechargeOrderDTO.getRechargeType());
                if (parkingRechargeType != null) {
                    type = parkingRechargeType.getDescribe();
                    if (parkingRechargeType.equals(ParkingRechargeType.TEMPORARY)){
                        resId = R.drawable.parking_order_temporary_icon;
                    }
                }else {
                    itemView.setVisibility(View.VISIBLE);
                }
            }
        }else if (briefOrderDTO != null){
            type = itemView.getResources().getString(R.string.vip_park_reservation);
            timestamp = briefOrderDTO.getCreateTime() == null ? 0 : briefOrderDTO.getCreateTime();
            amount = briefOrderDTO.getTotalAmount() == null ? new BigDecimal(0) : briefOrderDTO.getTotalAmount();
            String customObject = briefOrderDTO.getCustomObject();
            resId = R.drawable.parking_order_vip_icon;
            try {
                VipParkingUseInfoDTO vipParkingUseInfoDTO = GsonHelper.fromJson(customObject, VipParkingUseInfoDTO.class);
                parkName = vipParkingUseInfoDTO.getParkingLotName() == null ? "" : vipParkingUseInfoDTO.getParkingLotName();
                plateNumber = vipParkingUseInfoDTO.getPlateNumber() == null ? "" : vipParkingUseInfoDTO.getPlateNumber();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mTvParkName.setText(parkName);
        mTvAmount.setText(String.format(StringFog.decrypt(""), DECIMAL_FORMAT.format(amount)));
        mTvPayDate.setText(DATE_FORMAT.format(timestamp));
        if (plateColor == ParkingPlateColor.YELLOW.getCode()){
            mTvPlatedNumber.setText(mTvPlatedNumber.getContext().getString(R.string.park_yellow_car_plate_number, plateNumber));
        }else {
            mTvPlatedNumber.setText(plateNumber);
        }
        mIvPic.setImageResource(resId);
        mTvType.setText(type);
    }

    public void setOnItemClickListener(ParkOrderRecordAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

}
