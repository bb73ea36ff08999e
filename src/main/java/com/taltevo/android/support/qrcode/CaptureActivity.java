package com.taltevo.android.support.qrcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;
import com.taltevo.android.R;
import com.taltevo.android.gallery.picturepicker.PicturePicker;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.utils.manager.ToastManager;

import java.io.File;

/**
 * Scans a QR or bar code from a photo: the camera takes one (or the user picks one from the
 * gallery) and the code in it is read. A route of the app opens its screen, a web address opens in
 * the browser, any other text is shown.
 */
public class CaptureActivity extends AppCompatActivity {

    private static final int REQUEST_PICTURE = 1;

    private File mPicture;

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, CaptureActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.support_activity_capture);
        mPicture = new File(getCacheDir(), "capture.jpg");
        findViewById(R.id.support_btn_capture_camera).setOnClickListener(v -> pick(PicturePicker.TYPE.TYPE_CAMERA));
        findViewById(R.id.support_btn_capture_album).setOnClickListener(v -> pick(PicturePicker.TYPE.TYPE_ALBUM));
    }

    private void pick(PicturePicker.TYPE type) {
        PicturePicker.action(this, REQUEST_PICTURE, type, 1600, 1600, 0, 0, mPicture.getAbsolutePath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICTURE || resultCode != RESULT_OK) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(mPicture.getAbsolutePath());
        mPicture.delete();
        Result result = Decoder.handleCodeFormPhoto(bitmap);
        if (result == null || result.getText() == null) {
            ToastManager.showToastShort(this, R.string.utils_capture_no_code);
            return;
        }
        handleResult(result.getText().trim());
    }

    /** Opens what the code says: an app route, a web page, or shows the text. */
    void handleResult(String text) {
        if (text.startsWith(Route.SCHEME + "://")) {
            Router.open(this, text);
            finish();
        } else if (text.startsWith("http://") || text.startsWith("https://")) {
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(text));
            if (view.resolveActivity(getPackageManager()) != null) {
                startActivity(view);
                finish();
            } else {
                showText(text);
            }
        } else {
            showText(text);
        }
    }

    private void showText(String text) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.utils_capture_result)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
