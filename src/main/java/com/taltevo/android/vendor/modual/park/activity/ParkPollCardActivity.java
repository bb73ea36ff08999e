package com.taltevo.android.vendor.modual.park.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.parking.rest.parking.parking.ParkingListParkingCardsByPlateRestResponse;
import com.taltevo.rest.RestResponseBase;

/**
 * Asks the parking lots for the monthly cards of a plate while it shows that it is searching,
 * and gives the cards found back (as JSON, under the key AddChargeCardActivity reads).
 */
public class ParkPollCardActivity extends BaseFragmentActivity {

    /** The key of the cards' JSON in the result. */
    public static final String KEY_CARDS = StringFog.decrypt("NhwcODYeOwcEJQcJBRYOPg0xPgEA");
    private static final String KEY_PLATE_NUMBER = "park_plate_number";
    private static final String KEY_PLATE_COLOR = "park_plate_color";

    public static void actionActivityForResult(Activity activity, String plateNumber, byte plateColor, int requestCode) {
        Intent intent = new Intent(activity, ParkPollCardActivity.class);
        intent.putExtra(KEY_PLATE_NUMBER, plateNumber);
        intent.putExtra(KEY_PLATE_COLOR, plateColor);
        activity.startActivityForResult(intent, requestCode);
    }

    private final ParkHandler mHandler = new ParkHandler(this) {

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            Intent data = new Intent();
            data.putExtra(KEY_CARDS, GsonHelper.toJson(((ParkingListParkingCardsByPlateRestResponse) response).getResponse()));
            setResult(RESULT_OK, data);
            finish();
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            ToastManager.showToastShort(ParkPollCardActivity.this, errorDescription);
            finish();
            return true;
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        }

        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
        }

        @Override
        public void progressShow() {
        }

        @Override
        public void progressHide() {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_poll_card);
        setTitle(R.string.add_charge_card);
        mHandler.listParkingCardsByPlate(getIntent().getStringExtra(KEY_PLATE_NUMBER),
                getIntent().getByteExtra(KEY_PLATE_COLOR, (byte) 0));
    }
}
