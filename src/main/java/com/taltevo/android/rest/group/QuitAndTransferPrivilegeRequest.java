package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.QuitAndTransferPrivilegeCommand;

/** The group's creator leaves it and hands it to another member. */
public class QuitAndTransferPrivilegeRequest extends RestRequestBase {

    public QuitAndTransferPrivilegeRequest(Context context, QuitAndTransferPrivilegeCommand cmd) {
        super(context, cmd);
        setApi("/group/quitAndTransferPrivilege");
    }
}
