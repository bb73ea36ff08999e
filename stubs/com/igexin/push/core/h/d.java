// Stand-in for the Getui push SDK's picture download callback (failed, or the action with its picture).
package com.igexin.push.core.h;

import com.igexin.push.extension.mod.BaseActionBean;

public interface d {
    void a();

    void a(BaseActionBean action);
}
