package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.sdk.widget.ImageViewPicker;

/**
 * Binds R.layout.activity_add_blacklist: name, phone and remark fields and the picture picker of a blacklist entry.
 */
public final class ActivityAddBlacklistBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText editName;

    @NonNull
    public final EditText editPhone;

    @NonNull
    public final EditText editRemark;

    @NonNull
    public final ImageViewPicker imageViewPicker;

    private ActivityAddBlacklistBinding(@NonNull LinearLayout rootView, @NonNull EditText editName, @NonNull EditText editPhone, @NonNull EditText editRemark, @NonNull ImageViewPicker imageViewPicker) {
        this.rootView = rootView;
        this.editName = editName;
        this.editPhone = editPhone;
        this.editRemark = editRemark;
        this.imageViewPicker = imageViewPicker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddBlacklistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_add_blacklist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddBlacklistBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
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

            id = R.id.image_view_picker;
            ImageViewPicker imageViewPicker = rootView.findViewById(id);
            if (imageViewPicker == null) {
                break missingId;
            }

            return new ActivityAddBlacklistBinding((LinearLayout) rootView, editName, editPhone, editRemark, imageViewPicker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==")
                .concat(missingId));
    }
}
