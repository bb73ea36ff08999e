package com.taltevo.android.vendor.modual.park.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.vendor.modual.park.adapter.MyRechargeCardAdapter;
import com.taltevo.android.vendor.modual.park.util.ParkUtil;
import com.taltevo.parking.rest.parking.ParkingCardDTO;
import com.taltevo.parking.rest.parking.ParkingLotDTO;
import com.taltevo.parking.rest.parking.ParkingOwnerCardDTO;
import com.taltevo.parking.rest.parking.ParkingPlateColor;

public class MyRechargeCardHolder extends RecyclerView.ViewHolder {

    private MyRechargeCardAdapter.OnItemClickListener listener;
    private ParkingOwnerCardDTO dto;
    private final TextView mTvCardParkLot;
    private final ImageView mIvCardMore;
    private final TextView mTvCardType;
    private final TextView mTvCardPlateNumber;
    private final TextView mTvCardValidityPeriod;
    private final TextView mTvParkCardCharge;

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.iv_park_card_more) {
                if (listener != null) {
                    listener.onMoreClick(dto);
                }
            } else if (v.getId() == R.id.tv_park_card_charge) {
                if (listener != null) {
                    listener.onChargeClick(dto);
                }
            }
        }
    };

    public MyRechargeCardHolder(View itemView) {
        super(itemView);
        mTvCardParkLot = itemView.findViewById(R.id.tv_park_card_park_lot);
        mIvCardMore = itemView.findViewById(R.id.iv_park_card_more);
        mTvCardType = itemView.findViewById(R.id.tv_park_card_type);
        mTvCardPlateNumber = itemView.findViewById(R.id.tv_park_card_plate_number);
        mTvCardValidityPeriod = itemView.findViewById(R.id.tv_park_card_validity_period);
        mTvParkCardCharge = itemView.findViewById(R.id.tv_park_card_charge);

        mIvCardMore.setOnClickListener(mildClickListener);
        mTvParkCardCharge.setOnClickListener(mildClickListener);
    }

    public void bindData(ParkingOwnerCardDTO dto) {
        this.dto = dto;
        ParkingCardDTO parkingCardDTO = dto.getParkingCardDTO();
        ParkingLotDTO parkingLotDTO = dto.getParkingLotDTO();

        if (parkingCardDTO == null || parkingLotDTO == null) {
            mTvCardParkLot.setText("");
            mTvCardType.setText("");
            mTvCardPlateNumber.setText("");
            mTvCardValidityPeriod.setText("");
            return;
        }
        Context context = mTvCardParkLot.getContext();

        String parkLotName = parkingLotDTO.getName() == null ? context.getString(R.string.none) : parkingLotDTO.getName();
        String plateNumber = parkingCardDTO.getPlateNumber() == null ? context.getString(R.string.none) : parkingCardDTO.getPlateNumber();
        byte plateColor = parkingCardDTO.getPlateColor() == null ? ParkingPlateColor.BLUE.getCode() : parkingCardDTO.getPlateColor();
        String cardType = parkingCardDTO.getCardType() == null ? context.getString(R.string.none) : parkingCardDTO.getCardType();
        long endTime = parkingCardDTO.getEndTime() == null ? System.currentTimeMillis() : parkingCardDTO.getEndTime();

        mTvCardParkLot.setText(parkLotName);
        mTvCardType.setText(cardType);
        if (plateColor == ParkingPlateColor.YELLOW.getCode()){//黄牌
            mTvCardPlateNumber.setText(context.getString(R.string.park_yellow_car_plate_number, ParkUtil.getPlateNumberStr(plateNumber)));
        }else {
            mTvCardPlateNumber.setText(ParkUtil.getPlateNumberStr(plateNumber));
        }

        mTvCardValidityPeriod.setText(String.format(itemView.getContext().getString(R.string.validity_period_format), DateUtils.getYearMonthDay(endTime)));
    }

    public void setOnItemClickListener(MyRechargeCardAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
