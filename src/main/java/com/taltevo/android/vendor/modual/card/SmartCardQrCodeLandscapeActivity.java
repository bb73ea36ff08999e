package com.taltevo.android.vendor.modual.card;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.support.qrcode.Encoder;
import com.taltevo.android.utils.DensityUtils;

/** The smart card's QR code as large as the screen allows (optionally turned sideways); a tap closes it. */
public class SmartCardQrCodeLandscapeActivity extends BaseFragmentActivity {

    private static final String KEY_CARD = "card";
    private static final String KEY_CODE = "code";
    private static final String KEY_LANDSCAPE = "landscape";

    /** cardJson: the card (CardModel as JSON) the code is of; qrCode: the code shown. */
    public static void actionActivity(Activity activity, String cardJson, String qrCode, boolean landscape) {
        Intent intent = new Intent(activity, SmartCardQrCodeLandscapeActivity.class);
        intent.putExtra(KEY_CARD, cardJson);
        intent.putExtra(KEY_CODE, qrCode);
        intent.putExtra(KEY_LANDSCAPE, landscape);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(KEY_LANDSCAPE, false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.activity_smart_card_code_landscape);
        String code = getIntent().getStringExtra(KEY_CODE);
        ImageView image = findViewById(R.id.img_code);
        ((TextView) findViewById(R.id.tv_code)).setVisibility(View.GONE);
        int size = Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels)
                - DensityUtils.dp2px(this, 48f);
        image.setImageBitmap(Encoder.createQRCodeBitmap(code, size, 0, Color.BLACK, Color.WHITE, false, null, 0, false));
        image.setContentDescription(code);
        findViewById(R.id.layout_root).setOnClickListener(v -> finish());
    }
}
