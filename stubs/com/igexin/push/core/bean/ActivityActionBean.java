// Stand-in for the Getui push SDK's open-an-activity action (intent URI and fallback action).
package com.igexin.push.core.bean;

import com.igexin.push.extension.mod.BaseActionBean;

public class ActivityActionBean extends BaseActionBean {
    public String uri;
    public String fallbackActionId;
}
