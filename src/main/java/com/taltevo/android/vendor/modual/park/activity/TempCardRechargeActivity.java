package com.taltevo.android.vendor.modual.park.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.parking.rest.parking.ParkingLotDTO;
import com.taltevo.parking.rest.parking.ParkingTempFeeDTO;

/**
 * Paying the temporary parking fee of a plate: shows the lot, the plate and the fee the server
 * computed (TempCardRechargeView opens it with the fee it got).
 */
public class TempCardRechargeActivity extends BaseFragmentActivity {

    private static final String KEY_TEMP_FEE = "temp_fee";
    private static final String KEY_PARKING_LOT = "parking_lot";
    private static final String KEY_PLATE_NUMBER = "plate_number";
    private static final String KEY_PLATE_COLOR = "plate_color";

    public static void actionActivity(Activity activity, ParkingTempFeeDTO tempFeeDTO, ParkingLotDTO parkingLotDTO,
                                      String plateNumber, byte plateColor) {
        Intent intent = new Intent(activity, TempCardRechargeActivity.class);
        intent.putExtra(KEY_TEMP_FEE, GsonHelper.toJson(tempFeeDTO));
        intent.putExtra(KEY_PARKING_LOT, GsonHelper.toJson(parkingLotDTO));
        intent.putExtra(KEY_PLATE_NUMBER, plateNumber);
        intent.putExtra(KEY_PLATE_COLOR, plateColor);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temp_card_recharge);
        ParkingTempFeeDTO tempFee = GsonHelper.fromJson(getIntent().getStringExtra(KEY_TEMP_FEE), ParkingTempFeeDTO.class);
        ParkingLotDTO parkingLot = GsonHelper.fromJson(getIntent().getStringExtra(KEY_PARKING_LOT), ParkingLotDTO.class);
        ((TextView) findViewById(R.id.tv_parking_lot_name)).setText(parkingLot == null ? null : parkingLot.getName());
        ((TextView) findViewById(R.id.tv_plate_number)).setText(getIntent().getStringExtra(KEY_PLATE_NUMBER));
        ((TextView) findViewById(R.id.tv_price)).setText(tempFee == null || tempFee.getPrice() == null ? null
                : getString(R.string.park_temp_fee_format, tempFee.getPrice().toPlainString()));
    }
}
