/*
 * Binds the layout_oa_contacts_module layout (a RelativeLayout holding an included section, an
 * IndexBar, a ZlSearchHintView and a RecyclerView) to typed fields. inflate builds the tree and
 * passes it to bind. bind searches the four ids in order. The included section is wrapped in its
 * own TextviewSectionBinding, so callers reach its children through includeSection rather than
 * through a plain View. The first id not found ends the search with a NullPointerException that
 * carries that id's resource name.
 */
package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.oa.contacts.view.IndexBar;
import com.taltevo.android.sdk.widget.searchbar.ZlSearchHintView;

public final class LayoutOaContactsModuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextviewSectionBinding includeSection;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final ZlSearchHintView llSearchBar;

  @NonNull
  public final RecyclerView rvList;

  private LayoutOaContactsModuleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextviewSectionBinding includeSection, @NonNull IndexBar indexBar,
      @NonNull ZlSearchHintView llSearchBar, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.includeSection = includeSection;
    this.indexBar = indexBar;
    this.llSearchBar = llSearchBar;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOaContactsModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOaContactsModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root proper layout params; the optional
    // addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_oa_contacts_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOaContactsModuleBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include_section;
      View includeSection = rootView.findViewById(id);
      if (includeSection == null) {
        break missingId;
      }
      // The included view is bound immediately, before index_bar is searched, so any failure
      // inside TextviewSectionBinding.bind surfaces before the remaining lookups run.
      TextviewSectionBinding binding_includeSection = TextviewSectionBinding.bind(includeSection);

      id = R.id.index_bar;
      IndexBar indexBar = rootView.findViewById(id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.ll_search_bar;
      ZlSearchHintView llSearchBar = rootView.findViewById(id);
      if (llSearchBar == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The order of constructor arguments must match the parameter list. The cast requires a
      // RelativeLayout root.
      return new LayoutOaContactsModuleBinding((RelativeLayout) rootView, binding_includeSection,
          indexBar, llSearchBar, rvList);
    }
    // After a break, id identifies the missing view. For example, if include_section, index_bar
    // and ll_search_bar exist but rv_list does not, the message ends with the resource name of
    // R.id.rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
  }
}
