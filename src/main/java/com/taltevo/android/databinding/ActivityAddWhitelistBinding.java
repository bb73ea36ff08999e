package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.sdk.widget.ImageViewPicker;

/**
 * Binds R.layout.activity_add_whitelist: name, phone, end time, door access group and remark of a whitelist entry, and its picture picker.
 */
public final class ActivityAddWhitelistBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout aclinkContainer;

    @NonNull
    public final EditText editName;

    @NonNull
    public final EditText editPhone;

    @NonNull
    public final EditText editRemark;

    @NonNull
    public final LinearLayout endTimeContainer;

    @NonNull
    public final ImageViewPicker imageViewPicker;

    @NonNull
    public final TextView tvAccessControl;

    @NonNull
    public final TextView tvEndTime;

    private ActivityAddWhitelistBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aclinkContainer, @NonNull EditText editName, @NonNull EditText editPhone, @NonNull EditText editRemark, @NonNull LinearLayout endTimeContainer, @NonNull ImageViewPicker imageViewPicker, @NonNull TextView tvAccessControl, @NonNull TextView tvEndTime) {
        this.rootView = rootView;
        this.aclinkContainer = aclinkContainer;
        this.editName = editName;
        this.editPhone = editPhone;
        this.editRemark = editRemark;
        this.endTimeContainer = endTimeContainer;
        this.imageViewPicker = imageViewPicker;
        this.tvAccessControl = tvAccessControl;
        this.tvEndTime = tvEndTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddWhitelistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddWhitelistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_add_whitelist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddWhitelistBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.aclink_container;
            LinearLayout aclinkContainer = rootView.findViewById(id);
            if (aclinkContainer == null) {
                break missingId;
            }

            id = R.id.edit_name;
            EditText editName = rootView.findViewById(id);
            if (editName == null) {
                break missingId;
            }

            id = R.id.edit_phone;
            EditText editPhone = rootView.findViewById(id);
            if (editPhone == null) {
                break missingId;
            }

            id = R.id.edit_remark;
            EditText editRemark = rootView.findViewById(id);
            if (editRemark == null) {
                break missingId;
            }

            id = R.id.end_time_container;
            LinearLayout endTimeContainer = rootView.findViewById(id);
            if (endTimeContainer == null) {
                break missingId;
            }

            id = R.id.image_view_picker;
            ImageViewPicker imageViewPicker = rootView.findViewById(id);
            if (imageViewPicker == null) {
                break missingId;
            }

            id = R.id.tv_access_control;
            TextView tvAccessControl = rootView.findViewById(id);
            if (tvAccessControl == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView tvEndTime = rootView.findViewById(id);
            if (tvEndTime == null) {
                break missingId;
            }

            return new ActivityAddWhitelistBinding((LinearLayout) rootView, aclinkContainer, editName, editPhone, editRemark, endTimeContainer, imageViewPicker, tvAccessControl, tvEndTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==")
                .concat(missingId));
    }
}
