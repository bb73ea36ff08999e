package com.taltevo.android.vendor.module.rental.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.vendor.module.rental.R;
import com.taltevo.android.vendor.module.rental.databinding.RentalRecyclerItemCommentBinding;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.customsp.rest.customsp.rentalv2.ListUserEvaluationsByResourceIdRequest;
import com.taltevo.customsp.rest.customsp.rentalv2.RentalListUserEvaluationByResourceIdRestResponse;
import com.taltevo.customsp.rest.rentalv2.EvaluationDTO;
import com.taltevo.customsp.rest.rentalv2.ListUserEvaluationsByResourceIdCommand;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;
import java.util.List;

/** All reviews of one resource, newest first: reviewer, stars, score, time and text. */
public class ResourceCommentsActivity extends BaseFragmentActivity {

    private static final String KEY_RESOURCE_ID = "resource_id";

    private final List<EvaluationDTO> mEvaluations = new ArrayList<>();
    private TextView mTvEmpty;

    public static void actionActivity(Context context, Long resourceId) {
        Intent intent = new Intent(context, ResourceCommentsActivity.class);
        intent.putExtra(KEY_RESOURCE_ID, resourceId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resource_comments);
        mTvEmpty = findViewById(R.id.tv_empty);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        load();
    }

    private void load() {
        ListUserEvaluationsByResourceIdCommand cmd = new ListUserEvaluationsByResourceIdCommand();
        cmd.setResourceId(getIntent().getLongExtra(KEY_RESOURCE_ID, 0));
        ListUserEvaluationsByResourceIdRequest request = new ListUserEvaluationsByResourceIdRequest(this, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                RentalListUserEvaluationByResourceIdRestResponse res = (RentalListUserEvaluationByResourceIdRestResponse) response;
                mEvaluations.clear();
                if (res.getResponse() != null && res.getResponse().getEvaluations() != null) {
                    mEvaluations.addAll(res.getResponse().getEvaluations());
                }
                mAdapter.notifyDataSetChanged();
                mTvEmpty.setVisibility(mEvaluations.isEmpty() ? View.VISIBLE : View.GONE);
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            }
        });
        executeRequest(request.call());
    }

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RentalRecyclerItemCommentBinding binding = RentalRecyclerItemCommentBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(binding.getRoot()) {
            };
            binding.getRoot().setTag(binding);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            RentalRecyclerItemCommentBinding binding = (RentalRecyclerItemCommentBinding) holder.itemView.getTag();
            EvaluationDTO evaluation = mEvaluations.get(position);
            float score = evaluation.getScore() == null ? 0f : evaluation.getScore().floatValue();
            binding.name.setText(evaluation.getUserName());
            binding.evaluateStar.setRating(score);
            binding.evaluateScore.setText(String.valueOf(score));
            binding.time.setText(evaluation.getEvaluateTime() == null ? ""
                    : DateUtils.getYearMonthDay(evaluation.getEvaluateTime()));
            binding.content.setText(evaluation.getContent());
        }

        @Override
        public int getItemCount() {
            return mEvaluations.size();
        }
    };
}
