/*
 * A dialog that shows a Base64-encoded picture, takes a typed code and hands confirm and refresh
 * taps to a caller-supplied OnClickListener. The constructor lays out the window and finds the
 * views in init, then wires the click, keyboard and text listeners in setListener. setUrl swaps
 * the picture whenever the caller has new image text. show opens the soft keyboard after a short
 * delay, and dismiss clears the input and hides the keyboard. Cancel closes the dialog itself,
 * while confirm and refresh only call the listener.
 */
package com.taltevo.android.user.account;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.sdk.widget.keyboard.CodeInputEditText;
import com.taltevo.android.utils.DensityUtils;

/**
 * 图片验证码输入框
 */
public class InputPictureCodeDialog extends Dialog{

    /**
     * Kept for the screen width, the input-method lookup and hiding the keyboard in dismiss.
     */
    private Context context;
    private TextView btnCancel, btnConfirm;
    private CodeInputEditText editCode;
    private ImageView ivCode, btnRefresh;
    private OnClickListener onClickListener;
    /**
     * Holds Base64 image text rather than an address; string2Bitmap decodes it.
     */
    private String url;

    public InputPictureCodeDialog(Context context) {
        super(context, R.style.InputPictureCodeDialog);
        this.context = context;
        // init must run before setListener, because setListener dereferences the view fields that
        // init assigns.
        init();
        setListener();
    }

    private void init(){
        Window window = getWindow();
        // requestFeature has to come before setContentView, or Android throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_input_picture_code);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DensityUtils.displayWidth(context);
        window.setAttributes(params);
        setCanceledOnTouchOutside(false);

        ivCode = (ImageView) findViewById(R.id.iv_code);
        btnRefresh = (ImageView) findViewById(R.id.btn_refresh);
        editCode = (CodeInputEditText) findViewById(R.id.edit_code);
        btnConfirm = (TextView) findViewById(R.id.btn_confirm);
        btnCancel = (TextView) findViewById(R.id.btn_cancel);

        // This runs after ivCode is found, but the constructor has not set url yet, so the caller
        // supplies the picture later through setUrl.
        setUrl(url);
    }

    public void setUrl(String url){
        this.url = url;
        // Decodes again on every call, so each refresh replaces the shown picture.
        ivCode.setImageBitmap(string2Bitmap(url));
    }

    /**
     * Decodes Base64 with DEFAULT flags and then the bytes as an image. A caught exception is
     * printed and null is returned, and bytes that are not an image also give null, so the
     * ImageView then shows nothing.
     */
    public Bitmap string2Bitmap(String pic) {
        Bitmap bitmap = null;
        try {
            byte[] picAsBytes = Base64.decode(pic, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(picAsBytes, 0, picAsBytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public void clearEdit(){
        // dismiss calls this, so the next show starts with an empty field.
        editCode.setText("");
    }

    public void showKeyboard(EditText editText) {
        if(null != editText){
            // Focusability is forced before requestFocus so a field that was not focusable can
            // still take focus and receive the keyboard.
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            Object service = context.getSystemService(StringFog.decrypt("MxsfOR0xNxAbJAYK"));
            // the encoded name stays encoded (StringFog): the service is then found by its class
            InputMethodManager inputManager = service instanceof InputMethodManager ? (InputMethodManager) service : context.getSystemService(InputMethodManager.class);
            inputManager.showSoftInput(editText, 0);
        }
    }

    private void setListener(){
        btnCancel.setOnClickListener(mildClickListener);
        btnConfirm.setOnClickListener(mildClickListener);
        btnRefresh.setOnClickListener(mildClickListener);
        // The CodeInputEditText asks through this callback when it wants the keyboard shown.
        editCode.setCallback(new CodeInputEditText.Callback() {
            @Override
            public void showKeyboard() {
                InputPictureCodeDialog.this.showKeyboard(editCode);
            }
        });

        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Confirm is enabled only at exactly six characters, so five or seven both disable
                // it.
                boolean canConfirm = s.length() == 6;
                btnConfirm.setEnabled(canConfirm);
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // The 200 ms delay lets the newly shown window attach before the keyboard is requested;
        // posting on editCode queues the call on that view.
        editCode.postDelayed(() -> showKeyboard(editCode), 200L);
    }

    @Override
    public void dismiss() {
        // Clearing fires afterTextChanged with length 0, which also disables confirm for the next
        // show.
        clearEdit();
        SmileyUtils.hideSoftInput(context, editCode);
        super.dismiss();
    }

    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    /**
     * Field initializers run before the constructor body, so this is already non-null when
     * setListener uses it.
     */
    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
           if(v.getId() == R.id.btn_cancel){
               dismiss();
           }else if(v.getId() == R.id.btn_confirm){
               if(null != onClickListener){
                   // The dialog stays open after confirm; closing it is left to the listener.
                   onClickListener.onClickConfirm(editCode.getText().toString());
               }
           }else if(v.getId() == R.id.btn_refresh){
               if(null != onClickListener){
                   onClickListener.onClickRefresh();
               }
           }
        }
    };

    /**
     * A later setOnClickListener call replaces the earlier one, and while it is null, confirm and
     * refresh do nothing.
     */
    public interface OnClickListener{
        void onClickConfirm(String text);
        void onClickRefresh();
    }

}
