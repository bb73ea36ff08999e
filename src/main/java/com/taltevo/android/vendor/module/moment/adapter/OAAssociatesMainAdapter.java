package com.taltevo.android.vendor.module.moment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.vendor.module.moment.R;
import com.taltevo.android.vendor.module.moment.event.OAAssociateToDetailEvent;
import com.taltevo.android.vendor.module.moment.utils.OAAssociateUtils;
import com.taltevo.android.vendor.module.moment.view.ProgressHolder;
import com.taltevo.officeauto.rest.enterprisemoment.MomentDTO;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The colleague-circle feed: a row with the number of new messages (when there are any), the
 * loading state row (while not loaded), then the moments with their pictures. A tap on a moment opens it, a tap on
 * its comment count opens it at the comments.
 */
public class OAAssociatesMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnMsgRecordListener {
        void onMsgRecord();
    }

    private static final int TYPE_MESSAGES = 1;
    private static final int TYPE_PROGRESS = 2;
    private static final int TYPE_MOMENT = 3;

    private final Context mContext;
    private final ProgressHolder.Callback mCallback;
    private final List<MomentDTO> mList = new ArrayList<>();
    private int mMsgCount;
    private int mProgressStatus = ProgressHolder.STATUS_LOADING;
    private boolean mIsAdmin;
    private long mAppId;
    private String mApiKey;
    private OnMsgRecordListener mMsgRecordListener;

    public OAAssociatesMainAdapter(Context context, ProgressHolder.Callback callback) {
        mContext = context;
        mCallback = callback;
    }

    public void setAppId(long appId) {
        mAppId = appId;
    }

    public void setApiKey(String apiKey) {
        mApiKey = apiKey;
    }

    public void setIsAdmin(boolean isAdmin) {
        mIsAdmin = isAdmin;
    }

    public void setOnMsgRecordListenter(OnMsgRecordListener listener) {
        mMsgRecordListener = listener;
    }

    public void setMsgCount(int msgCount) {
        mMsgCount = msgCount;
        notifyDataSetChanged();
    }

    /** 1 loading, 2 loaded, 3 empty, 4 error, 5 no network. */
    public void updateProgressStatus(int status) {
        mProgressStatus = status;
        notifyDataSetChanged();
    }

    public void setData(List<MomentDTO> list) {
        if (list != mList) {
            mList.clear();
            if (list != null) {
                mList.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    public void addData(List<MomentDTO> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /** The moments shown (the list itself: change it, then hand it back with setData). */
    public List<MomentDTO> getList() {
        return mList;
    }

    public int getDataCount() {
        return mList.size();
    }

    public void removePosition(int position, List<MomentDTO> list) {
        setData(list);
    }

    private boolean showsMessages() {
        return mMsgCount > 0;
    }

    private boolean showsProgress() {
        return mProgressStatus != ProgressHolder.STATUS_SUCCESS;
    }

    private int firstMoment() {
        return (showsMessages() ? 1 : 0) + (showsProgress() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (showsMessages() && position == 0) {
            return TYPE_MESSAGES;
        }
        if (showsProgress() && position == (showsMessages() ? 1 : 0)) {
            return TYPE_PROGRESS;
        }
        return TYPE_MOMENT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_PROGRESS) {
            return new ProgressHolder(parent, mCallback);
        }
        int layout = viewType == TYPE_MESSAGES ? R.layout.oa_associates_item_messages : R.layout.oa_associates_item_moment;
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_PROGRESS) {
            ((ProgressHolder) holder).bind(mProgressStatus);
            return;
        }
        if (type == TYPE_MESSAGES) {
            ((TextView) holder.itemView.findViewById(R.id.tv_messages))
                    .setText(mContext.getString(R.string.oa_associates_new_messages, mMsgCount));
            holder.itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (mMsgRecordListener != null) {
                        mMsgRecordListener.onMsgRecord();
                    }
                }
            });
            return;
        }
        MomentDTO dto = mList.get(position - firstMoment());
        ((TextView) holder.itemView.findViewById(R.id.tv_creator)).setText(dto.getCreatorName());
        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(dto.getContent());
        ((TextView) holder.itemView.findViewById(R.id.tv_tag)).setText(dto.getTagName());
        OAAssociateUtils.showPictures(holder.itemView.findViewById(R.id.ll_pictures), dto.getAttachments());
        ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(dto.getCreateTime() == null ? ""
                : DateUtils.getYearMonthDay(dto.getCreateTime()));
        TextView comments = holder.itemView.findViewById(R.id.tv_comments);
        comments.setText(mContext.getString(R.string.oa_associates_likes_comments,
                dto.getLikeCount() == null ? 0 : dto.getLikeCount(), dto.getCommentCount() == null ? 0 : dto.getCommentCount()));
        holder.itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                EventBus.getDefault().post(new OAAssociateToDetailEvent(dto, 0));
            }
        });
        comments.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                EventBus.getDefault().post(new OAAssociateToDetailEvent(dto, 1));
            }
        });
    }

    @Override
    public int getItemCount() {
        return firstMoment() + mList.size();
    }
}
