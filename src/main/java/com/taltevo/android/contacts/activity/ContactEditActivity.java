package com.taltevo.android.contacts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.contacts.bean.ContactEditParameter;
import com.taltevo.android.contacts.rest.AddContactRequest;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

/** Adds a contact (name and number) to an organization; the list that opened it reloads on success. */
public class ContactEditActivity extends BaseFragmentActivity implements RestCallback {

    private static final String KEY_PARAMETER = "parameter";

    private ContactEditParameter mParameter;
    private EditText mEtName;
    private EditText mEtPhone;

    public static void actionActivityForResult(Fragment fragment, ContactEditParameter parameter) {
        Intent intent = new Intent(fragment.getContext(), ContactEditActivity.class);
        intent.putExtra(KEY_PARAMETER, parameter);
        fragment.startActivityForResult(intent, parameter.getRequestCode());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mParameter = (ContactEditParameter) getIntent().getSerializableExtra(KEY_PARAMETER);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        mEtName = new EditText(this);
        mEtName.setHint(R.string.msg_contact_name);
        layout.addView(mEtName);
        mEtPhone = new EditText(this);
        mEtPhone.setHint(R.string.msg_contact_phone);
        mEtPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        layout.addView(mEtPhone);
        setContentView(layout);
        setTitle(R.string.msg_contact_add);
    }

    @Override
    protected void onInitZlNavigation(ZlNavigationBar zlNavigationBar) {
        super.onInitZlNavigation(zlNavigationBar);
        zlNavigationBar.addTextMenuView(0, R.string.confirm);
    }

    @Override
    public boolean onMenuClick(int menuId) {
        if (menuId != 0) {
            return super.onMenuClick(menuId);
        }
        String name = mEtName.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        if (Utils.isNullString(name) || Utils.isNullString(phone)) {
            ToastManager.showToastShort(this, R.string.toast_input_null_content);
            return true;
        }
        AddContactRequest.Command cmd = new AddContactRequest.Command();
        cmd.setOrganizationId(mParameter == null ? 0L : mParameter.getOrganizationId());
        cmd.setContactName(name);
        cmd.setContactToken(phone);
        AddContactRequest request = new AddContactRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
        return true;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        setResult(RESULT_OK);
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
