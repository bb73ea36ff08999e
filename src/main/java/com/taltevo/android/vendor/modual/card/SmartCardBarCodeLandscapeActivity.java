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
import com.taltevo.android.support.qrcode.BarCodeEncoder;
import com.taltevo.android.utils.DensityUtils;

/** The smart card's bar code across the whole screen, turned sideways for a reader; a tap closes it. */
public class SmartCardBarCodeLandscapeActivity extends BaseFragmentActivity {

    private static final String KEY_CARD = "card";
    private static final String KEY_CODE = "code";

    /** cardJson: the card (CardModel as JSON) the code is of; barCode: the code shown. */
    public static void actionActivity(Activity activity, String cardJson, String barCode) {
        Intent intent = new Intent(activity, SmartCardBarCodeLandscapeActivity.class);
        intent.putExtra(KEY_CARD, cardJson);
        intent.putExtra(KEY_CODE, barCode);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_smart_card_code_landscape);
        String code = getIntent().getStringExtra(KEY_CODE);
        ImageView image = findViewById(R.id.img_code);
        TextView text = findViewById(R.id.tv_code);
        text.setText(code);
        int width = Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels)
                - DensityUtils.dp2px(this, 64f);
        image.setImageBitmap(BarCodeEncoder.createBarcode(code, width, DensityUtils.dp2px(this, 120f), Color.BLACK, Color.WHITE, false));
        findViewById(R.id.layout_root).setOnClickListener(v -> finish());
    }
}
