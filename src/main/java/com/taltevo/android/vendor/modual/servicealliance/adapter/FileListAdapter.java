package com.taltevo.android.vendor.modual.servicealliance.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import android.text.format.Formatter;
import com.taltevo.rest.contentserver.UploadFileInfo;

import java.util.ArrayList;
import java.util.List;

/** The files uploaded for a service request's event: name and size, one a row. */
public class FileListAdapter extends BaseAdapter {

    private final Activity mActivity;
    private final List<UploadFileInfo> mFiles = new ArrayList<>();
    private final boolean mEditable;

    public FileListAdapter(Activity activity, List<UploadFileInfo> files, boolean editable) {
        mActivity = activity;
        mEditable = editable;
        updateUploadFiles(files);
    }

    public void updateUploadFiles(List<UploadFileInfo> files) {
        mFiles.clear();
        if (files != null) {
            mFiles.addAll(files);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mFiles.size();
    }

    @Override
    public UploadFileInfo getItem(int position) {
        return mFiles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mActivity).inflate(R.layout.list_item_service_alliance_file, parent, false);
        UploadFileInfo info = getItem(position);
        ((TextView) view.findViewById(R.id.tv_name)).setText(info.getFileName());
        ((TextView) view.findViewById(R.id.tv_size)).setText(info.getSize() == null ? "" : Formatter.formatShortFileSize(mActivity, info.getSize()));
        view.setEnabled(mEditable);
        return view;
    }
}
