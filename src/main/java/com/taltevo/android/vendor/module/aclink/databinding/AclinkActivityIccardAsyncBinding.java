/*
 * Binds the aclink_activity_iccard_async layout, whose LinearLayout root holds a sync button, a
 * button container, a divider, a ViewPager2 and a TabLayout. inflate builds the view tree and then
 * delegates to bind. bind finds the five children by id in a fixed order and passes them, with the
 * root, to the private constructor. If any child is missing, bind throws a NullPointerException
 * instead of returning a partly filled binding. The exception message ends with the resource name
 * of the first absent id.
 */
package com.taltevo.android.vendor.module.aclink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.vendor.module.aclink.R;
import com.google.android.material.tabs.TabLayout;

public final class AclinkActivityIccardAsyncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SubmitMaterialButton btnSync;

  @NonNull
  public final LinearLayout buttonContainer;

  /**
   * divider is typed only as View, so any widget under R.id.divider is accepted without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * pager and tabLayout are exposed as separate fields. Linking the tabs to the pager is left to
   * the caller.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  private AclinkActivityIccardAsyncBinding(@NonNull LinearLayout rootView,
      @NonNull SubmitMaterialButton btnSync, @NonNull LinearLayout buttonContainer,
      @NonNull View divider, @NonNull ViewPager2 pager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.btnSync = btnSync;
    this.buttonContainer = buttonContainer;
    this.divider = divider;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AclinkActivityIccardAsyncBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is the same as inflating with a null parent and attachToParent false, so the
    // returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AclinkActivityIccardAsyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. Attaching happens through addView only when the caller asks for
    // it, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.aclink_activity_iccard_async, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AclinkActivityIccardAsyncBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    // Each lookup sets id before searching, so that the exception after the block can report
    // whichever lookup broke out. A view that exists but has a different type fails its cast with
    // ClassCastException rather than this NullPointerException.
    missingId: {
      id = R.id.btn_sync;
      SubmitMaterialButton btnSync = (SubmitMaterialButton) rootView.findViewById(id);
      if (btnSync == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayout buttonContainer = (LinearLayout) rootView.findViewById(id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = (ViewPager2) rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout, and a different root
      // type throws ClassCastException. All five children were found non-null before this point.
      return new AclinkActivityIccardAsyncBinding((LinearLayout) rootView, btnSync, buttonContainer,
          divider, pager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
  }
}
