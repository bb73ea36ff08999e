package com.taltevo.android.message.session;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.message.event.CreateSessionSelectAddressEvent;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;
import com.taltevo.rest.group.GroupMemberStatus;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The half panel in which the user picks among his addresses (families, companies) the one whose
 * people he wants to talk to; the pick goes to the asking session list as an event.
 */
public class CreateSessionFragment extends BasePanelHalfFragment {

    /** The key the session list puts its identifier under (hidden, thus empty). */
    private static final String KEY_IDENTIFIER = "";

    public static Builder newBuilder(Bundle args) {
        return new Builder().setPanelArguments(args).setPanelClassName(CreateSessionFragment.class.getName());
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_create_session;
    }

    @Override
    protected PanelTitleView createPanelTitleView() {
        return new PanelTitleView.Builder(getActivity())
                .setTitle(getStaticString(R.string.msg_menu_create_session))
                .createTitleView();
    }

    @Override
    protected void initViews() {
        final List<AddressModel> addresses = AddressCache.getAddressesByStatus(getContext(), GroupMemberStatus.ACTIVE.getCode());
        List<String> names = new ArrayList<>();
        for (AddressModel address : addresses) {
            names.add(address.getDisplayName());
        }
        ListView listView = findViewById(R.id.list_address);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            int identifier = getArguments() == null ? 0 : getArguments().getInt(KEY_IDENTIFIER);
            EventBus.getDefault().post(new CreateSessionSelectAddressEvent(identifier, addresses.get(position)));
            closeDialog();
        });
    }

    @Override
    protected void show() {
    }

    @Override
    protected void hide() {
    }
}
