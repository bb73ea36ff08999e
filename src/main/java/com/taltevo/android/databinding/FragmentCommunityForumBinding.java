package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltevo.android.R;

/** Binding of layout fragment_community_forum (written by hand in the form of the generated ones). */
public final class FragmentCommunityForumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RecyclerView rvShots;

  @NonNull
  public final LinearLayout llListFilter;

  @NonNull
  public final LayoutCommunityForumListFilterBinding includeListFilter;

  private FragmentCommunityForumBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flContent,
      @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull RecyclerView rvShots,
      @NonNull LinearLayout llListFilter,
      @NonNull LayoutCommunityForumListFilterBinding includeListFilter) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.flContainer = flContainer;
    this.flContent = flContent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.rvShots = rvShots;
    this.llListFilter = llListFilter;
    this.includeListFilter = includeListFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_community_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityForumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }
      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }
      id = R.id.rv_shots;
      RecyclerView rvShots = rootView.findViewById(id);
      if (rvShots == null) {
        break missingId;
      }
      id = R.id.ll_list_filter;
      LinearLayout llListFilter = rootView.findViewById(id);
      if (llListFilter == null) {
        break missingId;
      }
      id = R.id.include_list_filter;
      View includeListFilterView = rootView.findViewById(id);
      if (includeListFilterView == null) {
        break missingId;
      }
      LayoutCommunityForumListFilterBinding includeListFilter = LayoutCommunityForumListFilterBinding.bind(includeListFilterView);
      return new FragmentCommunityForumBinding((LinearLayout) rootView, toolbar, flContainer, flContent, smartRefreshLayout, rvShots, llListFilter, includeListFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
