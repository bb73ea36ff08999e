package com.taltevo.android.modual.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.component.editor.switcher.BaseSingleSwitchPanelHalfFragment;
import com.taltevo.android.modual.form.component.editor.switcher.SingleSwitchMyDepartmentPanelFragment;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.sdk.widget.panel.dialog.PanelHalfDialog;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.rest.organization_v6.OrganizationDTO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A form field's one-of-many panel: the user's own departments, from the server, one chosen. */
@RunWith(RobolectricTestRunner.class)
public class FormSwitchPanelTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private final OrganizationDTO[] mChosen = new OrganizationDTO[1];

    @Test
    public void oneOfMyDepartmentsIsChosen() {
        LogonTestHelper.logonSeededUser();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putLong(SingleSwitchMyDepartmentPanelFragment.KEY_ORGANIZATION_ID, UserEndpoints.SEED_ADDRESS_ID);
        SingleSwitchMyDepartmentPanelFragment[] shown = new SingleSwitchMyDepartmentPanelFragment[1];
        // as a form's switch field opens its panel
        new PanelHalfDialog.Builder(host)
                .setPanelFragmentBuilder(SingleSwitchMyDepartmentPanelFragment.newBuilder(args))
                .setOnShowPanelFragmentListener(fragment -> {
                    SingleSwitchMyDepartmentPanelFragment panel = (SingleSwitchMyDepartmentPanelFragment) fragment;
                    panel.setCallback(new BaseSingleSwitchPanelHalfFragment.Callback<OrganizationDTO>() {
                        @Override
                        public void onClick(OrganizationDTO selectedOption) {
                            mChosen[0] = selectedOption;
                        }

                        @Override
                        public void onClear() {
                        }
                    });
                    shown[0] = panel;
                })
                .show();
        LogonTestHelper.waitUntil(() -> shown[0] != null && shown[0].getView() != null
                && list(shown[0]).getAdapter().getItemCount() > 0 && list(shown[0]).findViewHolderForAdapterPosition(0) != null);

        list(shown[0]).findViewHolderForAdapterPosition(0).itemView.performClick();
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(mChosen[0]);
        assertEquals("Sunrise Technology Co.", mChosen[0].getName());
    }

    private static RecyclerView list(SingleSwitchMyDepartmentPanelFragment panel) {
        return panel.getView().findViewById(R.id.recycler_view);
    }
}
