package com.taltevo.android.vendor.module.hotline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.vendor.module.hotline.R;

/**
 * Typed references to the views of activity_hotlines_conversation.
 */
public final class ActivityHotlinesConversationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout conversationContainer;

  @NonNull
  public final ListView conversationListview;

  @NonNull
  public final LinearLayout lltConversationAddress;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final TextView tvConversationAddress;

  @NonNull
  public final TextView tvUnreadCount;

  private ActivityHotlinesConversationBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout conversationContainer, @NonNull ListView conversationListview, @NonNull LinearLayout lltConversationAddress, @NonNull LinearLayout mainLayout, @NonNull FrameLayout rootContainer, @NonNull TextView tvConversationAddress, @NonNull TextView tvUnreadCount) {
    this.rootView = rootView;
    this.conversationContainer = conversationContainer;
    this.conversationListview = conversationListview;
    this.lltConversationAddress = lltConversationAddress;
    this.mainLayout = mainLayout;
    this.rootContainer = rootContainer;
    this.tvConversationAddress = tvConversationAddress;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotlinesConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotlinesConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hotlines_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotlinesConversationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.conversation_container;
      LinearLayout conversationContainer = rootView.findViewById(id);
      if (conversationContainer == null) {
        break missingId;
      }

      id = R.id.conversation_listview;
      ListView conversationListview = rootView.findViewById(id);
      if (conversationListview == null) {
        break missingId;
      }

      id = R.id.llt_conversation_address;
      LinearLayout lltConversationAddress = rootView.findViewById(id);
      if (lltConversationAddress == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.tv_conversation_address;
      TextView tvConversationAddress = rootView.findViewById(id);
      if (tvConversationAddress == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      TextView tvUnreadCount = rootView.findViewById(id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      return new ActivityHotlinesConversationBinding((FrameLayout) rootView, conversationContainer, conversationListview, lltConversationAddress, mainLayout, rootContainer, tvConversationAddress, tvUnreadCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
