package com.taltevo.android.vendor.modual.servicealliance.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.vendor.modual.servicealliance.adapter.SimpleStringChooseAdapter;

import java.io.Serializable;
import java.util.ArrayList;

public class SimpleStringChooseFragment extends BaseFragment {

    private static final String KEY_STRINGS = StringFog.decrypt("");
    private static final String KEY_EMPTY_MESSAGE = StringFog.decrypt("");

    public static final String KEY_RESULT_ID = StringFog.decrypt("");
    public static final String KEY_RESULT_STRING = StringFog.decrypt("");
    public static final String KEY_RESULT_MAIL = StringFog.decrypt("");
    public static final String KEY_RESULT_CUSTOMERID = StringFog.decrypt("");





    private UiProgress mProgress;

    private ListView mProvidersListView;
    private ArrayList<Item> mStrings;
    private String mEmptyMessageStr;

    /**
     * fragment调用
     */
    public static void actionActivity(Fragment fragment, String actionBarTitle,String emptyMessageStr, ArrayList<Item> strings, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString(StringFog.decrypt(""), actionBarTitle);
        bundle.putSerializable(KEY_STRINGS, strings);
        bundle.putString(KEY_EMPTY_MESSAGE,emptyMessageStr);
        FragmentLaunch.launchForResult(fragment, SimpleStringChooseFragment.class.getName(), bundle, requestCode);
    }

    /**
     * Activity调用
     */
    public static void actionActivity(Activity fragmentActivity, String actionBarTitle,String emptyMessageStr, ArrayList<Item> strings, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString(StringFog.decrypt(""), actionBarTitle);
        bundle.putSerializable(KEY_STRINGS, strings);
        bundle.putString(KEY_EMPTY_MESSAGE,emptyMessageStr);
        FragmentLaunch.launchForResult(fragmentActivity, SimpleStringChooseFragment.class.getName(), bundle, requestCode);
    }

    public static SimpleStringChooseFragment newInstance(ArrayList<Item> strings) {
        SimpleStringChooseFragment fragment = new SimpleStringChooseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_STRINGS, strings);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_simple_string_choose,null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void parseArguments() {
        Bundle bundle = getArguments();
        if(bundle  != null ) {
            mStrings = (ArrayList<Item>) bundle.getSerializable(KEY_STRINGS);
            mEmptyMessageStr = bundle.getString(KEY_EMPTY_MESSAGE);
        }
    }

    private void initView() {
        mProvidersListView = (ListView) findViewById(R.id.choose_provider_list_view);
        mProvidersListView.setAdapter(new SimpleStringChooseAdapter(getContext(),mStrings));
        mProvidersListView.setOnItemClickListener((parent, view, position, id) -> {
            Intent elements = new Intent();
            elements.putExtra(KEY_RESULT_ID, mStrings.get(position).id);
            elements.putExtra(KEY_RESULT_STRING,mStrings.get(position).string);
            elements.putExtra(KEY_RESULT_MAIL,mStrings.get(position).mail);
            elements.putExtra(KEY_RESULT_CUSTOMERID, mStrings.get(position).customerId);
            getActivity().setResult(Activity.RESULT_OK, elements);
            getActivity().finish();
        });

        setTitle(mActionBarTitle);
        mProgress = new UiProgress(getContext(), null);
        mProgress.attach((ViewGroup) findViewById(R.id.root_layout),mProvidersListView);
        if(mStrings != null && mStrings.size() >0) {
            mProgress.loadingSuccess();
        }else{
            mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon,mEmptyMessageStr,getString(R.string.retry));
        }
    }

    /**
     * 用一个积累把title和id封装开，见名知意
     */
    public static class Item implements Serializable {
        public Long id;
        public String string;
        public String mail;
        public Long customerId;
    }
}
