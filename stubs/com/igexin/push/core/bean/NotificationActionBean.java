// Stand-in for the Getui push SDK's com.igexin.push.core.bean.NotificationActionBean (not served by any registry), written from its callers.
package com.igexin.push.core.bean;

public class NotificationActionBean {
}
