package com.taltevo.android.contacts.groups;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.contacts.fragment.ContactsMultiChooseFragment;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.oa.contacts.utils.ListUtils;
import com.taltevo.android.sdk.widget.dialog.ShareToContactsActivity;
import com.taltevo.rest.organization_v6.ContactInfoDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks contacts (colleagues or neighbours) with {@link ContactsMultiChooseFragment}: the chosen
 * ones are shown in a row at the bottom (a tap there takes one out again); "confirm" hands them
 * back, as an ArrayList of {@link Contact} under the pickers' result key (the class name of
 * ShareToContactsActivity) and in the pickers' shared selection ({@link ListUtils#selectedStaticList}).
 */
public class ContactsMultiChooseActivity extends BaseFragmentActivity {

    public enum Type {
        NORMAL, SHARE
    }

    public enum ChooseMode {
        SINGLE, MULTI
    }

    /** Told when a chosen contact is taken out of the row. */
    public interface ContainerListener {
        void onContainerItemClick(Object object);
    }

    private static final String KEY_TITLE = "contacts_multi_choose_title";
    private static final String KEY_TYPE = "contacts_multi_choose_type";
    private static final String KEY_CHOOSE_MODE = "contacts_multi_choose_mode";

    private String mTitle;
    private Type mType = Type.NORMAL;
    private ChooseMode mChooseMode = ChooseMode.MULTI;
    private final ArrayList<Contact> mAddedMemberList = new ArrayList<>();
    private final ArrayList<String> mAttachMemberIdList = new ArrayList<>();
    private final List<ContainerListener> mContainerListeners = new ArrayList<>();

    private LinearLayout mLayoutChosen;
    private Button mBtnConfirm;

    public static void actionActivityForResult(Fragment fragment, int requestCode, String title, Type type, ChooseMode chooseMode) {
        fragment.startActivityForResult(buildIntent(fragment.getContext(), title, type, chooseMode), requestCode);
    }

    public static Intent buildIntent(Context context, String title, Type type, ChooseMode chooseMode) {
        Intent intent = new Intent(context, ContactsMultiChooseActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_TYPE, type == null ? Type.NORMAL.name() : type.name());
        intent.putExtra(KEY_CHOOSE_MODE, chooseMode == null ? ChooseMode.MULTI.name() : chooseMode.name());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mTitle = intent.getStringExtra(KEY_TITLE);
        if (intent.getStringExtra(KEY_TYPE) != null) {
            mType = Type.valueOf(intent.getStringExtra(KEY_TYPE));
        }
        if (intent.getStringExtra(KEY_CHOOSE_MODE) != null) {
            mChooseMode = ChooseMode.valueOf(intent.getStringExtra(KEY_CHOOSE_MODE));
        }
        setContentView(R.layout.activity_contacts_multi_choose);
        mLayoutChosen = findViewById(R.id.layout_chosen);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mBtnConfirm.setOnClickListener(v -> confirm());
        updateConfirm();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new ContactsMultiChooseFragment())
                    .commitNow();
        }
    }

    public String getActionBarTitle() {
        return mTitle;
    }

    /** Whether the user may choose himself. */
    public boolean isSelfCheckable() {
        return false;
    }

    /** The chosen contacts (the fragment adds to and takes from this list). */
    public ArrayList<Contact> getAddedMemberList() {
        return mAddedMemberList;
    }

    /** The user ids of the people already in (shown chosen, not to be taken out). */
    public ArrayList<String> getAttachMemberIdList() {
        return mAttachMemberIdList;
    }

    /** Whether people who have not signed up may be chosen. */
    public boolean getCanChooseUnsignup() {
        return false;
    }

    public ChooseMode getChooseMode() {
        return mChooseMode;
    }

    public Type getType() {
        return mType;
    }

    /** Which contacts are listed: null for all, 1 for those signed up. */
    public Byte getSignedup() {
        return null;
    }

    public void addContactContainerListener(ContainerListener listener) {
        if (!mContainerListeners.contains(listener)) {
            mContainerListeners.add(listener);
        }
    }

    public void removeContactsContainerListener(ContainerListener listener) {
        mContainerListeners.remove(listener);
    }

    /** Shows a chosen contact in the row (one entry only in single mode). */
    public void addView(final Contact contact) {
        if (mChooseMode == ChooseMode.SINGLE) {
            mLayoutChosen.removeAllViews();
        }
        subViewByModel(contact);
        TextView view = (TextView) LayoutInflater.from(this).inflate(R.layout.item_contacts_chosen, mLayoutChosen, false);
        view.setText(contact.getName());
        view.setTag(contact);
        view.setOnClickListener(v -> {
            mAddedMemberList.remove(contact);
            subViewByModel(contact);
            for (ContainerListener listener : new ArrayList<>(mContainerListeners)) {
                listener.onContainerItemClick(contact);
            }
        });
        mLayoutChosen.addView(view);
        updateConfirm();
    }

    /** Takes a contact out of the row. */
    public void subViewByModel(Contact contact) {
        for (int i = mLayoutChosen.getChildCount() - 1; i >= 0; i--) {
            if (contact.equals(mLayoutChosen.getChildAt(i).getTag())) {
                mLayoutChosen.removeViewAt(i);
            }
        }
        updateConfirm();
    }

    private void updateConfirm() {
        int count = mLayoutChosen.getChildCount();
        mBtnConfirm.setText(getString(R.string.contacts_multi_choose_confirm, count));
        mBtnConfirm.setEnabled(count > 0);
    }

    private void confirm() {
        if (mAddedMemberList.isEmpty()) {
            return;
        }
        ArrayList<Contact> chosen = new ArrayList<>(mAddedMemberList);
        ListUtils.selectedStaticList.clear();
        for (Contact contact : chosen) {
            ContactInfoDTO detail = new ContactInfoDTO();
            detail.setTargetId(contact.getUserId());
            detail.setDetailId(contact.getDetailId());
            detail.setName(contact.getName());
            ListUtils.selectedStaticList.add(new OAContactsSelected(detail));
        }
        Intent data = new Intent();
        data.putExtra(ShareToContactsActivity.class.getName(), chosen);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof ContactsMultiChooseFragment && ((ContactsMultiChooseFragment) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
