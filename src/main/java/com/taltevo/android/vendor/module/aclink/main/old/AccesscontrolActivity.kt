package com.taltevo.android.vendor.module.aclink.main.old

import android.content.Context
import com.taltevo.android.vendor.module.aclink.main.AclinkMainActivity
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl

/**
 * The door-access screen of the old launch-pad items: the same tabs as the door-access home, for
 * the ways of opening that the item cached (Navigation.actionAccessControlOld).
 */
class AccesscontrolActivity {
    companion object {
        @JvmStatic
        fun actionActivity(context: Context, actionBarTitle: String?, tab: Int, type: Int) {
            AclinkMainActivity.actionActivity(context, actionBarTitle, false, CacheAccessControl.loadAccessCapability())
        }
    }
}
