// Stand-in for the Getui push SDK's notification action bean (w: icon path, x: picture path).
package com.igexin.push.core.bean;

import com.igexin.push.extension.mod.BaseActionBean;

public class h extends BaseActionBean {
    public String w;
    public String x;
}
