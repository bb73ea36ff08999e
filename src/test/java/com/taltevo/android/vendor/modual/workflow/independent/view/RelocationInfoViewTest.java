package com.taltevo.android.vendor.modual.workflow.independent.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.message.MessageTestHelper;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.vendor.modual.workflow.fragment.RelocationGoodsListFragment;
import com.taltevo.android.vendor.modual.workflow.fragment.RelocationSimpleGoodsListActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.flow.FlowCaseDetailDTOV2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The case screen of a relocation (move-out) request: its goods, listed as text or as pictures. */
@RunWith(RobolectricTestRunner.class)
public class RelocationInfoViewTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private Activity caseScreen;

    private View bind(String request) {
        caseScreen = Robolectric.buildActivity(Activity.class).setup().get();
        FlowCaseDetailDTOV2 dto = new FlowCaseDetailDTOV2();
        dto.setId(41L);
        dto.setCustomObject(request);
        RelocationInfoView view = new RelocationInfoView(caseScreen, new Bundle());
        view.bindData(dto, null);
        return view.getView();
    }

    @Test
    public void goodsGivenAsTextOpenTheirList() {
        View root = bind("{\"id\":5,\"uploadType\":1,\"requestorName\":\"Han Meimei\",\"items\":["
                + "{\"itemName\":\"desk\",\"itemQuantity\":2},{\"itemName\":\"chair\",\"itemQuantity\":4}]}");
        assertEquals("Han Meimei", ((TextView) root.findViewById(R.id.tv_apply_name)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_release_text_goods).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.ll_release_image_goods).getVisibility());

        root.findViewById(R.id.ll_release_text_goods).performClick();
        Intent next = shadowOf(caseScreen).getNextStartedActivity();
        assertEquals(RelocationSimpleGoodsListActivity.class.getName(), next.getComponent().getClassName());
        RelocationSimpleGoodsListActivity list = Robolectric.buildActivity(RelocationSimpleGoodsListActivity.class, next).setup().get();
        assertEquals(Arrays.asList("desk", "2", "chair", "4"), MessageTestHelper.texts(list.findViewById(R.id.text_item_container)));
    }

    @Test
    public void goodsGivenAsPicturesAreCountedAndShown() {
        View root = bind("{\"id\":6,\"uploadType\":0,\"items\":["
                + "{\"itemName\":\"desk\",\"itemQuantity\":2,\"attachment\":{\"contentUrl\":\"http://127.0.0.1/desk.jpg\"}},"
                + "{\"itemName\":\"lamp\",\"itemQuantity\":1,\"attachment\":{\"contentUrl\":\"http://127.0.0.1/lamp.jpg\"}}]}");
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_release_image_goods).getVisibility());
        assertEquals(caseScreen.getString(R.string.relocation_goods_sum_format, 3),
                ((TextView) root.findViewById(R.id.tv_image_goods_sum)).getText().toString());

        root.findViewById(R.id.ll_image_goods_sum).performClick();
        Intent next = shadowOf(caseScreen).getNextStartedActivity();
        assertEquals(FragmentLaunch.class.getName(), next.getComponent().getClassName());
        assertEquals(RelocationGoodsListFragment.class.getName(), next.getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));
    }
}
