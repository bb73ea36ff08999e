package com.taltevo.android.message.contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;

/** Searches the message contacts (group chats, companies, blacklisted users) as one types. */
public class MessageContactSearchActivity extends BaseFragmentActivity {

    private ContactSearchSimpleResultFragment mFragment;

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, MessageContactSearchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_search);
        findViewById(R.id.list_result).setVisibility(View.GONE);
        mFragment = (ContactSearchSimpleResultFragment) getSupportFragmentManager().findFragmentByTag(ContactSearchSimpleResultFragment.class.getName());
        if (mFragment == null) {
            mFragment = new ContactSearchSimpleResultFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.layout_fragment_content, mFragment, ContactSearchSimpleResultFragment.class.getName()).commitNow();
        }
        EditText etKeyword = findViewById(R.id.et_keyword);
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mFragment.onEditTextChange(s.toString().trim());
            }
        });
    }
}
