package com.taltevo.android.oa.contacts.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.databinding.LayoutOaContactsModuleBinding;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectParamenter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.oa.contacts.utils.ListUtils;
import com.taltevo.android.oa.contacts.view.OAContactsMultiSelectBottom;
import com.taltevo.android.rest.user.ListContactsBySceneRequest;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization_v6.ContactInfoDTO;
import com.taltevo.rest.ui.user.ListContactsBySceneCommand;
import com.taltevo.rest.ui.user.SceneContactV2DTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The OA contacts picker: the members of an organization, one of whom (select type 1) or several
 * (select type 2) are picked. Those in the parameter's preprocess list start picked. The answer is
 * {@link ListUtils#selectedStaticList} (the picked people in the order they were picked) with
 * RESULT_OK under the parameter's request code. People without an account are listed only when
 * the parameter allows picking them.
 */
public class OAContactsSelectActivity extends BaseFragmentActivity implements RestCallback {

    private static final String KEY_PARAMETER = "oa_contacts_select_parameter";

    private OAContactsSelectParamenter parameter;
    private final List<SceneContactV2DTO> members = new ArrayList<>();
    private final List<OAContactsSelected> selected = new ArrayList<>();
    private LayoutOaContactsModuleBinding moduleBinding;
    private OAContactsMultiSelectBottom multiSelectBottom;
    private UiProgress uiProgress;
    private final MemberAdapter adapter = new MemberAdapter();

    public static void actionActivityForResult(Activity activity, OAContactsSelectParamenter parameter) {
        activity.startActivityForResult(getIntent(activity, parameter), parameter.getRequestCode());
    }

    public static void actionActivityForResult(Fragment fragment, OAContactsSelectParamenter parameter) {
        fragment.startActivityForResult(getIntent(fragment.getContext(), parameter), parameter.getRequestCode());
    }

    private static Intent getIntent(Context context, OAContactsSelectParamenter parameter) {
        Intent intent = new Intent(context, OAContactsSelectActivity.class);
        intent.putExtra(KEY_PARAMETER, GsonHelper.toJson(parameter));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_contacts_select);
        parameter = GsonHelper.fromJson(getIntent().getStringExtra(KEY_PARAMETER), OAContactsSelectParamenter.class);
        if (parameter == null) {
            parameter = new OAContactsSelectParamenter();
        }
        if (parameter.getTitle() != null) {
            setTitle(parameter.getTitle());
        }
        if (parameter.getPreprocessList() != null) {
            for (OAContactsSelected contact : parameter.getPreprocessList()) {
                if (contact != null && contact.getDetailDTO() != null) {
                    selected.add(contact);
                }
            }
            sortSelected();
        }

        FrameLayout container = findViewById(R.id.layout_container);
        moduleBinding = LayoutOaContactsModuleBinding.inflate(getLayoutInflater(), container, false);
        container.addView(moduleBinding.getRoot());
        moduleBinding.llSearchBar.setVisibility(View.GONE);
        moduleBinding.indexBar.setVisibility(View.GONE);
        moduleBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        moduleBinding.rvList.setAdapter(adapter);
        moduleBinding.includeSection.getRoot().setVisibility(View.GONE);

        if (isMulti()) {
            LinearLayout bottom = findViewById(R.id.layout_bottom);
            multiSelectBottom = new OAContactsMultiSelectBottom(this, false);
            bottom.addView(multiSelectBottom.getView(bottom));
            multiSelectBottom.setOnMoreClickListener(new OAContactsMultiSelectBottom.OnMoreClickListener() {
                @Override
                public void onMoreClick() {
                }

                @Override
                public void onSureClick() {
                    finishWithSelection();
                }

                @Override
                public void onDeleteClick(int pos) {
                }
            });
            multiSelectBottom.setListContact(selected);
        }

        uiProgress = new UiProgress(this, new UiProgress.Callback() {
            @Override
            public void todoAfterEmpty() {
                listMembers();
            }

            @Override
            public void todoAfterError() {
                listMembers();
            }

            @Override
            public void todoAfterNetworkBlocked() {
                listMembers();
            }
        });
        uiProgress.attach(container, moduleBinding.getRoot());
        listMembers();
    }

    private boolean isMulti() {
        return parameter.getSelectType() == OAContactsSelectParamenter.SELECT_TYPE_MULTI;
    }

    private void listMembers() {
        uiProgress.loading();
        ListContactsBySceneCommand cmd = new ListContactsBySceneCommand();
        cmd.setOrganizationId(parameter.getOrganizationId());
        if (!parameter.isCanChooseUnSignup()) {
            cmd.setIsSignedup((byte) 1);
        }
        ListContactsBySceneRequest request = new ListContactsBySceneRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /** The picked entry of that member, or null. */
    private OAContactsSelected findSelected(SceneContactV2DTO member) {
        for (OAContactsSelected contact : selected) {
            ContactInfoDTO detail = contact.getDetailDTO();
            if (detail.getDetailId() != null && member.getDetailId() != null) {
                if (detail.getDetailId().equals(member.getDetailId())) {
                    return contact;
                }
            } else if (detail.getTargetId() != null && detail.getTargetId().equals(member.getUserId())) {
                return contact;
            }
        }
        return null;
    }

    private OAContactsSelected toSelected(SceneContactV2DTO member) {
        ContactInfoDTO detail = new ContactInfoDTO();
        detail.setTargetId(member.getUserId());
        detail.setDetailId(member.getDetailId());
        detail.setName(member.getContactName());
        detail.setAvatar(member.getContactAvatar());
        detail.setOrganizationId(parameter.getOrganizationId());
        OAContactsSelected contact = new OAContactsSelected(detail);
        contact.setCreateTimes(System.currentTimeMillis());
        contact.setSelectStatus(1);
        return contact;
    }

    private void onMemberClicked(SceneContactV2DTO member) {
        OAContactsSelected contact = findSelected(member);
        if (!isMulti()) {
            selected.clear();
            selected.add(contact != null ? contact : toSelected(member));
            finishWithSelection();
            return;
        }
        if (contact != null) {
            selected.remove(contact);
        } else {
            OAContactsSelected picked = toSelected(member);
            // later picks come after the ones handed in
            for (OAContactsSelected earlier : selected) {
                picked.setCreateTimes(Math.max(picked.getCreateTimes(), earlier.getCreateTimes() + 1));
            }
            selected.add(picked);
        }
        adapter.notifyDataSetChanged();
        multiSelectBottom.setListContact(selected);
    }

    private void sortSelected() {
        selected.sort((a, b) -> Long.compare(a.getCreateTimes(), b.getCreateTimes()));
    }

    private void finishWithSelection() {
        sortSelected();
        List<OAContactsSelected> result = new ArrayList<>();
        for (OAContactsSelected contact : selected) {
            contact.setSelectStatus(1);
            result.add(contact);
        }
        ListUtils.selectedStaticList = result;
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        List<SceneContactV2DTO> list = ((ListContactsBySceneRequest.Response) response).getResponse();
        members.clear();
        if (list != null) {
            members.addAll(list);
        }
        adapter.notifyDataSetChanged();
        if (members.isEmpty()) {
            uiProgress.loadingSuccessButEmpty();
        } else {
            uiProgress.loadingSuccess();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        uiProgress.error(errDesc);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }

    private class MemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_oa_contacts_select, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SceneContactV2DTO member = members.get(position);
            RequestManager.applyPortrait((CircleImageView) holder.itemView.findViewById(R.id.iv_avatar),
                    R.drawable.user_avatar_icon, member.getContactAvatar());
            ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(member.getContactName());
            CheckBox checkBox = holder.itemView.findViewById(R.id.check_box);
            checkBox.setVisibility(isMulti() ? View.VISIBLE : View.GONE);
            checkBox.setChecked(findSelected(member) != null);
            holder.itemView.setOnClickListener(v -> onMemberClicked(member));
        }

        @Override
        public int getItemCount() {
            return members.size();
        }
    }
}
