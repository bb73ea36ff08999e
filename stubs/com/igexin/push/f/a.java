// Stand-in for the Getui push SDK's check whether bodies can be encrypted (the security library is loaded).
package com.igexin.push.f;

import com.igexin.push.check.SecurityHelper;

public final class a {
    public static boolean a() {
        return SecurityHelper.isInitialized();
    }

    private a() {
    }
}
