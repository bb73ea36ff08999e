package com.taltevo.android.developer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.utils.manager.ToastManager;

/**
 * The developer's functions: the app's databases or shared preferences written out to external
 * storage (Controller) for inspection; a tap runs one and tells where it went.
 */
public class FunctionDebugFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(R.string.developer_function_debug);
        ListView list = new ListView(inflater.getContext());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        adapter.add(getString(R.string.developer_write_out_databases));
        adapter.add(getString(R.string.developer_write_out_shared_prefs));
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Controller controller = Controller.getInstance(getContext());
            String path;
            if (position == 0) {
                controller.writeOutDB();
                path = Controller.getOutPathDb();
            } else {
                controller.writeOutSharedPrefs();
                path = Controller.getOutPathSharedPrefs();
            }
            ToastManager.showToastShort(getContext(), getString(R.string.developer_written_to, path));
        });
        return list;
    }
}
