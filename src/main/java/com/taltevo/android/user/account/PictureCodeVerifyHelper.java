package com.taltevo.android.user.account;

import android.app.Activity;
import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.user.account.rest.GetPictureCodeRequest;
import com.taltevo.android.user.account.rest.VerifyPictureCodeRequest;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.user.user.GetPictureCodeCommand;
import com.taltevo.rest.user.user.GetPictureCodeRestResponse;
import com.taltevo.rest.user.user.PictureCodeDTO;
import com.taltevo.rest.user.user.VerifyPictureCodeCommand;

/**
 * The picture check before an SMS code is sent: the server says whether the phone needs one; if
 * so the user reads the code off the picture in an {@link InputPictureCodeDialog} and the server
 * checks it. When the phone may have its SMS code, {@link Callback#verifiedSuccess()} is called.
 */
public class PictureCodeVerifyHelper implements RestCallback {

    /** What the screen using the helper does for it. */
    public interface Callback {
        void showProgress();

        void hideProgress();

        void executeRequest(Request request);

        /** The phone may have its SMS code now. */
        void verifiedSuccess();
    }

    private static final int REST_GET_PICTURE_CODE = 1;
    private static final int REST_VERIFY_PICTURE_CODE = 2;

    private final Context mContext;
    private final Callback mCallback;
    private InputPictureCodeDialog mDialog;
    private Integer mRegionCode;
    private String mPhone;

    public PictureCodeVerifyHelper(Context context, Callback callback) {
        mContext = context;
        mCallback = callback;
    }

    /** Starts the check for the phone. */
    public void verify(Integer regionCode, String phone) {
        mRegionCode = regionCode;
        mPhone = phone;
        requestPicture();
    }

    private void requestPicture() {
        GetPictureCodeCommand cmd = new GetPictureCodeCommand();
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setRegionCode(mRegionCode);
        cmd.setPhone(mPhone);
        GetPictureCodeRequest request = new GetPictureCodeRequest(mContext, cmd);
        request.setId(REST_GET_PICTURE_CODE);
        request.setRestCallback(this);
        mCallback.executeRequest(request.call());
    }

    private void verifyPicture(String pictureCode) {
        VerifyPictureCodeCommand cmd = new VerifyPictureCodeCommand();
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setRegionCode(mRegionCode);
        cmd.setPhone(mPhone);
        cmd.setPictureCode(pictureCode);
        VerifyPictureCodeRequest request = new VerifyPictureCodeRequest(mContext, cmd);
        request.setId(REST_VERIFY_PICTURE_CODE);
        request.setRestCallback(this);
        mCallback.executeRequest(request.call());
    }

    private void showPicture(String picture) {
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        if (mDialog == null) {
            mDialog = new InputPictureCodeDialog(mContext);
            mDialog.setOnClickListener(new InputPictureCodeDialog.OnClickListener() {
                @Override
                public void onClickConfirm(String text) {
                    verifyPicture(text);
                }

                @Override
                public void onClickRefresh() {
                    requestPicture();
                }
            });
        }
        mDialog.clearEdit();
        mDialog.setUrl(picture);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /** The dialog, while the user is asked for a picture code (else null). */
    public InputPictureCodeDialog getDialog() {
        return mDialog;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() == REST_GET_PICTURE_CODE) {
            PictureCodeDTO dto = ((GetPictureCodeRestResponse) response).getResponse();
            if (dto != null && TrueOrFalseFlag.fromCode(dto.getNeedPictureCode()) == TrueOrFalseFlag.TRUE) {
                showPicture(dto.getPicture());
            } else {
                mCallback.verifiedSuccess();
            }
        } else if (request.getId() == REST_VERIFY_PICTURE_CODE) {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            mCallback.verifiedSuccess();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        ToastManager.show(mContext, errDesc);
        if (request.getId() == REST_VERIFY_PICTURE_CODE) {
            // a wrong code costs the picture: a new one comes
            requestPicture();
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                mCallback.showProgress();
                break;
            case DONE:
            case QUIT:
                mCallback.hideProgress();
                break;
            default:
                break;
        }
    }
}
