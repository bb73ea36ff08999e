package com.taltevo.android.oa.contacts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The selection state mark of a contact row (layout item_session_family_member_select).
 */
public class OAContactsStatusView extends View {

    public OAContactsStatusView(Context context) {
        super(context);
    }

    public OAContactsStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OAContactsStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
