package com.taltevo.android.vendor.module.aclink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.module.aclink.R;

/**
 * Holds one typed reference per id in R.layout.aclink_activity_choose_scene; every field is set
 * once in the constructor and never reassigned.
 */
public final class AclinkActivityChooseSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AclinkLayoutSearchBarBinding searchBar;

  private AclinkActivityChooseSceneBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull AclinkLayoutSearchBarBinding searchBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkActivityChooseSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkActivityChooseSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aclink_activity_choose_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkActivityChooseSceneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      View searchBar_ = rootView.findViewById(id);
      if (searchBar_ == null) {
        break missingId;
      }
      AclinkLayoutSearchBarBinding searchBar = AclinkLayoutSearchBarBinding.bind(searchBar_);

      return new AclinkActivityChooseSceneBinding((LinearLayout) rootView, recyclerView, searchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==") + missingId);
  }
}
