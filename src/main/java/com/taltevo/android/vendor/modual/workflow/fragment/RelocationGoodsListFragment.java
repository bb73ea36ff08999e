package com.taltevo.android.vendor.modual.workflow.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.vendor.modual.workflow.independent.view.adapter.RelocationAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.customsp.rest.relocation.RelocationRequestDTO;
import com.taltevo.customsp.rest.relocation.RelocationRequestItemDTO;

/**
 * All goods of a relocation request that were given with pictures: the pictures in a grid and
 * the goods' names with their quantities.
 */
public class RelocationGoodsListFragment extends BaseFragment {

    private static final String KEY_REQUEST = "relocation_request";

    public static void actionActivity(Context context, RelocationRequestDTO dto) {
        Bundle args = new Bundle();
        args.putString(KEY_REQUEST, GsonHelper.toJson(dto));
        FragmentLaunch.launch(context, RelocationGoodsListFragment.class.getName(), args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        RelocationRequestDTO dto = getArguments() == null ? null
                : GsonHelper.fromJson(getArguments().getString(KEY_REQUEST), RelocationRequestDTO.class);
        RecyclerView pictures = new RecyclerView(inflater.getContext());
        pictures.setLayoutManager(new GridLayoutManager(inflater.getContext(), 4));
        RelocationAdapter adapter = new RelocationAdapter();
        pictures.setAdapter(adapter);
        root.addView(pictures);
        if (dto != null && dto.getItems() != null) {
            adapter.setList(dto.getItems());
            for (RelocationRequestItemDTO item : dto.getItems()) {
                TextView line = new TextView(inflater.getContext());
                line.setText(getString(R.string.relocation_goods_item_format, item.getItemName(),
                        item.getItemQuantity() == null ? 0 : item.getItemQuantity()));
                root.addView(line);
            }
        }
        return root;
    }
}
