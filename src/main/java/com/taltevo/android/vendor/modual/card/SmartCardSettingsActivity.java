package com.taltevo.android.vendor.modual.card;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.NestedRecyclerView;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.modual.card.adapter.ItemMoveCallBackImpl;
import com.taltevo.android.vendor.modual.card.adapter.ItemMoveHelperApi;
import com.taltevo.android.vendor.modual.card.adapter.SmartCardSettingsAdapter;
import com.taltevo.android.vendor.modual.card.adapter.SmartCardSettingsItemDecoration;
import com.taltevo.android.vendor.modual.card.adapter.SmartCardSwitchAdapter;
import com.taltevo.android.vendor.modual.card.event.CardCollectionEvent;
import com.taltevo.android.vendor.modual.card.event.UpdateSmartCardFuncEvent;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.user.GetUserConfigAfterStartupResponse;

import java.util.Collections;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class SmartCardSettingsActivity extends BaseFragmentActivity implements ItemMoveHelperApi {

    private GetUserConfigAfterStartupResponse configAfterStartupResponse;
    private RecyclerView recyclerView;
    private SmartCardSettingsAdapter adapter;
    private View headerView;
    private SwitchCompat switchAutoOpen;
    private View layoutAutoOpen;
    private TextView tvAutoOpenTip;
    private View tvCardCollectionTip;
    private TextView mTvAutoOpen;

    private NestedRecyclerView recyclerSwitch;

    private List<CardModel> cardModels;

    /**
     * 卡片列表有变动标志
     */
    private boolean hasChangedList;
    /**
     * 是否开关变动标记
     */
    private boolean hasChangedSmartCardFunc;

    /**
     * 是否显示自动开门选项
     */
    private boolean showAutoOpenOption;
    /**
     * 是否显示卡片排序选项
     */
    private boolean showSortOption;

    /**
     * 是否强制隐藏自动开门选项
     */
    private boolean forceHideAutoOpenOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_card_settings);

        parseData();
        setTitle(getString(R.string.smartcard_setting, SmartCardUtils.getSmartCardName()));
        initViews();
        setListener();
    }

    public static void actionActivity(Context context) {
        actionActivity(context, false);
    }

    public static void actionActivity(Context context, boolean forceHideAutoOpen) {
        Intent intent = new Intent(context, SmartCardSettingsActivity.class);
        intent.putExtra(StringFog.decrypt(""), forceHideAutoOpen);
        context.startActivity(intent);
    }

    private void parseData() {
        Intent intent = getIntent();
        forceHideAutoOpenOption = intent.getBooleanExtra(StringFog.decrypt(""), false);

        configAfterStartupResponse = CardPreferences.getUserConfig();
        showAutoOpenOption = configAfterStartupResponse != null && configAfterStartupResponse
                .getSmartCardInfo() != null && TrueOrFalseFlag
                .fromCode(configAfterStartupResponse.getSmartCardInfo().getShowCardOpenOption()) == TrueOrFalseFlag.TRUE;
        showSortOption = configAfterStartupResponse != null && configAfterStartupResponse
                .getSmartCardInfo() != null && TrueOrFalseFlag
                .fromCode(configAfterStartupResponse.getSmartCardInfo()
                        .getShowCardSortOption()) == TrueOrFalseFlag.TRUE;
        if(showSortOption){
            cardModels = CardPreferences.getCardList();
        }
    }

    private void initViews() {
        String smartCardName = SmartCardUtils.getSmartCardName();

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new SmartCardSettingsAdapter(recyclerView, cardModels);

        headerView = LayoutInflater.from(this).inflate(R.layout.layout_smart_settings_header, recyclerView, false);
        mTvAutoOpen = headerView.findViewById(R.id.tv_auto_open);
        mTvAutoOpen.setText(getString(R.string.layout_smart_settings_header_text_0,smartCardName));
        layoutAutoOpen = headerView.findViewById(R.id.layout_auto_open);
        tvAutoOpenTip = headerView.findViewById(R.id.tv_auto_open_tip);
        tvAutoOpenTip.setText(getString(R.string.layout_smart_settings_header_text_1,smartCardName));
        if (showAutoOpenOption&& !forceHideAutoOpenOption) {
            layoutAutoOpen.setVisibility(View.VISIBLE);
            tvAutoOpenTip.setVisibility(View.VISIBLE);
        } else {
            layoutAutoOpen.setVisibility(View.GONE);
            tvAutoOpenTip.setVisibility(View.GONE);
        }
        tvCardCollectionTip = headerView.findViewById(R.id.tv_card_collection_tip);
        tvCardCollectionTip.setVisibility(showSortOption && cardModels != null && cardModels.size() > 1 ? View.VISIBLE : View.GONE);

        TextView tvDoorAuthority = headerView.findViewById(R.id.tv_smart_cart_support_title);
        tvDoorAuthority.setText(getString(R.string.layout_smart_settings_header_text_2,smartCardName));

        List<SmartCardDisplayConfigModel> segmentDisplays;

        if (SmartCardUtils.IS_CUSTOM_SMART_CARD) {
            segmentDisplays = CardPreferences.getCustomSmartCardSegmentDisplay();
        } else {
            segmentDisplays = CardPreferences.getSegmentDisplay();
        }

        tvDoorAuthority.setVisibility(CollectionUtils.isNotEmpty(segmentDisplays) ? View.VISIBLE : View.GONE);

        recyclerSwitch = headerView.findViewById(R.id.recycler_switch);
        recyclerSwitch.setLayoutManager(new LinearLayoutManager(this));

        recyclerSwitch.addItemDecoration(new DividerItemDecoration(this, 1,
                ContextCompat.getDrawable(this, R.drawable.layer_list_divider_with_margin_xl), false));

        recyclerSwitch.setNestedScrollingEnabled(false);
        SmartCardSwitchAdapter switchAdapter = new SmartCardSwitchAdapter(segmentDisplays);
        recyclerSwitch.setAdapter(switchAdapter);
        switchAdapter.setCallback(new SmartCardSwitchAdapter.Callback() {
            @Override
            public void onItemClick() {
                hasChangedSmartCardFunc = true;
            }
        });

        switchAutoOpen = headerView.findViewById(R.id.switch_auto_open);
        switchAutoOpen.setChecked(CardPreferences.isAutoOpen());

        adapter.addHeaderView(headerView);

        SmartCardSettingsItemDecoration smartCardSettingsItemDecoration = new SmartCardSettingsItemDecoration(
                new ColorDrawable(ContextCompat.getColor(this, R.color.list_divider)),
                new ColorDrawable(ContextCompat.getColor(this, R.color.bg_white)));
        smartCardSettingsItemDecoration.setHeight(1);
        smartCardSettingsItemDecoration.setLeftMargin(DensityUtils.dp2px(this, 16));
        smartCardSettingsItemDecoration.setStartDrawLinePosition(adapter.getRealStartPosition());
        smartCardSettingsItemDecoration.setEndDrawLinePosition(
                adapter.haveHeaderView() ? adapter.getRealEndIPosition() - 1 : adapter.getRealEndIPosition());
        recyclerView.addItemDecoration(smartCardSettingsItemDecoration);
        recyclerView.setAdapter(adapter);

        ItemMoveCallBackImpl callback = new ItemMoveCallBackImpl(this);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);

        callback.setDragStartPosition(adapter.getRealStartPosition());
        callback.setDragEndPosition(adapter.getRealEndIPosition());

        adapter.setOnLongClickListener(new SmartCardSettingsAdapter.OnLongClickListener() {
            @Override
            public boolean onLongClick(RecyclerView.ViewHolder holder) {
                if (holder.getAdapterPosition() < adapter.getRealStartPosition() && holder.getAdapterPosition() > adapter.getRealEndIPosition()) {
                    return false;
                }
                touchHelper.startDrag(holder);
                //让手机震动一下
                Vibrator vib = (Vibrator) getSystemService(StringFog.decrypt(""));
                vib.vibrate(70);
                return true;
            }
        });
    }

    private void setListener() {
        layoutAutoOpen.setOnClickListener(mildClickListener);
    }

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.layout_auto_open:
                    hasChangedSmartCardFunc = true;
                    switchAutoOpen.setChecked(!switchAutoOpen.isChecked());
                    CardPreferences.saveAutoOpen(switchAutoOpen.isChecked());
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        // 如果改动列表没有保存，退出的时候，需要保存
        hasChangedList = true;
        //交换数据
        if (adapter.haveHeaderView()) {
            java.util.Collections.swap(cardModels, fromPosition - 1, toPosition - 1);
        } else {
            java.util.Collections.swap(cardModels, fromPosition, toPosition);
        }

        //刷新位置交换
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onMoveStart(RecyclerView.ViewHolder holder) {
        //当开始滑动的时候，修改背景颜色
        if (holder != null && holder instanceof SimpleRcvViewHolder) {
            SimpleRcvViewHolder simpleViewHolder = (SimpleRcvViewHolder) holder;
            ((ImageView) simpleViewHolder.getView(R.id.ic_drag)).setImageResource(R.drawable.card_setting_list_sort_btn_pressed);
            simpleViewHolder.getView(R.id.root).setBackgroundColor(ContextCompat.getColor(this, R.color.activity_bg));
        }
    }

    @Override
    public void onMoveEnd() {

    }

    @Override
    public void onClearView(RecyclerView.ViewHolder holder) {
        //当停止滑动的时候，修改背景颜色
        if (holder != null && holder instanceof SimpleRcvViewHolder) {
            SimpleRcvViewHolder simpleViewHolder = (SimpleRcvViewHolder) holder;
            ((ImageView) simpleViewHolder.getView(R.id.ic_drag)).setImageResource(R.drawable.card_setting_list_sort_btn_normal);
            simpleViewHolder.getView(R.id.root).setBackgroundColor(ContextCompat.getColor(this, R.color.bg_white));
        }
    }

    @Override
    public void finish() {
        if (hasChangedSmartCardFunc) {
            EventBus.getDefault().post(new UpdateSmartCardFuncEvent());
        }
        if(hasChangedList) {
            CardPreferences.saveCardList(cardModels);
            EventBus.getDefault().post(new CardCollectionEvent());
        }
        super.finish();
    }

}
