package com.taltevo.android.vendor.module.notice.adapter;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.module.notice.R;
import com.taltevo.officeauto.rest.notice.EnterpriseNoticeAttachmentDTO;

import java.util.ArrayList;
import java.util.List;

/** A notice's attachments: name and size; a tap opens one. */
public class EnterpriseNoticeAttachmentListAdapter extends BaseAdapter {

    public interface OnEnterpriseNoticeAttachmentListItemClickListener {
        void onItemClick(EnterpriseNoticeAttachmentDTO dto);
    }

    private final List<EnterpriseNoticeAttachmentDTO> mList = new ArrayList<>();
    private OnEnterpriseNoticeAttachmentListItemClickListener mListener;

    public void setOnEnterpriseNoticeAttachmentListItemClickListener(OnEnterpriseNoticeAttachmentListItemClickListener listener) {
        mListener = listener;
    }

    public void setAttachmentList(List<EnterpriseNoticeAttachmentDTO> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public EnterpriseNoticeAttachmentDTO getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_resource_detail_attachment, parent, false);
        }
        EnterpriseNoticeAttachmentDTO dto = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(dto.getName());
        ((TextView) convertView.findViewById(R.id.tv_size)).setText(dto.getSize() == null ? ""
                : Formatter.formatFileSize(parent.getContext(), dto.getSize()));
        convertView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(dto);
                }
            }
        });
        return convertView;
    }
}
