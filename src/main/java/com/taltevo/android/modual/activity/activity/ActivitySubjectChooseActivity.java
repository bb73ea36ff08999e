package com.taltevo.android.modual.activity.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.rest.activity.ListActivityCategoryRequest;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.customsp.rest.activity.ActivityCategoryDTO;
import com.taltevo.customsp.rest.customsp.activity.ActivityListActivityCategoryRestResponse;
import com.taltevo.customsp.rest.ui.activity.ListActivityCategoryCommand;
import com.taltevo.customsp.rest.ui.activity.ListActivityCategoryReponse;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class ActivitySubjectChooseActivity extends BaseFragmentActivity implements RestCallback {

    private ListView mListView;
    private SubjectAdapter mAdapter;
    private List<ActivityCategoryDTO> mActivityCategoryDTOs = new ArrayList<>();
    private long mCategoryId;
    private long mDefaultContentCategoryId;

    public static void actionActivity(Activity activity, int requestCode, Long outContentCategoryId, Long defaultContentCategoryId) {
        Intent intent = new Intent(activity, ActivitySubjectChooseActivity.class);
        intent.putExtra(StringFog.decrypt(""), outContentCategoryId);
        intent.putExtra(StringFog.decrypt(""), defaultContentCategoryId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_post_content_category);
        ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_status_bar).autoStatusBarDarkModeEnable(true).init();
        parseArguments();
        initViews();
        initListeners();
        listCategory();
    }

    private void parseArguments() {
        Intent intent = getIntent();
        mCategoryId = intent.getLongExtra(StringFog.decrypt(""), 0);
        mDefaultContentCategoryId = intent.getLongExtra(StringFog.decrypt(""), 0);
    }

    private void initViews() {
        mListView = findViewById(R.id.list_filter);
        mAdapter = new SubjectAdapter(this, mActivityCategoryDTOs);
        mListView.setAdapter(mAdapter);

    }

    private void initListeners() {
        mListView.setOnItemClickListener(mOnMildItemClickListener);
    }

    private void listCategory() {
        ListActivityCategoryCommand cmd = new ListActivityCategoryCommand();
        cmd.setCategoryId(mCategoryId);
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        ListActivityCategoryRequest request = new ListActivityCategoryRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ActivityListActivityCategoryRestResponse activityListActivityCategoryRestResponse = (ActivityListActivityCategoryRestResponse) response;
        ListActivityCategoryReponse listActivityCategoryReponse = activityListActivityCategoryRestResponse.getResponse();
        if (listActivityCategoryReponse != null) {
            mActivityCategoryDTOs.addAll(listActivityCategoryReponse.getActivityCategoryList());
            for (ActivityCategoryDTO activityCategoryDTO : mActivityCategoryDTOs) {
                if (activityCategoryDTO != null) {
                    if (activityCategoryDTO.getAllFlag() != null && activityCategoryDTO.getAllFlag().equals(TrueOrFalseFlag.TRUE.getCode())) {
                        mActivityCategoryDTOs.remove(activityCategoryDTO);
                        break;
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {

        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            ActivityCategoryDTO activityCategoryDTO = mActivityCategoryDTOs.get(position);
            if (activityCategoryDTO != null) {
                Intent intent = new Intent();
                intent.putExtra(StringFog.decrypt(""), GsonHelper.toJson(activityCategoryDTO));
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    };

    private class SubjectAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private List<ActivityCategoryDTO> categories;

        public SubjectAdapter(Context context, List<ActivityCategoryDTO> categories) {
            inflater = LayoutInflater.from(context);
            this.categories = categories;
        }

        @Override
        public int getCount() {
            return null == categories ? 0 : categories.size();
        }

        @Override
        public ActivityCategoryDTO getItem(int position) {
            return null == categories ? null : categories.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            View itemView = convertView;
            if (itemView == null) {
                itemView = inflater.inflate(R.layout.list_item_post_filter, parent, false);
            }

            Holder holder = getHolder(itemView);
            ActivityCategoryDTO category = getItem(position);
            holder.tvDisplayName.setText(category.getName());
            holder.imgAvatar.setVisibility(View.GONE);
            if (category.getId() != null) {
                if (mDefaultContentCategoryId == category.getId()) {
                    holder.imgChecked.setVisibility(View.VISIBLE);
                } else {
                    holder.imgChecked.setVisibility(View.GONE);
                }
            } else {
                holder.imgChecked.setVisibility(View.GONE);
            }
            return itemView;

        }

        public Holder getHolder(View itemView) {
            Holder holder = (Holder) itemView.getTag();
            if (holder == null) {
                holder = new Holder(itemView);
                itemView.setTag(holder);
            }
            return holder;
        }

        class Holder {
            private TextView tvDisplayName;
            private CircleImageView imgAvatar;
            private ImageView imgChecked;

            public Holder(View view) {
                tvDisplayName = view.findViewById(R.id.tv_display_name);
                imgAvatar = view.findViewById(R.id.img_avatar);
                imgChecked = view.findViewById(R.id.img_checked);
                imgChecked.setVisibility(View.GONE);
                Drawable drawable = imgChecked.getDrawable();
                if (null != drawable) {
                    imgChecked.setImageDrawable(TintUtils.tintDrawable(drawable, ContextCompat.getColor(TaltevoApp.getContext(), R.color.sdk_color_theme)));
                }
            }
        }
    }
}
