/*
 * Runs the two-step flow for adding monthly parking cards. First the user types a plate number on
 * a custom number keyboard, and the plate and its colour are passed to ParkPollCardActivity under
 * request code 10002. The JSON list of cards it returns is shown as a checkable list inside a
 * ViewStub that is inflated when first needed. The checked cards are sent through mHandler. On
 * success a MyChargeCardEvent is posted and the screen closes. The back key and the empty page
 * both return from the card list to the plate input.
 */
package com.taltevo.android.vendor.modual.park.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.core.data.BasePreferences;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.base.mmkv.ParkHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.sdk.widget.keyboard.KeyBoardEdtiText;
import com.taltevo.android.sdk.widget.keyboard.NumberKeyboardView;
import com.taltevo.android.sdk.widget.keyboard.VerificationCodeView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.event.MyChargeCardEvent;
import com.taltevo.android.vendor.modual.park.util.KeyboardNumberUtil;
import com.taltevo.android.vendor.modual.park.util.ParkUtil;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.parking.rest.parking.ParkingCardDTO;
import com.taltevo.parking.rest.parking.ParkingPlateColor;
import com.taltevo.rest.RestResponseBase;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 停车充值-添加车卡界面
 * </p>
 */
public class AddChargeCardActivity extends BaseFragmentActivity implements KeyboardNumberUtil.OnCodeFinishListener, UiProgress.Callback {

    private FrameLayout mFlContainer;
    private RelativeLayout mRlContainer;
    private TextView mTvPlateNumber;
    private TextView mTvTip;
    private VerificationCodeView mVerificationCodeView;
    private KeyboardNumberUtil mKeyboardUtil;
    private NumberKeyboardView mKeyboardView;
    private SubmitMaterialButton mSmbNext;
    private ViewStub mVsContainer;
    private AppCompatCheckBox mCbYellowPlateCar;
    private LinearLayout mllInputPlateNumber;

    private View mAddChargeCardView;
    private SubmitMaterialButton mSmbAddChargeCard;
    private LinearLayout mllPollParkLot;
    /**
     * Index i of this list matches index i of mParkingCardDTOList, because the list is cleared and
     * refilled in card order each time the card list is built; toAddCard depends on this
     * alignment.
     */
    private List<CheckBox> mCheckBoxList = new ArrayList<>();

    private UiProgress mProgress;

    /**
     * Province and city read from preferences, used only to prefill the plate when no saved plate
     * number exists.
     */
    private String mProvince;
    private String mCity;
    private String mPlateNumber;
    /**
     * Filled from the result JSON in onActivityResult, then read by initParkCardView and
     * toAddCard.
     */
    private List<ParkingCardDTO> mParkingCardDTOList;

    /**
     * Passes no extras; every input comes from preferences, ParkHelper and the keyboard.
     */
    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, AddChargeCardActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_charge_card);
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();
        initialize();
    }

    /**
     * Views must be found before listeners are attached to them; initData then disables the next
     * button until a plate is complete.
     */
    private void initialize() {
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void parseArgument() {
        // An empty-string default marks a missing value, which the load-end callback checks with
        // Utils.isNullString before use.
        mProvince = BasePreferences.getString(this, StringFog.decrypt("KhkOOAwxNAACLgwcBQUdIx8HNBYK"),"");
        mCity = BasePreferences.getString(this, StringFog.decrypt("KhkOOAwxNAACLgwcBRYGOBA="),"");
    }

    private void initData() {
        updateState(0);
    }


    private void initView() {
        initToolbar();
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mRlContainer = (RelativeLayout) findViewById(R.id.rl_container);
        mTvPlateNumber = (TextView) findViewById(R.id.tv_plate_number);
        mTvTip = (TextView) findViewById(R.id.tv_tip);
        mVerificationCodeView = (VerificationCodeView) findViewById(R.id.verification_code_view);
        mCbYellowPlateCar = (AppCompatCheckBox) findViewById(R.id.cb_yellow_plate_car);
        mKeyboardView = (NumberKeyboardView) findViewById(R.id.number_keyboard);
        mVsContainer = (ViewStub) findViewById(R.id.vs_container);
        mllInputPlateNumber = (LinearLayout) findViewById(R.id.ll_input_plate_number);
        mSmbNext = (SubmitMaterialButton) findViewById(R.id.smb_next);

        // The progress helper wraps the content container; loadingSuccess shows the content at
        // once because nothing is fetched on start.
        mProgress = new UiProgress(this, this);
        mProgress.attach(mFlContainer, mRlContainer);
        mProgress.setThemeColor(R.color.sdk_color_001);
        mProgress.loadingSuccess();


    }

    private void initToolbar() {
        if (getNavigationBar() != null) {
            getNavigationBar().setShowDivider(false);
            getNavigationBar().setTitle("");
        }
    }


    private void initListener() {
        //车牌号监听回调
        mVerificationCodeView.setOnEtLoadEndListener(() -> {
            updateState(0);
            ArrayList<KeyBoardEdtiText> listEditText = mVerificationCodeView.getListEditText();
            mKeyboardUtil = new KeyboardNumberUtil(AddChargeCardActivity.this, mKeyboardView, listEditText, mVerificationCodeView);
            mKeyboardUtil.setOnCodeFinishListener(AddChargeCardActivity.this);
            String plateNumber = ParkHelper.getString(StringFog.decrypt("KgcKKjYFPwwwPAUPLhAwIhwDOBAd"),"");
            byte plateColor = (byte) ParkHelper.getInt(StringFog.decrypt("KgcKKjYFPwwwPAUPLhAwLwYCNQc="),ParkingPlateColor.BLUE.getCode());
            if (!Utils.isNullString(plateNumber)) {
                mKeyboardUtil.setText(plateNumber);
                boolean isYellow = plateColor == ParkingPlateColor.YELLOW.getCode();
                mCbYellowPlateCar.setChecked(isYellow);
                // A restored plate of 7 or more characters enables next at once, the same
                // threshold used in onCodeFinishComplete.
                if (plateNumber.length() >= 7) {
                    updateState(1);
                }
            } else if (!Utils.isNullString(mProvince) && !Utils.isNullString(mCity)) {
                mKeyboardUtil.setText(mProvince + mCity);
            }
        });

        //点击其他地方隐藏键盘
        mRlContainer.setOnTouchListener((view, motionEvent) -> {
            hideKeyboard();
            return false;
        });

        //点击下一步
        mSmbNext.setOnClickListener(mildClickListener);
    }

    /**
     * 更新下一步按钮UI
     */
    private void updateState(int state) {
        mSmbNext.updateState(state);
        // Clickability follows state, so state 0 ignores clicks and any other state accepts them.
        mSmbNext.setClickable(state != 0);
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        if (mKeyboardUtil != null && mKeyboardUtil.isShow()) {
            mKeyboardUtil.hideKeyboard();
        }
    }

    /**
     * 透明度动画
     */
    private void startAlphaAnimation(final View view) {
        // Fades from opaque to transparent over 200 ms and sets GONE at the end, so the view stops
        // taking space and touches only after the fade.
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(200);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    /**
     * 点击添加卡
     */
    private void toAddCard() {
        // Walks the checkboxes by index and takes the card at the same index. Each chosen card is
        // stamped with the colour from the current selection before ParkUtil converts the list;
        // the reply arrives in mHandler's onComplete or onError.
        List<ParkingCardDTO> pollCardInfoList = new ArrayList<>();
        for (int i = 0; i < mCheckBoxList.size(); i++) {
            if (mCheckBoxList.get(i).isChecked()) {
                ParkingCardDTO parkingCardDTO = mParkingCardDTOList.get(i);
                parkingCardDTO.setPlateColor(getPlateColor());
                pollCardInfoList.add(parkingCardDTO);
            }
        }
        mHandler.addOwnerCardRequest(ParkUtil.conversionOwnerCard(pollCardInfoList));
    }

    /**
     * 车牌颜色：蓝、绿（新能源）、黄
     */
    private byte getPlateColor() {
        // Later checks override earlier ones, so a new-energy plate with the yellow box checked
        // yields YELLOW.
        byte color = ParkingPlateColor.BLUE.getCode();
        if (mVerificationCodeView.isNewEnergyResources()) {
            color = ParkingPlateColor.GREEN.getCode();
        }
        if (mCbYellowPlateCar.isChecked()) {
            color = ParkingPlateColor.YELLOW.getCode();
        }
        return color;
    }

    /**
     * 下一步
     */
    private void onNext() {
        // mKeyboardUtil exists here because next becomes clickable only from the load-end callback
        // or onCodeFinishComplete, and both run after the helper is created. The trimmed plate is
        // kept for display in the card list.
        mPlateNumber = mKeyboardUtil.toString().trim();
        mKeyboardUtil.hideKeyboard();
        byte plateColor = getPlateColor();
        // The result for code 10002 is handled in onActivityResult.
        ParkPollCardActivity.actionActivityForResult(this, mPlateNumber, plateColor, 10002);
    }

    /**
     * 其它停车场收费包月车卡
     */
    private void initParkCardView() {
        // A ViewStub can be inflated only once, so later calls show the existing view again after
        // back hid it. The click listener is registered only on that first inflation.
        if (null == mAddChargeCardView) {
            mAddChargeCardView = mVsContainer.inflate();
            mllPollParkLot = (LinearLayout) mAddChargeCardView.findViewById(R.id.ll_poll_park_lot);
            mSmbAddChargeCard = (SubmitMaterialButton) mAddChargeCardView.findViewById(R.id.smb_add_charge_card);
            //添加车卡
            mSmbAddChargeCard.setOnClickListener(mildClickListener);
        } else {
            mAddChargeCardView.setVisibility(View.VISIBLE);
        }
        mllInputPlateNumber.setVisibility(View.GONE);
        mTvPlateNumber.setText(mPlateNumber);
        mTvPlateNumber.setVisibility(View.VISIBLE);
        mTvTip.setText(getString(R.string.select_charge_card_park_log));
        // The list is rebuilt with nothing checked, so the add button starts in state 0.
        mSmbAddChargeCard.updateState(0);
        // Both lists are cleared together so that the checkbox indices stay aligned with
        // mParkingCardDTOList.
        mCheckBoxList.clear();
        mllPollParkLot.removeAllViews();
        for (ParkingCardDTO parkingCardDTO : mParkingCardDTOList) {
            addPollItemView(parkingCardDTO);
        }
        setTitle("");
    }

    /**
     * 车卡包单列表
     *
     * @param card 车卡包单个数据
     */
    private void addPollItemView(ParkingCardDTO card) {
        String parkingLotName = card.getParkingLotName() == null ? "" : card.getParkingLotName();
        // A card counts as added only when getIsAdd is exactly 1; null counts as not added. Added
        // rows show a label, hide the checkbox and ignore clicks, so they can never be selected.
        boolean isAdd = card.getIsAdd() != null && card.getIsAdd() == 1;
        View itemView = LayoutInflater.from(this).inflate(R.layout.item_add_charge_card, mllPollParkLot, false);
        TextView tvParkingLot = (TextView) itemView.findViewById(R.id.tv_parking_lot);
        TextView tvIsAdd = (TextView) itemView.findViewById(R.id.tv_is_add);
        RelativeLayout rlCheckbox = (RelativeLayout) itemView.findViewById(R.id.rl_checkbox);
        CheckBox mCheckBox = (CheckBox) itemView.findViewById(R.id.check_box);
        // The checkbox is stored even for added rows so that indices still match the card list.
        mCheckBoxList.add(mCheckBox);

        tvParkingLot.setText(parkingLotName);
        tvIsAdd.setVisibility(isAdd ? View.VISIBLE : View.GONE);
        rlCheckbox.setVisibility(isAdd ? View.GONE : View.VISIBLE);

        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (!isAdd) {
                    mCheckBox.setChecked(!mCheckBox.isChecked());
                    updateCheckStatus();
                }
            }
        });

        mllPollParkLot.addView(itemView);
    }

    /**
     * Sets the add button to state 1 as soon as one checkbox is checked; with none checked it
     * falls back to 0.
     */
    private void updateCheckStatus() {
        boolean enable = false;
        for (CheckBox checkBox : mCheckBoxList) {
            if (checkBox.isChecked()) {
                enable = true;
                break;
            }
        }
        if (enable) {
            mSmbAddChargeCard.updateState(1);
        } else {
            mSmbAddChargeCard.updateState(0);
        }
    }

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.smb_next) {
                onNext();
            } else if (v.getId() == R.id.smb_add_charge_card) {
                toAddCard();
            }
        }
    };


    /**
     * The success handler shows a toast and posts MyChargeCardEvent for subscribers elsewhere
     * before closing. The error handler shows the server's description and returns true.
     */
    private ParkHandler mHandler = new ParkHandler(this) {

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            ToastManager.showToastShort(com.taltevo.android.vendor.modual.park.activity.AddChargeCardActivity.this, R.string.add_success);
            EventBus.getDefault().post(new MyChargeCardEvent());
            AddChargeCardActivity.this.finish();
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            ToastManager.showToastShort(com.taltevo.android.vendor.modual.park.activity.AddChargeCardActivity.this, errorDescription);
            return true;
        }

        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public void call(Request request) {
            // Requests run through the activity's executeRequest.
            AddChargeCardActivity.this.executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            request.cancel();
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            // RUNNING shows progress and puts the add button in state 2; DONE and QUIT both
            // restore state 1, so the button comes back after a failure or a cancel too.
            switch (state) {
                case RUNNING:
                    AddChargeCardActivity.this.showProgress();
                    mSmbAddChargeCard.updateState(2);
                    break;
                case DONE:
                case QUIT:
                    mSmbAddChargeCard.updateState(1);
                    AddChargeCardActivity.this.hideProgress();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCodeFinishComplete(String code) {
        // For example, 6 typed characters give state 0 and 7 give state 1.
        if (code.length() >= 7) {
            updateState(1);
        } else {
            updateState(0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with code 10002 is handled. The JSON extra is parsed with a Gson
        // TypeToken; an empty string or an empty list shows the empty page instead.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10002) {
                String jsonValue = data.getStringExtra(StringFog.decrypt("NhwcODYeOwcEJQcJBRYOPg0xPgEA"));
                if (!TextUtils.isEmpty(jsonValue)) {
                    mParkingCardDTOList = GsonHelper.fromJson(jsonValue, new TypeToken<List<ParkingCardDTO>>() {}.getType());
                    if (CollectionUtils.isNotEmpty(mParkingCardDTOList)) {
                        initParkCardView();
                    } else {
                        loadingEmpty();
                    }
                } else {
                    loadingEmpty();
                }
            }
        }
        // super is always called, whatever the result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void loadingEmpty() {
        // Restores the title that initParkCardView cleared and shows the empty page.
        setTitle(getString(R.string.add_charge_card));
        mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, getString(R.string.not_query_charge_card), null);
    }

    @Override
    public void onBackPressed() {
        // A hidden input row means the card list is showing, so back returns to plate input
        // instead of leaving. The card view is non-null here, because only initParkCardView hides
        // the row, and it inflates the view first.
        if (mllInputPlateNumber.getVisibility() == View.GONE) {
            mllInputPlateNumber.setVisibility(View.VISIBLE);
            mTvPlateNumber.setVisibility(View.GONE);
            mTvTip.setText(getString(R.string.please_input_plate_number));
            startAlphaAnimation(mAddChargeCardView);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onHomeBackClick() {
        // The toolbar back follows the same two-stage rule.
        onBackPressed();
        return true;
    }

    /**
     * Returns from the empty page to plate input, fading out the card list if it exists.
     */
    @Override
    public void todoAfterEmpty() {
        mProgress.loadingSuccess();
        mllInputPlateNumber.setVisibility(View.VISIBLE);
        mTvPlateNumber.setVisibility(View.GONE);
        mTvTip.setText(getString(R.string.please_input_plate_number));
        // The empty page can appear before the stub was ever inflated.
        if (mAddChargeCardView != null) {
            startAlphaAnimation(mAddChargeCardView);
        }
    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterNetworkBlocked() {

    }
}
