// Stand-in for the Getui push SDK's pending-action activity (closes at once; nothing to show here).
package com.igexin.sdk;

import android.app.Activity;
import android.os.Bundle;

public class PushActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
