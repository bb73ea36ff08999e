package com.taltevo.android.vendor.module.rental.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.oa.filemanager.fragment.FileManagerViewerFragment;
import com.taltevo.android.vendor.module.rental.R;
import com.taltevo.android.vendor.module.rental.adapter.ResourceDetailAttachmentAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.customsp.rest.rentalv2.RentalSiteFileDTO;
import com.taltevo.customsp.rest.yellowPage.AttachmentDTO;

import java.util.ArrayList;
import java.util.List;

/** The files a booking was submitted with; a tap opens one. */
public class CheckAttachmentFragment extends BaseFragment {

    private static final String KEY_FILES = "files";

    public static void actionActivity(Context context, List<AttachmentDTO> files) {
        Bundle args = new Bundle();
        args.putString(KEY_FILES, GsonHelper.toJson(files));
        FragmentLaunch.launch(context, CheckAttachmentFragment.class.getName(), args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_resource_detail_attachment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.rental_attachments);
        List<AttachmentDTO> files = getArguments() == null ? null : GsonHelper.fromJson(
                getArguments().getString(KEY_FILES), new TypeToken<List<AttachmentDTO>>() {
                }.getType());
        List<RentalSiteFileDTO> items = new ArrayList<>();
        if (files != null) {
            for (AttachmentDTO file : files) {
                RentalSiteFileDTO item = new RentalSiteFileDTO();
                item.setName(file.getName());
                item.setUrl(file.getContentUrl());
                item.setUri(file.getContentUri());
                item.setSize(file.getFileSize() == null ? null : String.valueOf(file.getFileSize()));
                items.add(item);
            }
        }
        ResourceDetailAttachmentAdapter adapter = new ResourceDetailAttachmentAdapter();
        RecyclerView list = view.findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        adapter.bindData(items);
        adapter.setOnItemClickListener(dto -> FileManagerViewerFragment.openFileByRoute(getContext(), dto.getName(),
                dto.getName(), dto.getUrl(), dto.getUri(), "", 0L, (byte) 1));
    }
}
