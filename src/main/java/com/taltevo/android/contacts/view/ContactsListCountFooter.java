package com.taltevo.android.contacts.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;

/** The line under a contact list that tells how many people it holds. */
public class ContactsListCountFooter {

    private final Activity mActivity;
    private final View mView;
    private final TextView mTvCount;

    public ContactsListCountFooter(Activity activity) {
        mActivity = activity;
        mView = LayoutInflater.from(activity).inflate(R.layout.list_footer_contacts_count, null);
        mTvCount = mView.findViewById(R.id.contacts_count);
    }

    public View getView() {
        return mView;
    }

    public void setCount(int count) {
        mTvCount.setText(mActivity.getString(R.string.msg_contacts_count, count));
    }
}
