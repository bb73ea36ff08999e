package com.taltevo.android.vendor.modual.card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;

/** The smart card as a page of its own (SmartCardFragment, as the user configured it); closing it goes back to the main screen. */
@Router("smart-card/index")
public class SmartCardActivity extends BaseFragmentActivity {

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, SmartCardActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_card);
        if (savedInstanceState == null) {
            // without arguments the fragment shows the user's card as configured, as a page of its
            // own (its argument keys are hidden and so all the same)
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layout_container, new SmartCardFragment()).commitNow();
        }
    }

    /** Closes the card (the main screen is under it); true as the back press is handled. */
    public boolean backToMain() {
        finish();
        overridePendingTransition(R.anim.activity_close_enter, R.anim.dialog_bottom_out);
        return true;
    }
}
