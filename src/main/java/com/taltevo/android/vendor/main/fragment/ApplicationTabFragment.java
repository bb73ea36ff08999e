package com.taltevo.android.vendor.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.app.mmkv.UserSystemInfoMMKV;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.events.app.UserSystemInfoChangedEvent;
import com.taltevo.android.router.Router;
import com.taltevo.android.router.RouterErrorFragment;
import com.taltevo.android.vendor.main.StandardComboType;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpadbase.IndexDTO;
import com.taltevo.rest.launchpadbase.indexconfigjson.Application;
import com.taltevo.rest.user.SystemInfoResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Objects;

/**
 * A main-screen tab of one application (index type application): the index entry's config JSON
 * names the application's route, and the page registered for that route is shown in the tab (a
 * route that names no page shows the router error page with the route). When the server's
 * settings are saved anew, the tab shows the route its index entry (found by the tab's name)
 * names then.
 */
public class ApplicationTabFragment extends BaseFragment {

    private static final String KEY_CONFIG_JSON = "config_json";
    private static final String KEY_NAME = "name";

    private String mRouter;

    public static ApplicationTabFragment newInstance(String configJson, String name) {
        ApplicationTabFragment fragment = new ApplicationTabFragment();
        Bundle arguments = new Bundle();
        arguments.putString(KEY_CONFIG_JSON, configJson);
        arguments.putString(KEY_NAME, name);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_container, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        show(routerOf(getArguments() == null ? null : getArguments().getString(KEY_CONFIG_JSON)));
    }

    private static String routerOf(String configJson) {
        try {
            Application config = GsonHelper.fromJson(configJson, Application.class);
            return config == null ? null : config.getRouter();
        } catch (Exception e) {
            return null;
        }
    }

    private void show(String router) {
        mRouter = router;
        Fragment page = Router.newFragment(getContext(), router);
        if (page == null) {
            page = new RouterErrorFragment();
            Bundle args = new Bundle();
            args.putString(RouterErrorFragment.KEY_URL, router);
            page.setArguments(args);
        }
        getChildFragmentManager().beginTransaction().replace(R.id.layout_content, page).commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserSystemInfoChangedEvent(UserSystemInfoChangedEvent event) {
        SystemInfoResponse info = UserSystemInfoMMKV.getUserSystemInfo();
        String name = getArguments() == null ? null : getArguments().getString(KEY_NAME);
        if (info == null || info.getIndexDtos() == null || getView() == null) {
            return;
        }
        for (IndexDTO indexDTO : info.getIndexDtos()) {
            if (indexDTO != null && StandardComboType.APPLICATION.getCode().equals(indexDTO.getType())
                    && Objects.equals(name, indexDTO.getName())) {
                String router = routerOf(indexDTO.getConfigJson());
                if (!Objects.equals(router, mRouter)) {
                    show(router);
                }
                return;
            }
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
