package com.taltevo.android.vendor.module.meeting.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.oa.filemanager.fragment.FileManagerViewerFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.officeauto.rest.meeting.MeetingAttachmentDTO;

import java.util.List;

/** The files of a meeting or of its minutes, one per line; a tap opens the file. */
public class OAMeetingFileView {

    private final Context mContext;
    private final LinearLayout mView;

    public OAMeetingFileView(Context context) {
        mContext = context;
        mView = new LinearLayout(context);
        mView.setOrientation(LinearLayout.VERTICAL);
    }

    public View getView() {
        return mView;
    }

    /** Shows the files; editable files are not offered to the viewer's menu. */
    public void bindData(List<MeetingAttachmentDTO> attachments, boolean editable) {
        mView.removeAllViews();
        if (attachments == null) {
            return;
        }
        int padding = DensityUtils.dp2px(mContext, 8);
        for (MeetingAttachmentDTO attachment : attachments) {
            TextView item = new TextView(mContext);
            item.setPadding(0, padding, 0, padding);
            item.setTextSize(14);
            item.setText(attachment.getName());
            item.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    FileManagerViewerFragment.openFileByRoute(mContext, attachment.getName(), attachment.getName(),
                            attachment.getContentUrl(), attachment.getContentUri(), "",
                            attachment.getSize() == null ? 0L : attachment.getSize(), editable ? (byte) 0 : (byte) 1);
                }
            });
            mView.addView(item);
        }
    }
}
