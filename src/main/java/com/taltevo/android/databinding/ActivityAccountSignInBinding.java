/*
 * Wraps an already inflated sign-in screen layout in an object whose final fields reference its
 * child views, so callers need no runtime id lookups. Either inflate method builds the view tree
 * and passes its root to bind. bind looks up every child id in a fixed order and builds the object
 * only when all of them are found. If any id is missing, it stops at the first one and throws with
 * that id's resource name. Instances cannot change after construction, and the referenced views
 * belong to the tree under getRoot.
 */
package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.user.account.widget.LinkCheckBox;
import com.taltevo.android.user.account.widget.SeePasswordToggleView;

/**
 * Has one private constructor, so instances can only come from the static factory methods below.
 * Every field is final and is set exactly once, from views that bind has already found.
 */
public final class ActivityAccountSignInBinding implements ViewBinding {
    /**
     * Top of the bound view tree, returned by getRoot. bind gets it by casting the view it was
     * given, so the layout's outermost element must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The public view fields are read directly by callers. Their types come from the casts that
     * findViewById's generic return makes in bind, so each type must match the element declared in
     * the layout.
     */
    @NonNull
    public final TextView btnAccountLogon;

    @NonNull
    public final SubmitButton btnSignIn;

    @NonNull
    public final Button btnVcodeTriggle;

    @NonNull
    public final TextView btnVerificationLogon;

    @NonNull
    public final CheckBox checkBoxLdap;

    @NonNull
    public final CheckBox checkBoxProtocol;

    @NonNull
    public final CheckBox checkBoxRememberPassword;

    @NonNull
    public final View divider;

    @NonNull
    public final CleanableEditText etPassword;

    @NonNull
    public final CleanableEditText etPhone;

    @NonNull
    public final CleanableEditText etVcode;

    @NonNull
    public final LinearLayout functionsContainer;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivEditPhone;

    @NonNull
    public final ImageView ivPhone;

    /**
     * Holds a nested binding object rather than a View. bind creates it from the child view found
     * under R.id.layout_image_logo.
     */
    @NonNull
    public final LayoutImageLogoBinding layoutImageLogo;

    @NonNull
    public final LinearLayout layoutLdap;

    @NonNull
    public final LinearLayout layoutPasswordLogonButton;

    @NonNull
    public final LinearLayout layoutPasswordLogonInput;

    @NonNull
    public final LinearLayout layoutPhone;

    @NonNull
    public final LinearLayout layoutRegionCode;

    @NonNull
    public final LinearLayout layoutVcode;

    @NonNull
    public final LinearLayout layoutVerificationLogonInput;

    @NonNull
    public final View placeholder1;

    @NonNull
    public final View placeholder2;

    @NonNull
    public final View placeholder3;

    @NonNull
    public final View placeholder4;

    @NonNull
    public final SeePasswordToggleView seePasswordToggleView;

    @NonNull
    public final FrameLayout topPlaceholder;

    @NonNull
    public final TextView tvCopyright;

    @NonNull
    public final TextView tvHangout;

    @NonNull
    public final TextView tvLdap;

    @NonNull
    public final TextView tvPasswordForgetten;

    /**
     * Typed as LinkCheckBox although the name prefix matches the TextView fields. A layout element
     * of another type under this id fails the cast in bind.
     */
    @NonNull
    public final LinkCheckBox tvProtocol;

    @NonNull
    public final TextView tvRegionCode;

    @NonNull
    public final TextView tvRegist;

    @NonNull
    public final TextView tvWxLogon;

    private ActivityAccountSignInBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull TextView btnAccountLogon,
                                         @NonNull SubmitButton btnSignIn,
                                         @NonNull Button btnVcodeTriggle,
                                         @NonNull TextView btnVerificationLogon,
                                         @NonNull CheckBox checkBoxLdap,
                                         @NonNull CheckBox checkBoxProtocol,
                                         @NonNull CheckBox checkBoxRememberPassword,
                                         @NonNull View divider,
                                         @NonNull CleanableEditText etPassword,
                                         @NonNull CleanableEditText etPhone,
                                         @NonNull CleanableEditText etVcode,
                                         @NonNull LinearLayout functionsContainer,
                                         @NonNull ImageView ivClose,
                                         @NonNull ImageView ivEditPhone,
                                         @NonNull ImageView ivPhone,
                                         @NonNull LayoutImageLogoBinding layoutImageLogo,
                                         @NonNull LinearLayout layoutLdap,
                                         @NonNull LinearLayout layoutPasswordLogonButton,
                                         @NonNull LinearLayout layoutPasswordLogonInput,
                                         @NonNull LinearLayout layoutPhone,
                                         @NonNull LinearLayout layoutRegionCode,
                                         @NonNull LinearLayout layoutVcode,
                                         @NonNull LinearLayout layoutVerificationLogonInput,
                                         @NonNull View placeholder1,
                                         @NonNull View placeholder2,
                                         @NonNull View placeholder3,
                                         @NonNull View placeholder4,
                                         @NonNull SeePasswordToggleView seePasswordToggleView,
                                         @NonNull FrameLayout topPlaceholder,
                                         @NonNull TextView tvCopyright,
                                         @NonNull TextView tvHangout,
                                         @NonNull TextView tvLdap,
                                         @NonNull TextView tvPasswordForgetten,
                                         @NonNull LinkCheckBox tvProtocol,
                                         @NonNull TextView tvRegionCode,
                                         @NonNull TextView tvRegist,
                                         @NonNull TextView tvWxLogon) {
        // Plain field copies. Their order has no effect, because no assignment reads another
        // field.
        this.rootView = rootView;
        this.btnAccountLogon = btnAccountLogon;
        this.btnSignIn = btnSignIn;
        this.btnVcodeTriggle = btnVcodeTriggle;
        this.btnVerificationLogon = btnVerificationLogon;
        this.checkBoxLdap = checkBoxLdap;
        this.checkBoxProtocol = checkBoxProtocol;
        this.checkBoxRememberPassword = checkBoxRememberPassword;
        this.divider = divider;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.etVcode = etVcode;
        this.functionsContainer = functionsContainer;
        this.ivClose = ivClose;
        this.ivEditPhone = ivEditPhone;
        this.ivPhone = ivPhone;
        this.layoutImageLogo = layoutImageLogo;
        this.layoutLdap = layoutLdap;
        this.layoutPasswordLogonButton = layoutPasswordLogonButton;
        this.layoutPasswordLogonInput = layoutPasswordLogonInput;
        this.layoutPhone = layoutPhone;
        this.layoutRegionCode = layoutRegionCode;
        this.layoutVcode = layoutVcode;
        this.layoutVerificationLogonInput = layoutVerificationLogonInput;
        this.placeholder1 = placeholder1;
        this.placeholder2 = placeholder2;
        this.placeholder3 = placeholder3;
        this.placeholder4 = placeholder4;
        this.seePasswordToggleView = seePasswordToggleView;
        this.topPlaceholder = topPlaceholder;
        this.tvCopyright = tvCopyright;
        this.tvHangout = tvHangout;
        this.tvLdap = tvLdap;
        this.tvPasswordForgetten = tvPasswordForgetten;
        this.tvProtocol = tvProtocol;
        this.tvRegionCode = tvRegionCode;
        this.tvRegist = tvRegist;
        this.tvWxLogon = tvWxLogon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root instance on every call. Callers pass it to setContentView or add
        // it to a parent.
        return rootView;
    }

    @NonNull
    public static ActivityAccountSignInBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment. Because of this, layout parameters on the
        // root element of the XML are not resolved against a container. Use the three-argument
        // form when a parent is available.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountSignInBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Always passes false to the inflater and attaches manually afterwards. With true,
        // LayoutInflater returns the parent instead of the new root, and bind would then search
        // and cast the wrong view. When attachToParent is true, parent must be non-null, or
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_account_sign_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The parent is still passed above even when not attaching, so the root gets layout
        // parameters generated by that parent.
        return bind(root);
    }

    @NonNull
    public static ActivityAccountSignInBinding bind(@NonNull View rootView) {
        // Keeps the id of the most recent lookup. When a lookup fails, the code after the labeled
        // block uses this id to name the view that was missing.
        int id;
        // Each break leaves this labeled block and skips the constructor call. Control then
        // continues at the resource-name lookup and the throw. The block can only end normally
        // through its return.
        missingId: {
            id = R.id.btn_account_logon;
            // findViewById checks rootView itself and then searches its descendants depth first.
            // If the same id appears twice, the first match found is used.
            TextView btnAccountLogon = rootView.findViewById(id);
            if (btnAccountLogon == null) {
                break missingId;
            }

            id = R.id.btn_sign_in;
            // The assignment is an unchecked generic cast. If the layout declares a different view
            // class under this id, it fails with ClassCastException here, not with the missing-id
            // exception below.
            SubmitButton btnSignIn = rootView.findViewById(id);
            if (btnSignIn == null) {
                break missingId;
            }

            id = R.id.btn_vcode_triggle;
            Button btnVcodeTriggle = rootView.findViewById(id);
            if (btnVcodeTriggle == null) {
                break missingId;
            }

            id = R.id.btn_verification_logon;
            TextView btnVerificationLogon = rootView.findViewById(id);
            if (btnVerificationLogon == null) {
                break missingId;
            }

            id = R.id.check_box_ldap;
            CheckBox checkBoxLdap = rootView.findViewById(id);
            if (checkBoxLdap == null) {
                break missingId;
            }

            id = R.id.check_box_protocol;
            CheckBox checkBoxProtocol = rootView.findViewById(id);
            if (checkBoxProtocol == null) {
                break missingId;
            }

            id = R.id.check_box_remember_password;
            CheckBox checkBoxRememberPassword = rootView.findViewById(id);
            if (checkBoxRememberPassword == null) {
                break missingId;
            }

            // Lookups run in a fixed sequence. When several ids are missing, only the first one in
            // this order is reported. For example, if both divider and et_phone are absent, the
            // exception names divider.
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.et_password;
            CleanableEditText etPassword = rootView.findViewById(id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.et_phone;
            CleanableEditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_vcode;
            CleanableEditText etVcode = rootView.findViewById(id);
            if (etVcode == null) {
                break missingId;
            }

            id = R.id.functions_container;
            LinearLayout functionsContainer = rootView.findViewById(id);
            if (functionsContainer == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_edit_phone;
            ImageView ivEditPhone = rootView.findViewById(id);
            if (ivEditPhone == null) {
                break missingId;
            }

            id = R.id.iv_phone;
            ImageView ivPhone = rootView.findViewById(id);
            if (ivPhone == null) {
                break missingId;
            }

            id = R.id.layout_image_logo;
            // Kept as a plain View at first, because the field stores the binding built from it
            // rather than the view itself.
            View layoutImageLogo = rootView.findViewById(id);
            if (layoutImageLogo == null) {
                break missingId;
            }
            // Built only after the null check above, so the nested bind always receives a non-null
            // view. Any failure inside it comes from its own checks, not from this method's
            // labeled block.
            LayoutImageLogoBinding binding_layoutImageLogo = LayoutImageLogoBinding.bind(layoutImageLogo);

            // The lookups after the nested binding keep the same pattern. Each one overwrites id
            // before searching, so the error path always sees the id that just failed.
            id = R.id.layout_ldap;
            LinearLayout layoutLdap = rootView.findViewById(id);
            if (layoutLdap == null) {
                break missingId;
            }

            id = R.id.layout_password_logon_button;
            LinearLayout layoutPasswordLogonButton = rootView.findViewById(id);
            if (layoutPasswordLogonButton == null) {
                break missingId;
            }

            id = R.id.layout_password_logon_input;
            LinearLayout layoutPasswordLogonInput = rootView.findViewById(id);
            if (layoutPasswordLogonInput == null) {
                break missingId;
            }

            id = R.id.layout_phone;
            LinearLayout layoutPhone = rootView.findViewById(id);
            if (layoutPhone == null) {
                break missingId;
            }

            id = R.id.layout_region_code;
            LinearLayout layoutRegionCode = rootView.findViewById(id);
            if (layoutRegionCode == null) {
                break missingId;
            }

            id = R.id.layout_vcode;
            LinearLayout layoutVcode = rootView.findViewById(id);
            if (layoutVcode == null) {
                break missingId;
            }

            id = R.id.layout_verification_logon_input;
            LinearLayout layoutVerificationLogonInput = rootView.findViewById(id);
            if (layoutVerificationLogonInput == null) {
                break missingId;
            }

            // The four numbered placeholders each have their own id and are checked separately.
            // Removing one from the layout causes a failure at its own check.
            id = R.id.placeholder_1;
            View placeholder1 = rootView.findViewById(id);
            if (placeholder1 == null) {
                break missingId;
            }

            id = R.id.placeholder_2;
            View placeholder2 = rootView.findViewById(id);
            if (placeholder2 == null) {
                break missingId;
            }

            id = R.id.placeholder_3;
            View placeholder3 = rootView.findViewById(id);
            if (placeholder3 == null) {
                break missingId;
            }

            id = R.id.placeholder_4;
            View placeholder4 = rootView.findViewById(id);
            if (placeholder4 == null) {
                break missingId;
            }

            id = R.id.see_password_toggle_view;
            SeePasswordToggleView seePasswordToggleView = rootView.findViewById(id);
            if (seePasswordToggleView == null) {
                break missingId;
            }

            // Typed as FrameLayout. The matching layout element must be a FrameLayout or a
            // subclass of it.
            id = R.id.top_placeholder;
            FrameLayout topPlaceholder = rootView.findViewById(id);
            if (topPlaceholder == null) {
                break missingId;
            }

            id = R.id.tv_copyright;
            TextView tvCopyright = rootView.findViewById(id);
            if (tvCopyright == null) {
                break missingId;
            }

            id = R.id.tv_hangout;
            TextView tvHangout = rootView.findViewById(id);
            if (tvHangout == null) {
                break missingId;
            }

            id = R.id.tv_ldap;
            TextView tvLdap = rootView.findViewById(id);
            if (tvLdap == null) {
                break missingId;
            }

            id = R.id.tv_password_forgetten;
            TextView tvPasswordForgetten = rootView.findViewById(id);
            if (tvPasswordForgetten == null) {
                break missingId;
            }

            // Typed as LinkCheckBox, unlike the TextView fields around it. Changing the element
            // type in the layout would make this assignment throw ClassCastException.
            id = R.id.tv_protocol;
            LinkCheckBox tvProtocol = rootView.findViewById(id);
            if (tvProtocol == null) {
                break missingId;
            }

            id = R.id.tv_region_code;
            TextView tvRegionCode = rootView.findViewById(id);
            if (tvRegionCode == null) {
                break missingId;
            }

            id = R.id.tv_regist;
            TextView tvRegist = rootView.findViewById(id);
            if (tvRegist == null) {
                break missingId;
            }

            // This is the last check. Reaching the return below means every lookup returned
            // non-null.
            id = R.id.tv_wx_logon;
            TextView tvWxLogon = rootView.findViewById(id);
            if (tvWxLogon == null) {
                break missingId;
            }

            // The rootView cast runs only here, after all lookups have succeeded. A root that is
            // not a ConstraintLayout therefore still fails with ClassCastException, even when
            // every child exists. The arguments are listed in the constructor's parameter order.
            return new ActivityAccountSignInBinding((ConstraintLayout) rootView, btnAccountLogon,
                    btnSignIn, btnVcodeTriggle, btnVerificationLogon, checkBoxLdap, checkBoxProtocol,
                    checkBoxRememberPassword, divider, etPassword, etPhone, etVcode, functionsContainer,
                    ivClose, ivEditPhone, ivPhone, binding_layoutImageLogo, layoutLdap,
                    layoutPasswordLogonButton, layoutPasswordLogonInput, layoutPhone, layoutRegionCode,
                    layoutVcode, layoutVerificationLogonInput, placeholder1, placeholder2, placeholder3,
                    placeholder4, seePasswordToggleView, topPlaceholder, tvCopyright, tvHangout, tvLdap,
                    tvPasswordForgetten, tvProtocol, tvRegionCode, tvRegist, tvWxLogon);
        }
        // Reached only through a break. getResourceName turns the saved integer id into the
        // package:type/entry form. For example, a missing et_phone gives a name ending in
        // id/et_phone, which is clearer than the raw number. It throws Resources.NotFoundException
        // if the id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        // The message starts with a fixed text decoded at run time by StringFog.decrypt, followed
        // by the resource name. The method throws NullPointerException so that callers see the
        // same exception type that a null view would have produced. The method never returns null.
        throw new NullPointerException(StringFog.decrypt("FxwcPwAAPVUdKRgbMwcKKEkYMxAYbB4HLh1PBS1Ueg==").concat(missingId));
    }
}
