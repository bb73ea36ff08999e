package com.taltevo.android.vendor.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.sdk.widget.lettersectionslistview.BaseSectionsAdapter;
import com.taltevo.android.sdk.widget.lettersectionslistview.LetterSectionsListView;
import com.taltevo.android.sdk.widget.pinnedsectionlistview.IndexBarView;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.address.CommunityDTO;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SaasCommunitySectionsAdapter extends BaseSectionsAdapter {
    @Retention(RetentionPolicy.SOURCE)
    public @interface LOCATE_STATUS {
        int LOCATING = 0;
        int FAILED = 1;
        int EMPTY = 2;
        int SUCCESS = 3;
    }

    // items
    private static final int VIEW_TYPE_NORMAL = 0;

    private static final int VIEW_TYPE_NEARBY = 1;

    private final Context mContext;

    private final LayoutInflater mInflater;

    private OnCommunityListener mOnCommunityListener;

    private final LetterSectionsListView mListView;
    private final IndexBarView mIndexBarView;
    private final ViewGroup mHeader;

    private boolean isShowSearchHintBar = true;

    // model
    private ArrayList<String> mSectionsArray = new ArrayList<>();
    private Map<String, List<CommunityDTO>> mSectionsDict = new HashMap<>();
    private int mLocateStatus = LOCATE_STATUS.LOCATING;

    public SaasCommunitySectionsAdapter(Context context, LetterSectionsListView listView, ViewGroup header, IndexBarView indexBarView) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mListView = listView;
        mIndexBarView = indexBarView;
        mHeader = header;
    }

    public synchronized void setData(Map<String, List<CommunityDTO>> sectionsDict) {
        if (sectionsDict != null) {
            mSectionsDict = sectionsDict;
            Set<String> sectionsSet = mSectionsDict.keySet();
            mSectionsArray = new ArrayList<>(sectionsSet);
        }

        if (null == mSectionsDict) {
            mSectionsDict = new HashMap<>();
        }

        if (null == mSectionsArray) {
            mSectionsArray = new ArrayList<>();
        }

        updateIndexBarView();
    }

    public void updateIndexBarView() {
        final int[] positionCount = {0};
        final ArrayList<String> sectionValues = new ArrayList<>();
        final ArrayList<Integer> sectionPosition = new ArrayList<>();
        TaltevoApp.getThreadPool().submit(new ThreadPool.Job<Object>() {
            @Override
            public Object run(ThreadPool.JobContext jc) {
                if (mSectionsArray != null) {
                    int mHeaderCount = mListView.getHeaderViewsCount();
                    if (mHeaderCount > 0 && mHeader.getChildCount() > 0) {
                        sectionValues.add(StringFog.decrypt("uPP+"));
                        sectionPosition.add(0);
                        positionCount[0] += mHeaderCount;
                    } else if (mHeaderCount > 0){
                        positionCount[0] += mHeaderCount;
                    }

                    for (String key : mSectionsArray) {
                        if (!Utils.isNullString(key) && key.length() > 0) {
                            char c = key.toUpperCase().charAt(0);
                            if ((c >= 'A' && c <= 'Z') || c == '#') {
                                sectionValues.add(key);
                                sectionPosition.add(Math.max(positionCount[0], 0));
                            }
                        }
                        checkSectionDict();
                        if (mSectionsDict.get(key) != null) {
                            positionCount[0] += mSectionsDict.get(key).size();
                        }
                    }
                }
                return null;
            }
        }, new FutureListener<Object>() {
            @Override
            public void onFutureDone(Future<Object> future) {
                if (mIndexBarView != null && mListView != null) {
                    mIndexBarView.setData(mListView, sectionValues, sectionPosition);
                    mListView.invalidate();
                }
            }
        }, true);
    }

    @Override
    public int getSectionCount() {
        return (mSectionsArray == null) ? 0 : mSectionsArray.size();
    }

    @Override
    public int getCountForSection(int section) {
        int count = 0;
        if (mSectionsArray == null || mSectionsDict == null) {
            return count;
        }

        if (section < 0) {
            return 0;
        }

        if (section < mSectionsArray.size()) {
            String key = mSectionsArray.get(section);

            checkSectionDict();
            if (mSectionsDict.containsKey(key)) {
                List<CommunityDTO> list = mSectionsDict.get(key);
                if (list != null) {
                    count = list.size();
                }
            }
        }

        return count;
    }

    @Override
    public int getItemViewType(int section, int row) {
        if (mSectionsArray.get(section).equalsIgnoreCase(mContext.getString(R.string.address_community_nearby))) {
            return VIEW_TYPE_NEARBY;
        }

        return VIEW_TYPE_NORMAL;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public boolean isRowEnabled(int section, int row) {
        return true;
    }

    @Override
    public CommunityDTO getItem(int section, int row) {
        if (section < mSectionsArray.size()) {

            String key = mSectionsArray.get(section);

            checkSectionDict();
            List<CommunityDTO> list = mSectionsDict.get(key);
            if (list != null && row < list.size()) {
                return list.get(row);
            }
        }

        return null;
    }

    @Override
    public View getItemView(int section, int row, View convertView, ViewGroup parent) {
        switch (getItemViewType(section, row)) {
            case VIEW_TYPE_NEARBY:
                NearbyViewHolder nearbyViewHolder;
                if (convertView == null || !(convertView.getTag() instanceof NearbyViewHolder)) {
                    convertView = mInflater.inflate(R.layout.list_item_community_nearby, parent, false);
                    nearbyViewHolder = new NearbyViewHolder(convertView);
                    convertView.setTag(nearbyViewHolder);
                } else {
                    nearbyViewHolder = (NearbyViewHolder) convertView.getTag();
                }

                nearbyViewHolder.bindData(getItem(section, row), row < getCountForSection(section) - 1);
                nearbyViewHolder.setSection(row == 0 ? mSectionsArray.get(section) : null);
                break;
            case VIEW_TYPE_NORMAL:
            default:
                ViewHolder viewHolder;
                if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
                    convertView = mInflater.inflate(R.layout.list_item_community, parent, false);
                    viewHolder = new ViewHolder(convertView);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }

                viewHolder.bindData(getItem(section, row), row < getCountForSection(section) - 1);
                viewHolder.setSection(row == 0 ? mSectionsArray.get(section) : null);
                break;
        }

        return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        // 分组栏使用自定义view实现，不使用adapter的实现
        return new View(mContext);
    }

    private void checkSectionDict() {
        if (mSectionsDict == null) {
            mSectionsDict = new HashMap<>();
        }
    }

    public void setLocateStatus(int locateStatus) {
        mLocateStatus = locateStatus;
        notifyDataSetChanged();
    }

    public void setShowSearchHintBar(boolean showSearchHintBar) {
        isShowSearchHintBar = showSearchHintBar;
        notifyDataSetChanged();
    }

    public void setOnCommunityListener(OnCommunityListener onCommunityListener) {
        this.mOnCommunityListener = onCommunityListener;
    }

    public String getSection(int position) {
        int sections = mSectionsArray.size();
        checkSectionDict();
        int count = 0;
        for (int i = 0 ; i < sections; i ++) {
            String key = mSectionsArray.get(i);
            List<CommunityDTO> list = mSectionsDict.get(key);
            if (list != null) {
                count += list.size();
            }

            if (count >= position) {
                return key;
            }
        }
        return null;
    }

    private class ViewHolder {
        private final TextView tvName;
        private final View vSiteFlag;
        private final View vApartmentFlag;
        private final TextView tvSection;
        private final View divider;

        public ViewHolder(View view) {
            tvName = (TextView) view.findViewById(R.id.tv_name);
            vSiteFlag = view.findViewById(R.id.tv_site_flag);
            vApartmentFlag = view.findViewById(R.id.tv_apartment_flag);
            tvSection = (TextView) view.findViewById(R.id.include_section);
            divider = view.findViewById(R.id.divider);
        }

        public void bindData(CommunityDTO community, boolean showDivider) {
            tvName.setText(null != community ? community.getName() : "");

            vSiteFlag.setVisibility(View.GONE);
            vApartmentFlag.setVisibility(View.GONE);

            divider.setVisibility(showDivider || !isShowSearchHintBar ? View.VISIBLE : View.GONE);
        }

        public void setSection(String section) {
            tvSection.setText(section);
            tvSection.setVisibility(!Utils.isNullString(section) && isShowSearchHintBar ? View.VISIBLE : View.GONE);
        }
    }

    private class NearbyViewHolder {
        private final TextView tvName;
        private final View vSiteFlag;
        private final View vApartmentFlag;
        private final TextView tvSection;
        private final TextView tvRelocate;
        private final View divider;

        public NearbyViewHolder(View view) {
            tvName = (TextView) view.findViewById(R.id.tv_name);
            vSiteFlag = view.findViewById(R.id.tv_site_flag);
            vApartmentFlag = view.findViewById(R.id.tv_apartment_flag);
            tvSection = (TextView) view.findViewById(R.id.include_section);

            tvRelocate = (TextView) view.findViewById(R.id.tv_relocate);
            tvRelocate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnCommunityListener) {
                        mOnCommunityListener.onRelocate();
                    }
                }
            });

            divider = view.findViewById(R.id.divider);
        }

        public void bindData(CommunityDTO community, boolean showDivider) {
            switch (mLocateStatus) {
                case LOCATE_STATUS.LOCATING:
                    tvName.setText(R.string.address_locating_ellipsis);
                    tvName.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_gray_light));
                    tvRelocate.setVisibility(View.GONE);
                    break;
                case LOCATE_STATUS.FAILED:
                    tvName.setText(R.string.address_locate_fail);
                    tvName.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_gray_light));
                    tvRelocate.setVisibility(View.VISIBLE);
                    break;
                case LOCATE_STATUS.EMPTY:
                    tvName.setText(R.string.address_nearby_no_community);
                    tvName.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_gray_light));
                    tvRelocate.setVisibility(View.VISIBLE);
                    break;
                case LOCATE_STATUS.SUCCESS:
                    tvName.setText(community == null ? "" : community.getName());
                    tvName.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_black_light));
                    tvRelocate.setVisibility(View.GONE);
                    break;
            }

            vSiteFlag.setVisibility(View.GONE);
            vApartmentFlag.setVisibility(View.GONE);

            divider.setVisibility(showDivider || !isShowSearchHintBar ? View.VISIBLE : View.GONE);
        }

        public void setSection(String section) {
            tvSection.setText(section);
            tvSection.setVisibility(!Utils.isNullString(section) && isShowSearchHintBar ? View.VISIBLE : View.GONE);
        }
    }

    public interface OnCommunityListener {
        void onRelocate();
    }
}
