/*
 * Binds the meeting-detail activity layout to typed fields so callers can reach its views without
 * repeated lookups. A caller gets an instance from one of the two inflate methods or from bind on
 * a view that is already inflated. Both inflate paths end in bind. bind resolves every id in a
 * fixed order, wraps included sub-layouts in their own binding types, and passes everything to the
 * private constructor. If any id is absent, bind throws instead of returning a partly filled
 * object, so every public field of a returned instance is non-null and final.
 */
package com.taltevo.android.vendor.module.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.vendor.module.meeting.R;

/**
 * Instances are immutable after construction. The only way to create one is through bind, which
 * runs after findViewById has succeeded for every field. A caller may keep the object for the
 * lifetime of the inflated view tree without re-checking fields for null.
 */
public final class ActivityOaMeetingDetailBinding implements ViewBinding {
  /**
   * The layout's outermost view, exposed through getRoot. bind casts the view it receives to
   * LinearLayout before storing it here, so binding a tree whose root is another view type fails
   * with a ClassCastException rather than a missing-id error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout askForLeaveContainer;

  @NonNull
  public final FrameLayout containerAttendReceipt;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * The four include fields below hold binding objects, not views. bind finds the included
   * layout's root by id and passes that view to the nested type's own bind method. Views inside an
   * include are therefore reached through these objects rather than directly from this class.
   */
  @NonNull
  public final MeetingLayoutDetailAskForLeavePassBinding includeApprovePass;

  @NonNull
  public final MeetingLayoutDetailAskForLeaveRejectBinding includeApproveReject;

  @NonNull
  public final MeetingLayoutDetailAskForLeaveApprovingBinding includeApproving;

  @NonNull
  public final LayoutOaMeetingMinutesContentBinding includeSummaryDetail;

  @NonNull
  public final ImageView ivHeadDivide;

  @NonNull
  public final ImageView ivMembers;

  @NonNull
  public final ImageView ivOaMeetingEditMinutes;

  @NonNull
  public final FrameLayout layoutAskForLeave;

  @NonNull
  public final LinearLayout llAttendMeetingStatus;

  /**
   * Like the include fields, these three fields hold nested binding objects, each built from the
   * view found under its id. They are not the raw views, even though their names start with ll.
   */
  @NonNull
  public final ViewOaMeetingDetailStatusAttendBinding llAttendReceiptConfirmToAttend;

  @NonNull
  public final ViewOaMeetingDetailStatusLeaveBinding llAttendReceiptLeft;

  @NonNull
  public final ViewOaMeetingDetailAttendReceiptBinding llAttendWaitingForReceipt;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Holds the result of LayoutOaMeetingDetailFinishedBinding.bind, not a LinearLayout, despite the
   * ll prefix. The same applies to llUnfinished below.
   */
  @NonNull
  public final LayoutOaMeetingDetailFinishedBinding llFinished;

  @NonNull
  public final LinearLayout llOaMeetingAddSummary;

  @NonNull
  public final LinearLayout llOaMeetingDetailContainer;

  @NonNull
  public final LinearLayout llOaMeetingDetailMeetingFileContainer;

  @NonNull
  public final LinearLayout llOaMeetingDetailMeetingFileContent;

  @NonNull
  public final LinearLayout llOaMeetingSummaryContainer;

  @NonNull
  public final LayoutOaMeetingDetailUnfinishedBinding llUnfinished;

  @NonNull
  public final NestedScrollView nsvContainer;

  /**
   * Nested binding built from the view with id qr_scan_and_sign_in. It is the last of the eleven
   * fields whose type is a binding class rather than a view class.
   */
  @NonNull
  public final LayoutOaMeetingDetailQrScanAndSignInBinding qrScanAndSignIn;

  @NonNull
  public final RelativeLayout rlMeetingMaterial;

  @NonNull
  public final RelativeLayout rlShowAllMaterials;

  @NonNull
  public final TextView tvApproving;

  @NonNull
  public final TextView tvCreateName;

  @NonNull
  public final TextView tvExpandCollapse;

  @NonNull
  public final TextView tvOaMeetingAddSummary;

  @NonNull
  public final TextView tvOaMeetingContentEmpty;

  @NonNull
  public final TextView tvOaMeetingDetailAttendee;

  @NonNull
  public final TextView tvOaMeetingDetailDate;

  @NonNull
  public final TextView tvOaMeetingDetailStatus;

  @NonNull
  public final TextView tvOaMeetingDetailTitle;

  @NonNull
  public final TextView tvOaMeetingMeetingContent;

  @NonNull
  public final TextView tvOaMeetingNotSummary;

  @NonNull
  public final TextView tvOaMyMeetingAddress;

  @NonNull
  public final TextView tvOaMyMeetingOnline;

  @NonNull
  public final TextView tvOaMyMeetingRoomTitle;

  @NonNull
  public final TextView tvShowAllMaterials;

  /**
   * Typed as the SDK navigation bar class. findViewById infers this type from the assignment in
   * bind, so a view of another class under this id would fail with a ClassCastException at that
   * assignment.
   */
  @NonNull
  public final ZlNavigationBar zlNavigationBar;

  private ActivityOaMeetingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout askForLeaveContainer, @NonNull FrameLayout containerAttendReceipt,
      @NonNull FrameLayout flContainer,
      @NonNull MeetingLayoutDetailAskForLeavePassBinding includeApprovePass,
      @NonNull MeetingLayoutDetailAskForLeaveRejectBinding includeApproveReject,
      @NonNull MeetingLayoutDetailAskForLeaveApprovingBinding includeApproving,
      @NonNull LayoutOaMeetingMinutesContentBinding includeSummaryDetail,
      @NonNull ImageView ivHeadDivide, @NonNull ImageView ivMembers,
      @NonNull ImageView ivOaMeetingEditMinutes, @NonNull FrameLayout layoutAskForLeave,
      @NonNull LinearLayout llAttendMeetingStatus,
      @NonNull ViewOaMeetingDetailStatusAttendBinding llAttendReceiptConfirmToAttend,
      @NonNull ViewOaMeetingDetailStatusLeaveBinding llAttendReceiptLeft,
      @NonNull ViewOaMeetingDetailAttendReceiptBinding llAttendWaitingForReceipt,
      @NonNull LinearLayout llContainer, @NonNull LayoutOaMeetingDetailFinishedBinding llFinished,
      @NonNull LinearLayout llOaMeetingAddSummary, @NonNull LinearLayout llOaMeetingDetailContainer,
      @NonNull LinearLayout llOaMeetingDetailMeetingFileContainer,
      @NonNull LinearLayout llOaMeetingDetailMeetingFileContent,
      @NonNull LinearLayout llOaMeetingSummaryContainer,
      @NonNull LayoutOaMeetingDetailUnfinishedBinding llUnfinished,
      @NonNull NestedScrollView nsvContainer,
      @NonNull LayoutOaMeetingDetailQrScanAndSignInBinding qrScanAndSignIn,
      @NonNull RelativeLayout rlMeetingMaterial, @NonNull RelativeLayout rlShowAllMaterials,
      @NonNull TextView tvApproving, @NonNull TextView tvCreateName,
      @NonNull TextView tvExpandCollapse, @NonNull TextView tvOaMeetingAddSummary,
      @NonNull TextView tvOaMeetingContentEmpty, @NonNull TextView tvOaMeetingDetailAttendee,
      @NonNull TextView tvOaMeetingDetailDate, @NonNull TextView tvOaMeetingDetailStatus,
      @NonNull TextView tvOaMeetingDetailTitle, @NonNull TextView tvOaMeetingMeetingContent,
      @NonNull TextView tvOaMeetingNotSummary, @NonNull TextView tvOaMyMeetingAddress,
      @NonNull TextView tvOaMyMeetingOnline, @NonNull TextView tvOaMyMeetingRoomTitle,
      @NonNull TextView tvShowAllMaterials, @NonNull ZlNavigationBar zlNavigationBar) {
    // Plain field copies in declaration order. No view is looked up, inflated or changed here.
    this.rootView = rootView;
    this.askForLeaveContainer = askForLeaveContainer;
    this.containerAttendReceipt = containerAttendReceipt;
    this.flContainer = flContainer;
    this.includeApprovePass = includeApprovePass;
    this.includeApproveReject = includeApproveReject;
    this.includeApproving = includeApproving;
    this.includeSummaryDetail = includeSummaryDetail;
    this.ivHeadDivide = ivHeadDivide;
    this.ivMembers = ivMembers;
    this.ivOaMeetingEditMinutes = ivOaMeetingEditMinutes;
    this.layoutAskForLeave = layoutAskForLeave;
    this.llAttendMeetingStatus = llAttendMeetingStatus;
    this.llAttendReceiptConfirmToAttend = llAttendReceiptConfirmToAttend;
    this.llAttendReceiptLeft = llAttendReceiptLeft;
    this.llAttendWaitingForReceipt = llAttendWaitingForReceipt;
    this.llContainer = llContainer;
    this.llFinished = llFinished;
    this.llOaMeetingAddSummary = llOaMeetingAddSummary;
    this.llOaMeetingDetailContainer = llOaMeetingDetailContainer;
    this.llOaMeetingDetailMeetingFileContainer = llOaMeetingDetailMeetingFileContainer;
    this.llOaMeetingDetailMeetingFileContent = llOaMeetingDetailMeetingFileContent;
    this.llOaMeetingSummaryContainer = llOaMeetingSummaryContainer;
    this.llUnfinished = llUnfinished;
    this.nsvContainer = nsvContainer;
    this.qrScanAndSignIn = qrScanAndSignIn;
    this.rlMeetingMaterial = rlMeetingMaterial;
    this.rlShowAllMaterials = rlShowAllMaterials;
    this.tvApproving = tvApproving;
    this.tvCreateName = tvCreateName;
    this.tvExpandCollapse = tvExpandCollapse;
    this.tvOaMeetingAddSummary = tvOaMeetingAddSummary;
    this.tvOaMeetingContentEmpty = tvOaMeetingContentEmpty;
    this.tvOaMeetingDetailAttendee = tvOaMeetingDetailAttendee;
    this.tvOaMeetingDetailDate = tvOaMeetingDetailDate;
    this.tvOaMeetingDetailStatus = tvOaMeetingDetailStatus;
    this.tvOaMeetingDetailTitle = tvOaMeetingDetailTitle;
    this.tvOaMeetingMeetingContent = tvOaMeetingMeetingContent;
    this.tvOaMeetingNotSummary = tvOaMeetingNotSummary;
    this.tvOaMyMeetingAddress = tvOaMyMeetingAddress;
    this.tvOaMyMeetingOnline = tvOaMyMeetingOnline;
    this.tvOaMyMeetingRoomTitle = tvOaMyMeetingRoomTitle;
    this.tvShowAllMaterials = tvShowAllMaterials;
    this.zlNavigationBar = zlNavigationBar;
  }

  /**
   * Returns the same LinearLayout that bind received, so for the inflate paths it is the root
   * produced from R.layout.activity_oa_meeting_detail.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for screens that set the root as their content themselves. It passes a
   * null parent and no attach, so the XML root's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityOaMeetingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static ActivityOaMeetingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. With true, LayoutInflater.inflate returns the
    // parent rather than the new root, and bind would then search and cast the wrong view. Passing
    // parent still lets the root's layout parameters be built for that container.
    View root = inflater.inflate(R.layout.activity_oa_meeting_detail, parent, false);
    // Attaching happens by hand after inflation so that the local root keeps pointing at the
    // layout's own top view. For example, calling inflate(inflater, container, true) adds root to
    // container and then binds root, not container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path funnels into bind, so a missing id fails the same way whichever entry
    // point was used.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the ids below. findViewById also matches the view
   * itself, so the root may carry one of the ids.
   */
  @NonNull
  public static ActivityOaMeetingDetailBinding bind(@NonNull View rootView) {
    // Any missing view ends the lookup and throws with the name of the missing id.
    int id;
    // A labeled block replaces nested null checks. Each failed lookup does break missingId, which
    // skips the return and falls through to the exception code after the block. At that point id
    // still holds the last id tried, which is exactly the missing one.
    missingId: {
      // Ids are tried in the same order as the fields. Only the first missing id in this order is
      // reported, even when several are absent. If ask_for_leave_container and tv_approving were
      // both missing, the error would name only ask_for_leave_container.
      id = R.id.ask_for_leave_container;
      LinearLayout askForLeaveContainer = rootView.findViewById(id);
      if (askForLeaveContainer == null) {
        break missingId;
      }

      id = R.id.container_attend_receipt;
      FrameLayout containerAttendReceipt = rootView.findViewById(id);
      if (containerAttendReceipt == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.include_approve_pass;
      // Included layouts are looked up as plain View, because only the nested binding class knows
      // their concrete root type.
      View includeApprovePass = rootView.findViewById(id);
      if (includeApprovePass == null) {
        break missingId;
      }
      // Built only after the null check above, so the nested bind never receives null from this
      // method. Any failure inside the nested binding surfaces from this call.
      MeetingLayoutDetailAskForLeavePassBinding binding_includeApprovePass = MeetingLayoutDetailAskForLeavePassBinding.bind(includeApprovePass);

      id = R.id.include_approve_reject;
      View includeApproveReject = rootView.findViewById(id);
      if (includeApproveReject == null) {
        break missingId;
      }
      MeetingLayoutDetailAskForLeaveRejectBinding binding_includeApproveReject = MeetingLayoutDetailAskForLeaveRejectBinding.bind(includeApproveReject);

      id = R.id.include_approving;
      View includeApproving = rootView.findViewById(id);
      if (includeApproving == null) {
        break missingId;
      }
      MeetingLayoutDetailAskForLeaveApprovingBinding binding_includeApproving = MeetingLayoutDetailAskForLeaveApprovingBinding.bind(includeApproving);

      id = R.id.include_summary_detail;
      View includeSummaryDetail = rootView.findViewById(id);
      if (includeSummaryDetail == null) {
        break missingId;
      }
      LayoutOaMeetingMinutesContentBinding binding_includeSummaryDetail = LayoutOaMeetingMinutesContentBinding.bind(includeSummaryDetail);

      id = R.id.iv_head_divide;
      ImageView ivHeadDivide = rootView.findViewById(id);
      if (ivHeadDivide == null) {
        break missingId;
      }

      id = R.id.iv_members;
      ImageView ivMembers = rootView.findViewById(id);
      if (ivMembers == null) {
        break missingId;
      }

      id = R.id.iv_oa_meeting_edit_minutes;
      ImageView ivOaMeetingEditMinutes = rootView.findViewById(id);
      if (ivOaMeetingEditMinutes == null) {
        break missingId;
      }

      id = R.id.layout_ask_for_leave;
      FrameLayout layoutAskForLeave = rootView.findViewById(id);
      if (layoutAskForLeave == null) {
        break missingId;
      }

      id = R.id.ll_attend_meeting_status;
      LinearLayout llAttendMeetingStatus = rootView.findViewById(id);
      if (llAttendMeetingStatus == null) {
        break missingId;
      }

      // The three attendance-receipt lookups use the same two-step pattern: find a plain View by
      // id, then wrap it in its binding type.
      id = R.id.ll_attend_receipt_confirm_to_attend;
      View llAttendReceiptConfirmToAttend = rootView.findViewById(id);
      if (llAttendReceiptConfirmToAttend == null) {
        break missingId;
      }
      ViewOaMeetingDetailStatusAttendBinding binding_llAttendReceiptConfirmToAttend = ViewOaMeetingDetailStatusAttendBinding.bind(llAttendReceiptConfirmToAttend);

      id = R.id.ll_attend_receipt_left;
      View llAttendReceiptLeft = rootView.findViewById(id);
      if (llAttendReceiptLeft == null) {
        break missingId;
      }
      ViewOaMeetingDetailStatusLeaveBinding binding_llAttendReceiptLeft = ViewOaMeetingDetailStatusLeaveBinding.bind(llAttendReceiptLeft);

      id = R.id.ll_attend_waiting_for_receipt;
      View llAttendWaitingForReceipt = rootView.findViewById(id);
      if (llAttendWaitingForReceipt == null) {
        break missingId;
      }
      ViewOaMeetingDetailAttendReceiptBinding binding_llAttendWaitingForReceipt = ViewOaMeetingDetailAttendReceiptBinding.bind(llAttendWaitingForReceipt);

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_finished;
      // The view found under ll_finished is not kept. Only the binding built from it is passed on
      // to the constructor.
      View llFinished = rootView.findViewById(id);
      if (llFinished == null) {
        break missingId;
      }
      LayoutOaMeetingDetailFinishedBinding binding_llFinished = LayoutOaMeetingDetailFinishedBinding.bind(llFinished);

      id = R.id.ll_oa_meeting_add_summary;
      LinearLayout llOaMeetingAddSummary = rootView.findViewById(id);
      if (llOaMeetingAddSummary == null) {
        break missingId;
      }

      id = R.id.ll_oa_meeting_detail_container;
      LinearLayout llOaMeetingDetailContainer = rootView.findViewById(id);
      if (llOaMeetingDetailContainer == null) {
        break missingId;
      }

      id = R.id.ll_oa_meeting_detail_meeting_file_container;
      LinearLayout llOaMeetingDetailMeetingFileContainer = rootView.findViewById(id);
      if (llOaMeetingDetailMeetingFileContainer == null) {
        break missingId;
      }

      id = R.id.ll_oa_meeting_detail_meeting_file_content;
      LinearLayout llOaMeetingDetailMeetingFileContent = rootView.findViewById(id);
      if (llOaMeetingDetailMeetingFileContent == null) {
        break missingId;
      }

      id = R.id.ll_oa_meeting_summary_container;
      LinearLayout llOaMeetingSummaryContainer = rootView.findViewById(id);
      if (llOaMeetingSummaryContainer == null) {
        break missingId;
      }

      id = R.id.ll_unfinished;
      View llUnfinished = rootView.findViewById(id);
      if (llUnfinished == null) {
        break missingId;
      }
      LayoutOaMeetingDetailUnfinishedBinding binding_llUnfinished = LayoutOaMeetingDetailUnfinishedBinding.bind(llUnfinished);

      // The scroll container is fetched like any other typed view. Its children are resolved by
      // their own ids from rootView, not through it.
      id = R.id.nsv_container;
      NestedScrollView nsvContainer = rootView.findViewById(id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.qr_scan_and_sign_in;
      View qrScanAndSignIn = rootView.findViewById(id);
      if (qrScanAndSignIn == null) {
        break missingId;
      }
      LayoutOaMeetingDetailQrScanAndSignInBinding binding_qrScanAndSignIn = LayoutOaMeetingDetailQrScanAndSignInBinding.bind(qrScanAndSignIn);

      id = R.id.rl_meeting_material;
      RelativeLayout rlMeetingMaterial = rootView.findViewById(id);
      if (rlMeetingMaterial == null) {
        break missingId;
      }

      id = R.id.rl_show_all_materials;
      RelativeLayout rlShowAllMaterials = rootView.findViewById(id);
      if (rlShowAllMaterials == null) {
        break missingId;
      }

      id = R.id.tv_approving;
      TextView tvApproving = rootView.findViewById(id);
      if (tvApproving == null) {
        break missingId;
      }

      id = R.id.tv_create_name;
      TextView tvCreateName = rootView.findViewById(id);
      if (tvCreateName == null) {
        break missingId;
      }

      id = R.id.tv_expand_collapse;
      TextView tvExpandCollapse = rootView.findViewById(id);
      if (tvExpandCollapse == null) {
        break missingId;
      }

      id = R.id.tv_oa_meeting_add_summary;
      TextView tvOaMeetingAddSummary = rootView.findViewById(id);
      if (tvOaMeetingAddSummary == null) {
        break missingId;
      }

      id = R.id.tv_oa_meeting_content_empty;
      TextView tvOaMeetingContentEmpty = rootView.findViewById(id);
      if (tvOaMeetingContentEmpty == null) {
        break missingId;
      }

      id = R.id.tv_oa_meeting_detail_attendee;
      TextView tvOaMeetingDetailAttendee = rootView.findViewById(id);
      if (tvOaMeetingDetailAttendee == null) {
        break missingId;
      }

      id = R.id.tv_oa_meeting_detail_date;
      TextView tvOaMeetingDetailDate = rootView.findViewById(id);
      if (tvOaMeetingDetailDate == null) {
        break missingId;
      }

      id = R.id.tv_oa_meeting_detail_status;
      TextView tvOaMeetingDetailStatus = rootView.findViewById(id);
      if (tvOaMeetingDetailStatus == null) {
        break missingId;
      }

      id = R.id.tv_oa_meeting_detail_title;
      TextView tvOaMeetingDetailTitle = rootView.findViewById(id);
      if (tvOaMeetingDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_oa_meeting_meeting_content;
      TextView tvOaMeetingMeetingContent = rootView.findViewById(id);
      if (tvOaMeetingMeetingContent == null) {
        break missingId;
      }

      id = R.id.tv_oa_meeting_not_summary;
      TextView tvOaMeetingNotSummary = rootView.findViewById(id);
      if (tvOaMeetingNotSummary == null) {
        break missingId;
      }

      id = R.id.tv_oa_my_meeting_address;
      TextView tvOaMyMeetingAddress = rootView.findViewById(id);
      if (tvOaMyMeetingAddress == null) {
        break missingId;
      }

      id = R.id.tv_oa_my_meeting_online;
      TextView tvOaMyMeetingOnline = rootView.findViewById(id);
      if (tvOaMyMeetingOnline == null) {
        break missingId;
      }

      id = R.id.tv_oa_my_meeting_room_title;
      TextView tvOaMyMeetingRoomTitle = rootView.findViewById(id);
      if (tvOaMyMeetingRoomTitle == null) {
        break missingId;
      }

      id = R.id.tv_show_all_materials;
      TextView tvShowAllMaterials = rootView.findViewById(id);
      if (tvShowAllMaterials == null) {
        break missingId;
      }

      // The final lookup. Reaching past this check means all forty-three child ids resolved, and
      // the block returns before the error code runs.
      id = R.id.zl_navigation_bar;
      ZlNavigationBar zlNavigationBar = rootView.findViewById(id);
      if (zlNavigationBar == null) {
        break missingId;
      }

      // The cast of rootView is the single point where the root's type is checked. Arguments pass
      // nested bindings where the constructor expects them and raw views elsewhere, in constructor
      // order.
      return new ActivityOaMeetingDetailBinding((LinearLayout) rootView, askForLeaveContainer,
          containerAttendReceipt, flContainer, binding_includeApprovePass,
          binding_includeApproveReject, binding_includeApproving, binding_includeSummaryDetail,
          ivHeadDivide, ivMembers, ivOaMeetingEditMinutes, layoutAskForLeave,
          llAttendMeetingStatus, binding_llAttendReceiptConfirmToAttend, binding_llAttendReceiptLeft,
          binding_llAttendWaitingForReceipt, llContainer, binding_llFinished, llOaMeetingAddSummary,
          llOaMeetingDetailContainer, llOaMeetingDetailMeetingFileContainer,
          llOaMeetingDetailMeetingFileContent, llOaMeetingSummaryContainer, binding_llUnfinished,
          nsvContainer, binding_qrScanAndSignIn, rlMeetingMaterial, rlShowAllMaterials, tvApproving,
          tvCreateName, tvExpandCollapse, tvOaMeetingAddSummary, tvOaMeetingContentEmpty,
          tvOaMeetingDetailAttendee, tvOaMeetingDetailDate, tvOaMeetingDetailStatus,
          tvOaMeetingDetailTitle, tvOaMeetingMeetingContent, tvOaMeetingNotSummary,
          tvOaMyMeetingAddress, tvOaMyMeetingOnline, tvOaMyMeetingRoomTitle, tvShowAllMaterials,
          zlNavigationBar);
    }
    // Reached only through a break, so id is always the one whose lookup returned null.
    // getResourceName turns the integer into its full package:type/entry form, for example a name
    // ending in id/zl_navigation_bar when the navigation bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries a fixed prefix, produced by StringFog.decrypt from a
    // constant, followed by the resource name. No binding object is returned on this path.
    throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==")
            .concat(missingId));
  }
}
