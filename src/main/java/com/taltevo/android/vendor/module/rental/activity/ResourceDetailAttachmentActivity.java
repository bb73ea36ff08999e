/*
 * Lists the attachment files of a resource and opens a file when it is tapped. actionActivity
 * turns the list into a JSON string inside a Bundle, and onCreate parses that string back into
 * RentalSiteFileDTO objects under the same key, binds them to a RecyclerView adapter and registers
 * a click handler that opens the tapped file through FileManagerViewerFragment.
 */
package com.taltevo.android.vendor.module.rental.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.filemanager.fragment.FileManagerViewerFragment;
import com.taltevo.android.vendor.module.rental.R;
import com.taltevo.android.vendor.module.rental.adapter.ResourceDetailAttachmentAdapter;
import com.taltevo.android.vendor.module.rental.databinding.ActivityResourceDetailAttachmentBinding;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.customsp.rest.rentalv2.RentalSiteFileDTO;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ResourceDetailAttachmentActivity extends BaseFragmentActivity {

    private List<RentalSiteFileDTO> mList;
    private ActivityResourceDetailAttachmentBinding binding;
    private ResourceDetailAttachmentAdapter mAdapter;

    public static void actionActivity(Context context, List<RentalSiteFileDTO> list) {
        Intent intent = new Intent(context, ResourceDetailAttachmentActivity.class);
        Bundle bundle = new Bundle();
        // A null or empty list adds no key, yet the bundle is still attached, so the receiving
        // side finds no JSON string.
        if (CollectionUtils.isNotEmpty(list)) {
            bundle.putString(StringFog.decrypt("CBABOAgCCRwbKS8HNhArGCYiMwYb"), GsonHelper.toJson(list));
        }

        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityResourceDetailAttachmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();

        // With no extras at all, mList stays null, and that null is what gets bound to the
        // adapter.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mList = GsonHelper.fromJson(bundle.getString(StringFog.decrypt("CBABOAgCCRwbKS8HNhArGCYiMwYb")), new TypeToken<List<RentalSiteFileDTO>>() {
            }.getType());
        }

        mAdapter = new ResourceDetailAttachmentAdapter();
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(mAdapter);
        mAdapter.bindData(mList);
        mAdapter.setOnItemClickListener(dto -> {
            // The file's name is passed as both of the first two arguments, followed by its url
            // and uri.
            FileManagerViewerFragment.openFileByRoute(this, dto.getName(), dto.getName(), dto.getUrl(), dto.getUri(), "", 0L, (byte) 1);

        });
    }
}
