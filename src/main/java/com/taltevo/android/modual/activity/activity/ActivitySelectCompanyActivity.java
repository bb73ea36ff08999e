package com.taltevo.android.modual.activity.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.activity.ActivityCompanyUtils;
import com.taltevo.android.modual.activity.adapter.ActivitySelectCompanyAdapter;
import com.taltevo.android.modual.activity.entity.ActivityCompanyEntity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.ArrayList;

public class ActivitySelectCompanyActivity extends BaseFragmentActivity {

    private static final int REQUEST_CODE_ADD_COMPANY = 1000;
    public static final String RESULT_DATA = StringFog.decrypt("");
    private static final String KEY_COMPANY_ID = StringFog.decrypt("");

    private ListView mListView;
    private ArrayList<ActivityCompanyEntity> mList = new ArrayList<>();
    private ActivitySelectCompanyAdapter mAdapter;
    private ActivityCompanyEntity mSelectEntity;

    private MildClickListener onMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.footer_view) {
                ActivityAddCompanyActivity.actionActivityForResult(ActivitySelectCompanyActivity.this, REQUEST_CODE_ADD_COMPANY);
            }
        }
    };

    private OnMildItemClickListener onMildItemClickListener = new OnMildItemClickListener() {

        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            mSelectEntity = (ActivityCompanyEntity) mListView.getItemAtPosition(position);
            if (mSelectEntity == null) {
                return;
            }

            mAdapter.setSelectCompanyId(mSelectEntity.getId());
            mAdapter.notifyDataSetChanged();
        }
    };

    public static void actionActivityForResult(Activity activity, String companyName, int requestCode) {
        Intent intent = new Intent(activity, ActivitySelectCompanyActivity.class);
        intent.putExtra(KEY_COMPANY_ID, companyName);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_company_activity);
        initData();
        initView();
    }

    private void initData() {
        mSelectEntity = GsonHelper.fromJson(getIntent().getStringExtra(KEY_COMPANY_ID),ActivityCompanyEntity.class);
        initList();
    }

    private void initList() {
        mList.clear();
        mList.addAll(ActivityCompanyUtils.getActivityCompanyList(this));
        if (mList.isEmpty()) {
            mSelectEntity = new ActivityCompanyEntity(0L, getString(R.string.none));
            mList.add(mSelectEntity);
        }
    }

    private void initView() {
        setTitle(R.string.activity_choose_the_company);

        mListView = findViewById(R.id.list_company);
        View footer_view = LayoutInflater.from(this).inflate(R.layout.list_footer_activity_select_company, mListView, false);
        footer_view.findViewById(R.id.footer_view).setOnClickListener(onMildClickListener);
        mListView.addFooterView(footer_view, null, false);
        mListView.setFooterDividersEnabled(false);

        mAdapter = new ActivitySelectCompanyAdapter(this, mList);
        if (mSelectEntity !=null ){
            mAdapter.setSelectCompanyId(mSelectEntity.getId());
        }
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(onMildItemClickListener);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_ADD_COMPANY:
                if (resultCode == Activity.RESULT_OK) {
                    initList();
                    long id = data.getLongExtra(RESULT_DATA,0);
                    for (ActivityCompanyEntity entity : mList) {
                        if (entity.getId() == id) {
                            mSelectEntity = entity;
                        }
                    }
                    mAdapter.setSelectCompanyId(mSelectEntity.getId());
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onInitZlNavigation(ZlNavigationBar zlNavigationBar) {
        super.onInitZlNavigation(zlNavigationBar);
        zlNavigationBar.addTextMenuView(0, R.string.button_confirm);
    }

    @Override
    public boolean onMenuClick(int position) {
        if (0 == position) {
            Intent intent = new Intent();
            intent.putExtra(RESULT_DATA, GsonHelper.toJson(mSelectEntity));
            setResult(RESULT_OK,intent);
            finish();
            return true;
        }
        return super.onMenuClick(position);
    }
}
