package com.taltevo.android.push;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;

/** The push and message state of the developer options: the device's push id, the message client's connection. */
public class PushAndMessageDebugFragment extends BaseFragment {

    private ArrayAdapter<String> mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(R.string.developer_push_and_message);
        ListView list = new ListView(inflater.getContext());
        mAdapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(mAdapter);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        mAdapter.clear();
        mAdapter.add(getString(R.string.developer_push_id, PushPreferences.getPushIdentify()));
        mAdapter.add(getString(TaltevoApp.getClientController().isConnected()
                ? R.string.developer_message_client_connected : R.string.developer_message_client_disconnected));
    }
}
