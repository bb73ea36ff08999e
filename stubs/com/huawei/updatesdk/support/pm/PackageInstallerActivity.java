// Stand-in for Huawei update SDK's install screen: no package installer here, so it reports "installer not available" and closes.
package com.huawei.updatesdk.support.pm;

import android.app.Activity;
import android.os.Bundle;

public class PackageInstallerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.huawei.updatesdk.b.d.InstallHelper.a(4, -10002);
        finish();
    }
}
