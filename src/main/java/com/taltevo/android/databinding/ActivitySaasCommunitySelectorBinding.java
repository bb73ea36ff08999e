package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.lettersectionslistview.LetterSectionsListView;

public final class ActivitySaasCommunitySelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LetterSectionsListView listView;

  @NonNull
  public final LinearLayout searchHintBar;

  @NonNull
  public final LayoutSearchBarWithCancelBinding searchInputBar;

  private ActivitySaasCommunitySelectorBinding(@NonNull LinearLayout rootView, @NonNull LetterSectionsListView listView, @NonNull LinearLayout searchHintBar, @NonNull LayoutSearchBarWithCancelBinding searchInputBar) {
    this.rootView = rootView;
    this.listView = listView;
    this.searchHintBar = searchHintBar;
    this.searchInputBar = searchInputBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaasCommunitySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaasCommunitySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_saas_community_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** The first id not found is the one named in the exception. */
  @NonNull
  public static ActivitySaasCommunitySelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_view;
      LetterSectionsListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.search_hint_bar;
      LinearLayout searchHintBar = rootView.findViewById(id);
      if (searchHintBar == null) {
        break missingId;
      }

      id = R.id.search_input_bar;
      View searchInputBar_ = rootView.findViewById(id);
      if (searchInputBar_ == null) {
        break missingId;
      }
      LayoutSearchBarWithCancelBinding searchInputBar = LayoutSearchBarWithCancelBinding.bind(searchInputBar_);

      return new ActivitySaasCommunitySelectorBinding((LinearLayout) rootView, listView, searchHintBar, searchInputBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
