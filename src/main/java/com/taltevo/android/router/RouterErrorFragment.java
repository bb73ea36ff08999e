package com.taltevo.android.router;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;

/**
 * Shown for a route that this version of the app cannot open (and for a tab whose layout type
 * it does not know).
 */
public class RouterErrorFragment extends Fragment {

    public static final String KEY_URL = "router_error_url";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setId(R.id.utils_router_error_text);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (24 * inflater.getContext().getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        String url = getArguments() == null ? null : getArguments().getString(KEY_URL);
        view.setText(url == null ? getString(R.string.utils_router_error)
                : getString(R.string.utils_router_error) + "\n" + url);
        return view;
    }
}
