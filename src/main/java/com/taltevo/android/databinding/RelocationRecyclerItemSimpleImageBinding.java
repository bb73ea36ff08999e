/*
 * Wraps the relocation_recycler_item_simple_image layout, whose root is itself the ImageView, so
 * no child lookups are needed. inflate creates the view and bind wraps it. The image field and
 * getRoot both refer to that same view.
 */
package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;

public final class RelocationRecyclerItemSimpleImageBinding implements ViewBinding {

    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView image;

    private RelocationRecyclerItemSimpleImageBinding(@NonNull ImageView rootView,
            @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static RelocationRecyclerItemSimpleImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the caller adds getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelocationRecyclerItemSimpleImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.relocation_recycler_item_simple_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelocationRecyclerItemSimpleImageBinding bind(@NonNull View rootView) {
        // Explicit null guard on the argument, run before any cast; its message comes from
        // StringFog.decrypt.
        if (rootView == null) {
            throw new NullPointerException(StringFog.decrypt("KBoAOD8HPwI="));
        }

        // The root is the image view itself; the cast throws ClassCastException for any other view
        // type.
        ImageView image = (ImageView) rootView;

        return new RelocationRecyclerItemSimpleImageBinding((ImageView) rootView, image);
    }
}
