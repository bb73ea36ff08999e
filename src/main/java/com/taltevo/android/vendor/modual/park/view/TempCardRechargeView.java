/*
 * Shows the temporary-parking fee lookup panel for a parking lot. The user enters a plate on a
 * custom number keyboard, can tick the yellow-plate box, and submits the plate to query its
 * temporary fee. setData shows or hides the panel from the lot's temp-fee flag and requests the
 * verified-plate list. updateUI builds the keyboard helper only once the layout's edit fields have
 * loaded and a lot has been set, and it runs again on each later setData. The embedded handler
 * routes two request ids: 1006 opens TempCardRechargeActivity or a not-found dialog, and 2010
 * fills the field and the switch-plate link.
 */
package com.taltevo.android.vendor.modual.park.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.base.mmkv.ParkHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.dialog.BottomUiDialog;
import com.taltevo.android.sdk.widget.keyboard.KeyBoardEdtiText;
import com.taltevo.android.sdk.widget.keyboard.NumberKeyboardView;
import com.taltevo.android.sdk.widget.keyboard.VerificationCodeView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.activity.TempCardRechargeActivity;
import com.taltevo.android.vendor.modual.park.util.KeyboardNumberUtil;
import com.taltevo.android.vendor.modual.park.util.ParkUtil;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.ListParkingCarVerificationsResponse;
import com.taltevo.parking.rest.parking.ParkingCarVerificationDTO;
import com.taltevo.parking.rest.parking.ParkingConfigFlag;
import com.taltevo.parking.rest.parking.ParkingLotDTO;
import com.taltevo.parking.rest.parking.ParkingPlateColor;
import com.taltevo.parking.rest.parking.ParkingTempFeeDTO;
import com.taltevo.parking.rest.parking.parking.ParkingGetParkingTempFeeRestResponse;
import com.taltevo.parking.rest.parking.parking.ParkingListParkingCarVerificationsRestResponse;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class TempCardRechargeView extends BaseParkView implements KeyboardNumberUtil.OnCodeFinishListener {

    /**
     * Set true only by the code view's load-end callback. Until then mKeyboardUtil stays null and
     * setData skips updateUI.
     */
    private boolean isViewInited;
    private VerificationCodeView mVerificationCodeView;
    private AppCompatCheckBox mCbYellowPlateCar;
    private TextView mTvSitchPlateNumber;
    private SubmitMaterialButton mSmbCommit;
    /**
     * Host container passed in by the caller. It supplies the NumberKeyboardView and receives the
     * touch listener that dismisses the keyboard.
     */
    private KeyboardView keyboardView;
    private KeyboardNumberUtil mKeyboardUtil;
    private ParkingLotDTO mParkingLotDTO;
    /**
     * Verified plates from the id 2010 response. setData resets it to null, so a previous lot's
     * plates are not offered before the new response arrives.
     */
    private List<ParkingCarVerificationDTO> list;

    /**
     * 键盘
     */
    private NumberKeyboardView mKeyboardView;
    /**
     * Trimmed plate captured at submit and reused when the fee response arrives. Opening the
     * switch dialog overwrites it so the dialog can mark the current plate as selected.
     */
    private String mPlateNumber;

    public TempCardRechargeView(Activity activity, KeyboardView keyboardView) {
        super(activity);
        this.keyboardView = keyboardView;
    }

    @Override
    public View getView() {
        // initialize reads its child views from mView, so the layout must be inflated first. Each
        // getView call inflates a new layout and rebinds every view field.
        mView = mLayoutInflater.inflate(R.layout.view_temp_card_recharge, null);
        initialize();
        return mView;
    }

    @Override
    public void setData(ParkingLotDTO parkingLotDTO) {
        this.mParkingLotDTO = parkingLotDTO;
        list = null;
        // The boxed flag is compared with SUPPORT's code. A null flag counts as unsupported, which
        // hides the panel and skips the plate-list request.
        boolean isTmpSupport = parkingLotDTO.getTempfeeFlag() != null && ParkingConfigFlag.SUPPORT.getCode() == parkingLotDTO.getTempfeeFlag();
        if (!isTmpSupport) {
            hideView();
            return;
        }
        showView();
        // If the edit fields have not finished loading, updateUI waits for the load-end listener,
        // which runs it once a lot is set.
        if (isViewInited) {
            updateUI();
        }
        // 加载服务器车牌列表
        mHandler.listParkingCarVerifications(mParkingLotDTO.getId(), mParkingLotDTO.getOwnerId());
    }

    private void initialize() {
        parseArgument();
        initView();
        initListener();
    }

    private void parseArgument() {
        // Kept so that updateUI can hand it to each new KeyboardNumberUtil.
        mKeyboardView = keyboardView.getKeyboardView();
    }

    private void initView() {
        mVerificationCodeView = (VerificationCodeView) mView.findViewById(R.id.verification_code_view);
        mSmbCommit = (SubmitMaterialButton) mView.findViewById(R.id.smb_commit);
        mTvSitchPlateNumber = mView.findViewById(R.id.tv_switch_plate_number);
        // Stays in state 0 (disabled) until a plate of at least seven characters is present.
        mSmbCommit.updateState(0);
        mCbYellowPlateCar = mView.findViewById(R.id.cb_yellow_plate_car);
    }

    private void initListener() {
        // A touch that starts inside the code view passes through so the fields can take it. Any
        // other touch while the keyboard is showing hides the keyboard and consumes the event. An
        // exception from the hit test is printed and the touch is not consumed.
        keyboardView.setOnTouchListener((v, event) -> {
            try {
                if (ParkUtil.checkDownPointerInView(mVerificationCodeView, event.getRawX(),
                        event.getRawY())) {
                    return false;
                }
                if (mKeyboardUtil != null && mKeyboardUtil.isShow()) {
                    mKeyboardUtil.hideKeyboard();
                    return true;
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        });

        mVerificationCodeView.setOnEtLoadEndListener(() -> {
            isViewInited = true;
            if (mParkingLotDTO != null) {
                updateUI();
            }
        });

        mSmbCommit.setOnClickListener(mMildClickListener);
        mTvSitchPlateNumber.setOnClickListener(mMildClickListener);
    }

    private void updateUI(){
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        ArrayList<KeyBoardEdtiText> listEditText = mVerificationCodeView.getListEditText();
        // A new helper is built on every call and bound to the current edit fields, so
        // getKeyboardUtil and getPlateNumber always see the latest one.
        mKeyboardUtil = new KeyboardNumberUtil(mActivity, mKeyboardView, listEditText, mVerificationCodeView);
        mKeyboardUtil.setOnCodeFinishListener(this);

        // Restores a plate and colour stored in ParkHelper; the colour defaults to blue's code.
        String plateNumber = ParkHelper.getString(StringFog.decrypt("KgcKKjYFPwwwPAUPLhAwIhwDOBAd"), "");
        byte plateColorCode = (byte) ParkHelper.getInt(StringFog.decrypt("KgcKKjYFPwwwPAUPLhAwLwYCNQc="), ParkingPlateColor.BLUE.getCode());
        if(!Utils.isNullString(plateNumber)) {
            mKeyboardUtil.setText(plateNumber);
            mCbYellowPlateCar.setChecked(plateColorCode == ParkingPlateColor.YELLOW.getCode());
            // Seven or more characters enable submit (state 1). A shorter restored plate leaves
            // the button unchanged.
            if(plateNumber.length()>=7){
                mSmbCommit.updateState(1);
            }
        }else if(!Utils.isNullString(mParkingLotDTO.getProvince()) && !Utils.isNullString(mParkingLotDTO.getCity())){
            mKeyboardUtil.setText(mParkingLotDTO.getProvince()+mParkingLotDTO.getCity());
        }
        // If the server list has already arrived, its first plate replaces whatever was just
        // restored.
        loadCarNumber();
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.smb_commit) {
                toTempRecharge();
            } else if (v.getId() == R.id.tv_switch_plate_number) {
                initBottomDialog();
            }
        }
    };

    /**
     * Blue by default, green when the code view reports a new-energy plate, and yellow when the
     * checkbox is ticked. The checkbox is checked last, so yellow overrides green.
     */
    private byte getPlateColor(){
        byte color = ParkingPlateColor.BLUE.getCode();
        if (mVerificationCodeView.isNewEnergyResources()){
            color = ParkingPlateColor.GREEN.getCode();
        }
        if(mCbYellowPlateCar.isChecked()){
            color = ParkingPlateColor.YELLOW.getCode();
        }
        return color;
    }

    private void toTempRecharge() {
        // The helper's toString gives the entered plate, and ParkUtil.checkPlateNumber must accept
        // it before anything is sent.
        mPlateNumber = mKeyboardUtil.toString().trim();
        if (mHandler != null && ParkUtil.checkPlateNumber(mActivity, mPlateNumber)) {
            // The plate and colour are saved before the request is sent, so they stay saved
            // whatever the fee lookup returns.
            ParkUtil.savePlateNumber(mPlateNumber, getPlateColor());
            mHandler.getParkingTempFee(mParkingLotDTO.getId(), mPlateNumber, mParkingLotDTO.getOwnerId(), getPlateColor());
        }
    }

    private void loadCarNumber(){
        // Returns early until updateUI has created the helper. If the 2010 response comes first,
        // updateUI calls this again later.
        if(mKeyboardUtil==null){
            return;
        }
        // A null or empty list hides the switch link, and so does a single plate. Two or more
        // plates show it. In both non-empty cases the first entry is written into the field.
        if (CollectionUtils.isEmpty(list)) {
            mTvSitchPlateNumber.setVisibility(View.GONE);
        } else {
            if (list.size() == 1) {
                mTvSitchPlateNumber.setVisibility(View.GONE);
            } else {
                mTvSitchPlateNumber.setVisibility(View.VISIBLE);
            }
            ParkingCarVerificationDTO dto = list.get(0);
            if (dto != null) {
                String plateNumber = dto.getPlateNumber();
                if (!Utils.isNullString(plateNumber)) {
                    mKeyboardUtil.setText(plateNumber);
                    mCbYellowPlateCar.setChecked(dto.getPlateColor() != null && dto.getPlateColor().equals(ParkingPlateColor.YELLOW.getCode()));
                    if (plateNumber.length() >= 7) {
                        mSmbCommit.updateState(1);
                    }
                }
            }
        }
        // Hidden after the field is filled so the keyboard does not stay open over the pre-filled
        // value.
        mKeyboardUtil.hideKeyboard();
    }

    /**
     * 没有查找到出车记录
     */
    private void showNotFindCarDialog() {
        // The negative button has no listener, so pressing it only dismisses the dialog.
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.park_not_find_record_tip_title)
                .setMessage(R.string.park_not_find_record_tip_message)
                .setNegativeButton(R.string.access_verify_known, null)
                .create()
                .show();
    }

    /**
     * 初始化底部弹框
     */
    private void initBottomDialog() {
        ArrayList<BottomDialogItem> bottomDialogItems = new ArrayList<>();
        // Captures the current text so the matching list entry is shown as selected.
        mPlateNumber = mKeyboardUtil.toString().trim();
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            ParkingCarVerificationDTO dto = list.get(i);
            String plateNumber = dto.getPlateNumber() == null ? "" : dto.getPlateNumber();
            byte plateColor = dto.getPlateColor() == null ? ParkingPlateColor.BLUE.getCode() : dto.getPlateColor();
            // Yellow plates get a title formatted from a string resource; other plates show the
            // bare plate number.
            String title = plateColor == ParkingPlateColor.YELLOW.getCode() && mActivity != null ? mActivity.getString(R.string.park_yellow_car_plate_number, plateNumber) : plateNumber;
            // Item ids are 1-based. onClick subtracts one to index the list, so the third plate
            // gets id 3 and maps back to list.get(2).
            BottomDialogItem bottomDialogItem = new BottomDialogItem(i + 1, title);
            bottomDialogItem.setSelect(plateNumber.equals(mPlateNumber));
            bottomDialogItems.add(bottomDialogItem);
        }

        BottomUiDialog dialog = new BottomUiDialog(mActivity, bottomDialogItems);
        dialog.setOnBottomDialogClickListener(new BottomUiDialog.OnBottomDialogClickListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onClick(BottomDialogItem item) {
                int index = item.getId();
                // The list is read at click time, using the id given in the dialog.
                ParkingCarVerificationDTO dto = list.get(index - 1);
                if(dto!=null){
                    String plateNumber = dto.getPlateNumber();
                    byte plateColor = dto.getPlateColor() == null ? ParkingPlateColor.BLUE.getCode() : dto.getPlateColor();
                    if (!Utils.isNullString(plateNumber) && mKeyboardUtil != null) {
                        mKeyboardUtil.setText(plateNumber);
                        mCbYellowPlateCar.setChecked(plateColor == ParkingPlateColor.YELLOW.getCode());
                        if(plateNumber.length()>=7){
                            mSmbCommit.updateState(1);
                        }
                    }
                }
            }
        });
        dialog.setMessage(mActivity.getString(R.string.switch_plate_number));
        dialog.show();
    }

    @Override
    public void onCodeFinishComplete(String code) {
        // Called by KeyboardNumberUtil with the current text. Seven or more characters enable
        // submit; fewer disable it, so a six-character code gives state 0.
        if(code.length()>=7){
            mSmbCommit.updateState(1);
        }else{
            mSmbCommit.updateState(0);
        }
    }

    /**
     * Routes requests through the host activity. call and cancel act only when the activity is a
     * BaseFragmentActivity. progressShow, progressHide and requestForResult do nothing here.
     */
    private ParkHandler mHandler = new ParkHandler(mActivity) {

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            // An error on the fee request re-enables the button and toasts the server message.
            // Returning true marks it handled; any other id returns false.
            if (request.getId() == 1006) {
                mSmbCommit.updateState(1);
                ToastManager.showToastShort(mActivity, errorDescription);
                return true;
            }
            return false;
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            // While the fee request runs, the button shows state 2, and on QUIT it returns to 1.
            // Other states and other ids are ignored.
            switch (state) {
                case RUNNING:
                    if (request.getId() == 1006) {
                        mSmbCommit.updateState(2);
                    }
                    break;
                case QUIT:
                    if (request.getId() == 1006) {
                        mSmbCommit.updateState(1);
                    }
                    break;
            }
        }

        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public void call(Request request) {
            if (mActivity != null && mActivity instanceof BaseFragmentActivity) {
                ((BaseFragmentActivity) mActivity).executeRequest(request);
            }
        }

        @Override
        public void cancel(Request request) {
            if (mActivity != null && mActivity instanceof BaseFragmentActivity) {
                ((BaseFragmentActivity) mActivity).executeCancel(request);
            }
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCodeBase) {

        }

        private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
            int id = request.getId();
            switch (id) {
                case 1006:
                    // The cast depends on id 1006 being the temp-fee request sent by
                    // toTempRecharge.
                    ParkingGetParkingTempFeeRestResponse getParkingTempFeeRestResponse = (ParkingGetParkingTempFeeRestResponse) response;
                    ParkingTempFeeDTO parkingTempFeeDTO = getParkingTempFeeRestResponse.getResponse();
                    if (parkingTempFeeDTO != null) {
                        // A DTO without a price is handled the same as a missing DTO: the
                        // not-found dialog is shown.
                        if (parkingTempFeeDTO.getPrice() != null) {
                            // The colour is recomputed from the checkbox and code view when the
                            // response arrives, not taken from submit time.
                            TempCardRechargeActivity.actionActivity(mActivity, parkingTempFeeDTO, mParkingLotDTO
                                    , mPlateNumber, getPlateColor());
                        } else {
                            if (mActivity != null) {
                                showNotFindCarDialog();
                            }
                        }
                    } else {
                        if (mActivity != null) {
                            showNotFindCarDialog();
                        }
                    }
                    // Re-enables submit after every fee response, whether or not the activity was
                    // started.
                    mSmbCommit.updateState(1);
                    break;
                case 2010:
                    ParkingListParkingCarVerificationsRestResponse carResponse = (ParkingListParkingCarVerificationsRestResponse) response;
                    ListParkingCarVerificationsResponse parkingResponse = carResponse.getResponse();
                    // A response without a body is treated as an empty plate list.
                    list = parkingResponse == null ? null : parkingResponse.getRequests(); //已认证车牌列表
                    loadCarNumber();
                    break;
                default:
                    break;
            }
        }
    };

    public KeyboardNumberUtil getKeyboardUtil(){
        return mKeyboardUtil;
    }

    /**
     * Returns the untrimmed text, unlike toTempRecharge. Before updateUI has run it returns null.
     */
    public String getPlateNumber(){
        if(mKeyboardUtil!= null){
            return mKeyboardUtil.toString();
        }
        return null;
    }

    public List<ParkingCarVerificationDTO> getList() {
        return list;
    }

    /**
     * Replaces the list without refreshing the UI. The next loadCarNumber call or switch dialog
     * uses it.
     */
    public void setList(List<ParkingCarVerificationDTO> list) {
        this.list = list;
    }

}
