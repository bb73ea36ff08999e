package com.igexin.push.core.bean;

import com.taltevo.android.app.StringFog;
import com.igexin.push.extension.mod.BaseActionBean;

public  final class ActionParams extends BaseActionBean {

    public String title = "";
    public String content = "";
    public String icon = "";
    public String channel = StringFog.decrypt("");
    private String signature;

    private String getSignature() {
        return signature;
    }

    private void setSignature(String signature) {
        this.signature = signature;
    }

    private String getTitle() {
        return title;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    private String getContent() {
        return content;
    }

    private void setContent(String content) {
        this.content = content;
    }

    private String getIcon() {
        return icon;
    }

    private void setIcon(String icon) {
        this.icon = icon;
    }

    private String getChannel() {
        return channel;
    }

    private void setChannel(String channel) {
        this.channel = channel;
    }
}
