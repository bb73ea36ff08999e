// Stand-in for the Getui push SDK's helper activity (closes at once; nothing to show here).
package com.igexin.sdk;

import android.app.Activity;
import android.os.Bundle;

public class GActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
