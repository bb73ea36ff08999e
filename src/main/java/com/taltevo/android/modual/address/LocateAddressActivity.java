package com.taltevo.android.modual.address;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.address.model.Address;
import com.taltevo.android.sdk.map.GeoResultListener;
import com.taltevo.android.sdk.map.GeoResultMsg;
import com.taltevo.android.sdk.map.LocateResultListener;
import com.taltevo.android.sdk.map.LocationMsg;
import com.taltevo.android.sdk.map.MapHelper;
import com.taltevo.android.sdk.map.MyMapView;
import com.taltevo.android.sdk.map.PoiMsg;
import com.taltevo.android.sdk.map.PoiResultMsg;
import com.taltevo.android.sdk.map.ReverseGeoResultMsg;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.NavigatorSearchView;
import com.taltevo.android.sdk.widget.dialog.ZlInputDialog;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.gyf.immersionbar.ImmersionBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LocateAddressActivity extends BaseFragmentActivity implements LocateResultListener {

    private static final String TAG = StringFog.decrypt("");

    private static final String KEY_CITY = StringFog.decrypt("");
    private static final String KEY_NAME = StringFog.decrypt("");
    private static final String KEY_LATITUDE = StringFog.decrypt("");
    private static final String KEY_LONGITUDE = StringFog.decrypt("");
    private static final String KEY_ONLY_READ = StringFog.decrypt("");
    private static final String KEY_FLAG = StringFog.decrypt("");

    private LocateAddressActivity mActivity;

    private FrameLayout mFrameSearchBar;
    private RelativeLayout mRelativeOnblur;
    private MapView mMapView;
    private MyMapView mMyMapView;
    private Button mBtnRelocate;
    private ListView mListView;
    private TextView mTvWithoutResult;
    private LinearLayout mRelativeAddressInfo;
    private TextView mTvAddressInfoName;
    private TextView mTvAddressInfoDetail;

    private View mConfirm;

    private BaiduMap mBaiduMap;

    private NavigatorSearchView mSearchView;
    private EditText mEtSearchKeyword;

    private LoadingFooter mLoadingFooter;

    private boolean isSearching;
    private String mCurrentSearchKeyword;
    private final List<PoiMsg> mPoiMsgList = new ArrayList<>();

    private Address mAddress;

    private int mFlag;
    private boolean mIsInitialized;
    private boolean mIsOnlyRead;

    private double mLatitude;
    private double mLongitude;
    private MapHelper mMapHelper;

    private int mPageNum = 1;

    /**
     * @param city 城市
     * @param name 广场名称
     * @return Bundle
     * @deprecated Using the method
     * {@link #buildBundle(String, Double, Double)} instead.
     */
    @Deprecated
    public static Bundle buildBundle(String city, String name) {
        return buildBundle(city, name, null, null);
    }

    public static Bundle buildBundle(String name, Double latitude, Double longitude) {
        Bundle bundle = new Bundle();
        if (name != null) {
            bundle.putString(KEY_NAME, name);
        }

        if (latitude != null) {
            bundle.putDouble(KEY_LATITUDE, latitude);
        }

        if (longitude != null) {
            bundle.putDouble(KEY_LONGITUDE, longitude);
        }

        return bundle;
    }

    public static Bundle buildBundle(String city, String name, Double latitude, Double longitude) {
        return buildBundle(city, name, latitude, longitude, 0);
    }

    public static Bundle buildBundle(String city, String name, Double latitude, Double longitude, int flag) {
        Bundle bundle = new Bundle();
        if (city != null) {
            bundle.putString(KEY_CITY, city);
        }
        if (name != null) {
            bundle.putString(KEY_NAME, name);
        }

        if (latitude != null) {
            bundle.putDouble(KEY_LATITUDE, latitude);
        }

        if (longitude != null) {
            bundle.putDouble(KEY_LONGITUDE, longitude);
        }

        bundle.putInt(KEY_FLAG, flag);
        return bundle;
    }

    public static void actionActivity(Context context, Bundle bundle, boolean isOnlyRead) {
        if (context != null) {
            if (bundle != null) {
                Intent intent = new Intent(context, LocateAddressActivity.class);
                bundle.putBoolean(KEY_ONLY_READ, isOnlyRead);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }
    }

    public static void actionActivity(Activity activity, Bundle bundle) {
        actionActivity(activity, bundle, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArgument();
        if (!mIsOnlyRead) {
            ImmersionBar.with(this)
                    .supportActionBar(true)
                    .statusBarColor(R.color.sdk_color_status_bar)
                    .autoStatusBarDarkModeEnable(true)
                    .init();
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_locate_address);
        initialize();
    }

    private void initialize() {
        initViews();
        initListener();
        initData();
        invalidateOptionsMenu();
    }

    private void parseArgument() {
        mActivity = this;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mFlag = bundle.getInt(KEY_FLAG);
            mAddress = new Address(
                    bundle.getString(KEY_CITY, ""),
                    bundle.getString(KEY_NAME, ""),
                    "",
                    bundle.getDouble(KEY_LATITUDE, 0F),
                    bundle.getDouble(KEY_LONGITUDE, 0F)
            );
            mIsOnlyRead = bundle.getBoolean(KEY_ONLY_READ, false);
        } else {
            mAddress = new Address();
        }
    }

    private void initViews() {
        mFrameSearchBar = findViewById(R.id.frame_search_bar);
        mRelativeOnblur = findViewById(R.id.relative_onblur);

        mMyMapView = findViewById(R.id.my_map_view);
        mMapView = mMyMapView.getMapView();
        mBaiduMap = mMyMapView.getMap();

        mBtnRelocate = mMyMapView.getRelocateBtn();
        mListView = findViewById(R.id.list_view);
        mTvWithoutResult = findViewById(R.id.tv_without_result);
        mRelativeAddressInfo = findViewById(R.id.relative_address_info);
        mTvAddressInfoName = findViewById(R.id.tv_address_info_name);
        mTvAddressInfoDetail = findViewById(R.id.tv_address_info_detail);

        mLoadingFooter = new LoadingFooter(mActivity);

        if (mIsOnlyRead) {
            if (getNavigationBar() != null) {
                getNavigationBar().setNavigationBarStyle(ZlNavigationBar.NavigationBarStyle.TRANSPARENT);
                getNavigationBar().setTitle("");
                getNavigationBar().setHomeBackIcon(ContextCompat.getDrawable(this, R.drawable.uikit_navigator_back_black_btn_normal));
                getNavigationBar().setShowHomeBack(true);
            }
            mFrameSearchBar.setVisibility(View.GONE);
            mTvAddressInfoName.setCompoundDrawables(null, null, null, null);
        }

        initSupportActionBar();
    }

    private void initSupportActionBar() {
        mSearchView = new NavigatorSearchView(this);
        mSearchView.setColorFilter(0xffc8c7cc, PorterDuff.Mode.MULTIPLY);
        mSearchView.setQueryHint(getString(R.string.search));
        mSearchView.clearFocus();
        mEtSearchKeyword = mSearchView.findViewById(R.id.search_src_text);
        mEtSearchKeyword.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtSearchKeyword.setTextSize(16F);
        mEtSearchKeyword.setTextColor(getResources().getColor(R.color.sdk_color_008));

        if (getNavigationBar() != null) {
            getNavigationBar().setShowDivider(true);
        }

        if (mIsOnlyRead) {
            mFrameSearchBar.setVisibility(View.GONE);
        }
    }

    private void initListener() {

        getNavigationBar().addOnHomeBackClickListener((ZlNavigationBar.OnHomeBackClickListener) () -> {
            if (mListView.getVisibility() == View.VISIBLE) {
                hideListView();
            } else {
                finish();
            }
            return true;
        });

        mRelativeOnblur.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                showListView();
            }
        });

        mSearchView.setButtonOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mListView.getVisibility() == View.VISIBLE) {
                    hideInputWindow();
                    onBackPressed();
                }
            }
        });


        /********************* initial and listen map *******************/

        mMapHelper = new MapHelper(TaltevoApp.getContext());
        mBtnRelocate.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                mMapHelper.locateOnMap(mMyMapView, mActivity);
            }
        });

        mRelativeAddressInfo.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                mMapHelper.addInfoWindowOnMap(mMyMapView, mAddress.getLatitude(), mAddress.getLongitude(), true);
                MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(new LatLng(mAddress.getLatitude(), mAddress.getLongitude()));
                mBaiduMap.animateMapStatus(status);
            }
        });

        mMapHelper.setGeoResultListener(new GeoResultListener() {
            @Override
            public void geoResult(GeoResultMsg msg) {

            }

            @Override
            public void reverseGeoResult(ReverseGeoResultMsg msg) {
                hideProgress();
                if (mIsInitialized) {
                    mAddress.setAddress(msg == null ? "" : msg.getAddress());
                    markAddress(mAddress);
                    mIsInitialized = false;
                } else if (msg != null) {
                    ReverseGeoResultMsg.AddressComponent component = msg.getAddressComponent();
                    mAddress.setCityName(component.city);
                    if (TextUtils.isEmpty(mAddress.getName())) {
                        mAddress.setName(component.street);
                    }
                    mAddress.setAddress(msg.getAddress());
                    mAddress.setLatitude(msg.getLatitude());
                    mAddress.setLongitude(msg.getLongitude());
                    showAddressInfo(mAddress);
                }
            }

            @Override
            public void emptyResult() {
                showPoiMsgList(null);
            }
        });

        if (!mIsOnlyRead) {
            mMapHelper.setPoiSearchResultListener(poiResultMsg -> {
                showPoiMsgList(poiResultMsg);
            });

            mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                /**
                 * 地图单击事件回调
                 *
                 * @param point 点击的地理坐标
                 */
                @Override
                public void onMapClick(LatLng point) {
                    if (mMapHelper == null) {
                        return;
                    }
                    mMapHelper.addInfoWindowOnMap(mMyMapView, point.latitude, point.longitude, true);
                    mAddress.setName("");
                    mMapHelper.reverseGeoCode(point.latitude, point.longitude);
                    mMyMapView.setRelocateEnable(true);
                }

                /**
                 * 地图内 Poi 单击事件回调
                 *
                 * @param poi 点击的 poi 信息
                 */
                @Override
                public void onMapPoiClick(MapPoi poi) {
                    if (mMapHelper == null || poi == null) {
                        return;
                    }
                    LatLng position = poi.getPosition();
                    mMapHelper.addInfoWindowOnMap(mMyMapView, position.latitude, position.longitude, true);
                    mAddress.setName(poi.getName());
                    mMapHelper.reverseGeoCode(position.latitude, position.longitude);
                    mMyMapView.setRelocateEnable(true);
                }
            });

            mTvAddressInfoName.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    String hint = getString(R.string.map_dialog_address_edit);
                    new ZlInputDialog(LocateAddressActivity.this)
                            .setTitle(hint)
                            .setHint(hint)
                            .setContent(mAddress.getName())
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.button_confirm, (dialog, which) -> {
                                mAddress.setName(dialog.getContent());
                                mTvAddressInfoName.setText(dialog.getContent());
                            })
                            .show();
                }
            });
        }

        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            /**
             * 地图状态改变开始
             *
             * @param mapStatus 此时视图坐标
             */
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            /**
             * 地图状态变化中
             *
             * @param mapStatus 当前地图状态
             */
            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            /**
             * 地图状态改变结束
             *
             * @param mapStatus 地图状态改变结束后的地图状态
             */
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                LatLng center = mapStatus.bound.getCenter();
                DecimalFormat decimalFormat = new DecimalFormat(StringFog.decrypt(""));
                mMyMapView.setRelocateEnable(!(decimalFormat.format(center.latitude).equals(decimalFormat.format(mLatitude)) && decimalFormat.format(center.longitude).equals(decimalFormat.format(mLongitude))));
            }

            /**
             * 地图状态改变开始
             *
             * @param mapStatus 此时视图坐标
             * @param i         拖放事件
             */
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }
        });

        mListView.setOnItemClickListener((parent, view, position, id) -> {
            if (position >= mPoiMsgList.size()) {
                return;
            }
            PoiMsg poiMsg = (PoiMsg) mAdapter.getItem(position);

            String city = poiMsg.getCity();
            String name = poiMsg.getName();
            String address = poiMsg.getAddress();
            double latitude = poiMsg.getLatitude();
            double longitude = poiMsg.getLongitude();

            mAddress.setCityName(city);
            mAddress.setName(name);
            mAddress.setAddress(address);
            mAddress.setLatitude(latitude);
            mAddress.setLongitude(longitude);

            showAddressInfo(mAddress);

            mMapHelper.addInfoWindowOnMap(mMyMapView, latitude, longitude, true);
            MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
            mBaiduMap.animateMapStatus(status);
            hideListView();
        });

        /********************* end map *******************/


        mEtSearchKeyword.setOnEditorActionListener((textView, actionId, event) -> {
            boolean handled = false;

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftInputFromWindow();
                mCurrentSearchKeyword = mEtSearchKeyword.getText().toString().trim();
                if (Utils.isNullString(mCurrentSearchKeyword)) {
                    ToastManager.showToastShort(LocateAddressActivity.this, R.string.search_hint);
                    return false;
                }
                mSearchView.clearFocus();

                search();
                handled = true;
            }

            return handled;
        });

        mEtSearchKeyword.addTextChangedListener(new TextWatcher() {
            /**
             * This method is called to notify you that, somewhere within
             * <code>s</code>, the text has been changed.
             * It is legitimate to make further changes to <code>s</code> from
             * this callback, but be careful not to get yourself into an infinite
             * loop, because any changes you make will cause this method to be
             * called again recursively.
             * (You are not told where the change took place because other
             * afterTextChanged() methods may already have made other changes
             * and invalidated the offsets.  But if you need to know here,
             * you can use {@link Spannable#setSpan} in {@link #onTextChanged}
             * to mark your place and then look up from here where the span
             * ended up.
             *
             * @param s text area
             */
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    return;
                }

                if (!isSearching) {
                    synchronized (this) {
                        search();
                    }
                }
            }

            /**
             * This method is called to notify you that, within <code>s</code>,
             * the <code>count</code> characters beginning at <code>start</code>
             * are about to be replaced by new text with length <code>after</code>.
             * It is an error to attempt to make changes to <code>s</code> from
             * this callback.
             *
             * @param s     text area
             * @param start location from 0
             * @param count total count
             * @param after the count after
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            /**
             * This method is called to notify you that, within <code>s</code>,
             * the <code>count</code> characters beginning at <code>start</code>
             * have just replaced old text that had length <code>before</code>.
             * It is an error to attempt to make changes to <code>s</code> from
             * this callback.
             *
             * @param s      text area
             * @param start  location from 0
             * @param before the count before
             * @param count  total count
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

    }

    private void search() {
        isSearching = true;
        mCurrentSearchKeyword = mEtSearchKeyword.getText().toString();

        mPageNum = 1;
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        mPoiMsgList.clear();
        mAdapter.notifyDataSetChanged();

        if (mAddress == null || mCurrentSearchKeyword == null) {
            return;
        }

        mMapHelper.poiSearchInCity(mAddress.getCityName(), mCurrentSearchKeyword, mPageNum);
    }

    private synchronized void showPoiMsgList(PoiResultMsg resultMsg) {
        if (resultMsg != null) {

            mTvWithoutResult.setVisibility(View.GONE);

            if (mEtSearchKeyword.getText().toString().equals(mCurrentSearchKeyword)) {
                List<PoiMsg> poiMsgList = resultMsg.getPoiInfoList();
                mListView.setBackgroundColor(ContextCompat.getColor(this, R.color.sdk_color_white));

                if (poiMsgList != null && poiMsgList.size() > 0) {
                    ++mPageNum;

                    mPoiMsgList.addAll(poiMsgList);
                    mLoadingFooter.setState(LoadingFooter.State.Idle);


                } else {
                    if (mPoiMsgList.size() <= 0) {
                        showPoiMsgList(null);
                    }
                    mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                }

                mAdapter.notifyDataSetChanged();
            } else {
                search();
            }
        } else {
            if (mListView.getVisibility() == View.VISIBLE) {
                mTvWithoutResult.setVisibility(View.VISIBLE);
            }
            mPoiMsgList.clear();
            mAdapter.notifyDataSetChanged();
            mListView.setBackgroundColor(getResources().getColor(R.color.sdk_color_003));
        }

        isSearching = false;
    }

    private void markAddress(Address address) {
        mMapHelper.addInfoWindowOnMap(mMyMapView, address.getLatitude(), address.getLongitude(), true);
        MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(new LatLng(address.getLatitude(), address.getLongitude()));
        mBaiduMap.animateMapStatus(status);
        mMapHelper.setMapScale(mMyMapView, 15F);
        showAddressInfo(address);
    }

    private void showAddressInfo(Address address) {
        if (address == null || TextUtils.isEmpty(address.getName()) || TextUtils.isEmpty(address.getAddress())) {
            mRelativeAddressInfo.setVisibility(View.GONE);
            mTvAddressInfoName.setText("");
            mTvAddressInfoDetail.setText("");
            return;
        }

        mTvAddressInfoName.setText(address.getName());
        mTvAddressInfoDetail.setText(address.getAddress());

        if (mListView.getVisibility() != View.VISIBLE) {
            mRelativeAddressInfo.setVisibility(View.VISIBLE);
        }

        if (!mIsOnlyRead) {
            Drawable drawable = getResources().getDrawable(R.drawable.edit_orage);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvAddressInfoName.setCompoundDrawables(null, null, drawable, null);
        }
    }

    private void showListView() {
        if (getNavigationBar() != null) {
            if (getNavigationBar().getCustomView() == null) {
                getNavigationBar().setCustomView(mSearchView);
            }
        }

        if (mConfirm != null) {
            mConfirm.setVisibility(View.GONE);
        }
        mFrameSearchBar.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
        mListView.setBackgroundColor(getResources().getColor(R.color.bg_half_transparent));
        mRelativeAddressInfo.setVisibility(View.GONE);
        mEtSearchKeyword.requestFocus();
        showInputWindow();
    }

    private void hideListView() {
        if (getNavigationBar() != null) {
            getNavigationBar().setCustomView(null);
        }
        mPoiMsgList.clear();
        mRelativeAddressInfo.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);
        mFrameSearchBar.setVisibility(View.VISIBLE);
        if (mConfirm != null) {
            mConfirm.setVisibility(View.VISIBLE);
        }
        mTvWithoutResult.setVisibility(View.GONE);
        mEtSearchKeyword.setText("");
        hideInputWindow();
    }

    private static class ViewHolder {

        private final View mRoot;
        private final TextView mTvAddressName;
        private final TextView mTvAddressDetail;

        public ViewHolder(View root) {
            mRoot = root;
            mTvAddressName = root.findViewById(R.id.tv_address_name);
            mTvAddressDetail = root.findViewById(R.id.tv_address_detail);
        }

        public void bindData(PoiMsg poiMsg, String currentSearchKeyword) {
            String addName = poiMsg.getName();
            mTvAddressName.setText(Html.fromHtml(
                    addName.replace(currentSearchKeyword,
                            StringFog.decrypt("")
                                    + currentSearchKeyword
                                    + StringFog.decrypt(""))));
            String addAddress = poiMsg.getAddress();
            mTvAddressDetail.setText(Html.fromHtml(
                    addAddress.replace(currentSearchKeyword,
                            StringFog.decrypt("") + currentSearchKeyword + StringFog.decrypt(""))));
        }
    }

    private final BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getItemViewType(int position) {
            if (position >= getCount() - 1) {
                return 1;
            }

            return 0;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (getItemViewType(position) == 0) {
                if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
                    convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_locate_address, null);
                }

                ViewHolder viewHolder;
                if (convertView.getTag() == null) {
                    viewHolder = new ViewHolder(convertView);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }

                final PoiMsg poiMsg = getItem(position);
                viewHolder.bindData(poiMsg, mCurrentSearchKeyword);
            } else {
                convertView = mLoadingFooter.getView();
                if (mLoadingFooter.getState().equals(LoadingFooter.State.Idle)) {
                    mLoadingFooter.setState(LoadingFooter.State.Loading);
                    mMapHelper.poiSearchInCity(mAddress.getCityName(), mCurrentSearchKeyword, mPageNum);
                }
            }

            return convertView;
        }

        public void setLoadingFooterState(LoadingFooter.State state) {
            mLoadingFooter.setState(state);
        }

        @Override
        public int getCount() {
            int count = mPoiMsgList.size();

            if (count <= 0) {
                return 0;
            } else {
                return count + 1;
            }
        }

        @Override
        public PoiMsg getItem(int position) {
            return mPoiMsgList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    };

    private void initData() {
        mLoadingFooter.setTheEndHint(getString(R.string.comment_no_more_content));
        mMapView.showZoomControls(false);

        mListView.setAdapter(mAdapter);

        if (!NetHelper.isNetworkConnected(mActivity)) {
            ToastManager.show(mActivity, R.string.please_check_you_network);
        } else {
            // the service's hidden name comes out empty (StringFog): then it is looked up by its class
            final LocationManager hiddenService = (LocationManager)
                    getSystemService(StringFog.decrypt(""));
            final LocationManager locationManager = hiddenService != null ? hiddenService : getSystemService(LocationManager.class);
            // 判断GPS模块是否开启，如果没有则开启
            if (!locationManager
                    .isProviderEnabled(StringFog.decrypt(""))) {
                new AlertDialog.Builder(mActivity)
                        .setTitle(R.string.location_service_not_turned_on)
                        .setMessage(R.string.please_set_in_system)
                        .setNegativeButton(R.string.not_for_now,
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        initLocate();
                                    }
                                })
                        .setPositiveButton(R.string.goto_setting,
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent();
                                        intent.setAction(StringFog.decrypt(""));

                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        try {
                                            startActivity(intent);
                                        } catch (ActivityNotFoundException ex) {
                                            // The Android SDK doc says that the location settings
                                            // activity
                                            // may not be found. In that case show the general
                                            // settings.
                                            intent.setAction(
                                                    StringFog.decrypt(""));
                                            try {
                                                startActivity(intent);
                                            } catch (Exception ignored) {
                                            }
                                        }
                                    }
                                })
                        .create().show();
            } else {
                initLocate();
            }
        }
    }

    public void initLocate() {
        showProgress(getString(R.string.locating_1));
        mIsInitialized =
                mAddress.getLatitude() != 0.0 || mAddress.getLongitude() != 0.0;

        mMapHelper.locateOnMap(mMyMapView, mActivity);
    }

    @Override
    protected void onInitZlNavigation(ZlNavigationBar zlNavigationBar) {
        super.onInitZlNavigation(zlNavigationBar);

        if (!mIsOnlyRead) {
            mConfirm = zlNavigationBar.addTextMenuView(0,
                    R.string.menu_locate_address_ok);
            mConfirm.setVisibility(mListView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public boolean onMenuClick(int id) {
        switch (id) {
            case 0:
                if (mAddress!=null){
                    mAddress.setFlag(mFlag);
                }
                EventBus.getDefault().post(mAddress);
                finish();
                break;
        }

        return super.onMenuClick(id);
    }

    private void hideInputWindow() {
        InputMethodManager imm = (InputMethodManager) getSystemService(StringFog.decrypt(""));
        imm.hideSoftInputFromWindow(mEtSearchKeyword.getWindowToken(), 0);
    }

    private void showInputWindow() {
        InputMethodManager imm = (InputMethodManager) getSystemService(StringFog.decrypt(""));
        imm.showSoftInput(mEtSearchKeyword, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void locateResult(LocationMsg result) {
        int locType = result.getLocateType();
        hideProgress();
        if (locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeNetWorkLocation
                || locType == BDLocation.TypeOffLineLocation) {
            if (mIsInitialized) {
                mMapHelper.reverseGeoCode(mAddress.getLatitude(), mAddress.getLongitude());
            } else if (result != null && !mIsOnlyRead) {
                mAddress.setCityName(result.getCity());
                mAddress.setName(result.getPoiName());
                mAddress.setAddress(result.getAddress());
                mAddress.setLatitude(result.getLatitude());
                mAddress.setLongitude(result.getLongitude());

                mBaiduMap.clear();
                mMapHelper.addInfoWindowOnMap(mMyMapView, mAddress.getLatitude(), mAddress.getLongitude(), true);

                showAddressInfo(mAddress);
            }
            mMyMapView.setRelocateEnable(false);
            mLatitude = result.getLatitude();
            mLongitude = result.getLongitude();
        } else {
            ToastManager.show(mActivity, R.string.unable_location_please_retry);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (mMapHelper != null) {
            mMapHelper.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapHelper != null) {
            mMapHelper.onPause();
        }
    }

    @Override
    protected void onStop() {
        if (mMapHelper != null) {
            mMapHelper.onPause();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (mMapHelper != null) {
            mMapHelper.release();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (mListView.getVisibility() == View.VISIBLE) {
            hideListView();
        } else {
            super.onBackPressed();
        }
    }

}
