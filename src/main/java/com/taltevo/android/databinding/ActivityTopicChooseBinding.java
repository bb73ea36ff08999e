package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.donkingliang.labels.LabelsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltevo.android.R;

/** Binding of layout activity_topic_choose (written by hand in the form of the generated ones). */
public final class ActivityTopicChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvNotRelevanceTopic;

  @NonNull
  public final ScrollView svHotContainer;

  @NonNull
  public final LinearLayout llTopicHistory;

  @NonNull
  public final LabelsView labels;

  @NonNull
  public final LinearLayout llTopicHot;

  @NonNull
  public final RecyclerView rvHotTopic;

  @NonNull
  public final RelativeLayout rlSearchContainer;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RecyclerView rvSearchTopic;

  @NonNull
  public final TextView tvSearchNoContent;

  private ActivityTopicChooseBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch,
      @NonNull ImageView ivDelete,
      @NonNull TextView tvCancel,
      @NonNull FrameLayout flContainer,
      @NonNull LinearLayout llContainer,
      @NonNull TextView tvNotRelevanceTopic,
      @NonNull ScrollView svHotContainer,
      @NonNull LinearLayout llTopicHistory,
      @NonNull LabelsView labels,
      @NonNull LinearLayout llTopicHot,
      @NonNull RecyclerView rvHotTopic,
      @NonNull RelativeLayout rlSearchContainer,
      @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull RecyclerView rvSearchTopic,
      @NonNull TextView tvSearchNoContent) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivDelete = ivDelete;
    this.tvCancel = tvCancel;
    this.flContainer = flContainer;
    this.llContainer = llContainer;
    this.tvNotRelevanceTopic = tvNotRelevanceTopic;
    this.svHotContainer = svHotContainer;
    this.llTopicHistory = llTopicHistory;
    this.labels = labels;
    this.llTopicHot = llTopicHot;
    this.rvHotTopic = rvHotTopic;
    this.rlSearchContainer = rlSearchContainer;
    this.smartRefreshLayout = smartRefreshLayout;
    this.rvSearchTopic = rvSearchTopic;
    this.tvSearchNoContent = tvSearchNoContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_topic_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }
      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }
      id = R.id.tv_not_relevance_topic;
      TextView tvNotRelevanceTopic = rootView.findViewById(id);
      if (tvNotRelevanceTopic == null) {
        break missingId;
      }
      id = R.id.sv_hot_container;
      ScrollView svHotContainer = rootView.findViewById(id);
      if (svHotContainer == null) {
        break missingId;
      }
      id = R.id.ll_topic_history;
      LinearLayout llTopicHistory = rootView.findViewById(id);
      if (llTopicHistory == null) {
        break missingId;
      }
      id = R.id.labels;
      LabelsView labels = rootView.findViewById(id);
      if (labels == null) {
        break missingId;
      }
      id = R.id.ll_topic_hot;
      LinearLayout llTopicHot = rootView.findViewById(id);
      if (llTopicHot == null) {
        break missingId;
      }
      id = R.id.rv_hot_topic;
      RecyclerView rvHotTopic = rootView.findViewById(id);
      if (rvHotTopic == null) {
        break missingId;
      }
      id = R.id.rl_search_container;
      RelativeLayout rlSearchContainer = rootView.findViewById(id);
      if (rlSearchContainer == null) {
        break missingId;
      }
      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }
      id = R.id.rv_search_topic;
      RecyclerView rvSearchTopic = rootView.findViewById(id);
      if (rvSearchTopic == null) {
        break missingId;
      }
      id = R.id.tv_search_no_content;
      TextView tvSearchNoContent = rootView.findViewById(id);
      if (tvSearchNoContent == null) {
        break missingId;
      }
      return new ActivityTopicChooseBinding((LinearLayout) rootView, etSearch, ivDelete, tvCancel, flContainer, llContainer, tvNotRelevanceTopic, svHotContainer, llTopicHistory, labels, llTopicHot, rvHotTopic, rlSearchContainer, smartRefreshLayout, rvSearchTopic, tvSearchNoContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
