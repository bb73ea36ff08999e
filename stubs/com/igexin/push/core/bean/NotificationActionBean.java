// Stand-in for the Getui push SDK's notification-removal action (message key, clear all).
package com.igexin.push.core.bean;

import com.igexin.push.extension.mod.BaseActionBean;

public class NotificationActionBean extends BaseActionBean {
    public String key;
    public boolean clearAll;
}
