package com.taltevo.android.modual.form.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.modual.form.adapter.BaseListSingleSelectAdapter;
import com.taltevo.android.modual.form.adapter.CommunityListSingleSelectAdapter;
import com.taltevo.android.modual.form.model.FormSelectSearchResult;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.address.CommunityDTO;

import java.util.ArrayList;
import java.util.List;

/** Searches the communities of the single-choice page by name; the one clicked goes back. */
public class CommunityFormSingleSelectSearchListActivity extends BaseFormSingleSelectSearchListActivity<CommunityDTO> {

    public static void actionActivityForResult(Activity activity, List<CommunityDTO> options, CommunityDTO selectedOption,
                                               Long orgId, int requestCode) {
        Intent intent = new Intent(activity, CommunityFormSingleSelectSearchListActivity.class);
        intent.putExtra(KEY_OPTIONS, GsonHelper.toJson(options));
        intent.putExtra(KEY_SELECTED_OPTION, GsonHelper.toJson(selectedOption));
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.dialog_bottom_in, R.anim.activity_open_exit);
    }

    @Override
    protected List<CommunityDTO> parseOptionList(String optionsJson) {
        return GsonHelper.fromJson(optionsJson, new TypeToken<List<CommunityDTO>>() {
        }.getType());
    }

    @Override
    protected FormSelectSearchResult<CommunityDTO> search(List<CommunityDTO> optionList, String keyword) {
        List<CommunityDTO> found = new ArrayList<>();
        String key = keyword == null ? "" : keyword.trim().toLowerCase();
        for (CommunityDTO community : optionList) {
            if (community.getName() != null && community.getName().toLowerCase().contains(key)) {
                found.add(community);
            }
        }
        return new FormSelectSearchResult<>(FormSelectSearchResult.Status.SUCCESS, found, null);
    }

    @Override
    protected CommunityDTO parseSelectedOption(Intent intent, String key) {
        return GsonHelper.fromJson(intent.getStringExtra(key), CommunityDTO.class);
    }

    @Override
    protected BaseListSingleSelectAdapter<CommunityDTO> createAdapter(Context context, List<CommunityDTO> options, CommunityDTO selectedOption) {
        return new CommunityListSingleSelectAdapter(context, options, selectedOption);
    }

    @Override
    protected void setReturnSelectedData(Intent data, CommunityDTO selectedOption) {
        data.putExtra(StringFog.decrypt(""), GsonHelper.toJson(selectedOption));
    }
}
