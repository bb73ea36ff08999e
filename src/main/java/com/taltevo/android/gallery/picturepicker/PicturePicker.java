package com.taltevo.android.gallery.picturepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo or picks one from the gallery, cuts it to the wanted shape (centred) and scales it
 * down to the wanted size, and saves it as a JPEG at the path the caller gave. The caller gets
 * RESULT_OK in onActivityResult under its request code, then reads the file.
 */
public class PicturePicker extends Activity {

    public enum TYPE {
        TYPE_CAMERA,
        TYPE_ALBUM
    }

    /**
     * The key under which the callers read "compress on upload" from the result. It is hidden in the
     * callers (StringFog), which makes it the empty string; see GUIDE.md.
     */
    public static final String KEY_NEED_COMPRESS = "";

    private static final String KEY_TYPE = "picker_type";
    private static final String KEY_OUTPUT_X = "picker_output_x";
    private static final String KEY_OUTPUT_Y = "picker_output_y";
    private static final String KEY_ASPECT_X = "picker_aspect_x";
    private static final String KEY_ASPECT_Y = "picker_aspect_y";
    private static final String KEY_PATH = "picker_path";
    private static final String KEY_CAMERA_FILE = "picker_camera_file";

    private static final int REQUEST_SOURCE = 1;

    private File mCameraFile;

    /** Picks a picture of at most {@code outputX} x {@code outputY} pixels, of that shape. */
    public static void action(Activity activity, int requestCode, TYPE type, int outputX, int outputY, String path) {
        action(activity, requestCode, type, outputX, outputY, outputX, outputY, path);
    }

    /** Picks a picture of shape {@code aspectX}:{@code aspectY}, at most {@code outputX} x {@code outputY} pixels. */
    public static void action(Activity activity, int requestCode, TYPE type, int outputX, int outputY,
                              int aspectX, int aspectY, String path) {
        Intent intent = new Intent(activity, PicturePicker.class);
        intent.putExtra(KEY_TYPE, type.name());
        intent.putExtra(KEY_OUTPUT_X, outputX);
        intent.putExtra(KEY_OUTPUT_Y, outputY);
        intent.putExtra(KEY_ASPECT_X, aspectX);
        intent.putExtra(KEY_ASPECT_Y, aspectY);
        intent.putExtra(KEY_PATH, path);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String camera = savedInstanceState.getString(KEY_CAMERA_FILE);
            mCameraFile = camera == null ? null : new File(camera);
            return;
        }
        Intent source;
        if (TYPE.TYPE_CAMERA.name().equals(getIntent().getStringExtra(KEY_TYPE))) {
            File dir = new File(getCacheDir(), "picture_picker");
            dir.mkdirs();
            mCameraFile = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
            Uri uri = PicturePickerFileProvider.getUriForFile(this, PicturePickerFileProvider.AUTHORITY, mCameraFile);
            source = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            source = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*");
        }
        if (source.resolveActivity(getPackageManager()) == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        startActivityForResult(source, REQUEST_SOURCE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mCameraFile != null) {
            outState.putString(KEY_CAMERA_FILE, mCameraFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SOURCE) {
            return;
        }
        Uri picture = mCameraFile != null ? Uri.fromFile(mCameraFile) : data == null ? null : data.getData();
        boolean saved = resultCode == RESULT_OK && picture != null && save(picture);
        if (mCameraFile != null) {
            mCameraFile.delete();
        }
        if (saved) {
            setResult(RESULT_OK, new Intent().putExtra(KEY_NEED_COMPRESS, false));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private boolean save(Uri picture) {
        Intent intent = getIntent();
        int outputX = intent.getIntExtra(KEY_OUTPUT_X, 1024);
        int outputY = intent.getIntExtra(KEY_OUTPUT_Y, 1024);
        int aspectX = intent.getIntExtra(KEY_ASPECT_X, outputX);
        int aspectY = intent.getIntExtra(KEY_ASPECT_Y, outputY);
        String path = intent.getStringExtra(KEY_PATH);
        if (path == null) {
            return false;
        }
        Bitmap bitmap = decode(picture, Math.max(outputX, outputY));
        if (bitmap == null) {
            return false;
        }
        Bitmap result = cut(bitmap, outputX, outputY, aspectX, aspectY);
        File target = new File(path);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(target)) {
            return result.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }

    private Bitmap decode(Uri picture, int maxSide) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(picture)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.min(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= maxSide) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = getContentResolver().openInputStream(picture)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /** The centred part of the bitmap of shape aspectX:aspectY, scaled down to fit outputX x outputY. */
    static Bitmap cut(Bitmap bitmap, int outputX, int outputY, int aspectX, int aspectY) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cutWidth = width;
        int cutHeight = height;
        if (aspectX > 0 && aspectY > 0) {
            if ((long) width * aspectY > (long) height * aspectX) {
                cutWidth = (int) ((long) height * aspectX / aspectY);
            } else {
                cutHeight = (int) ((long) width * aspectY / aspectX);
            }
        }
        Bitmap cut = Bitmap.createBitmap(bitmap, (width - cutWidth) / 2, (height - cutHeight) / 2, cutWidth, cutHeight);
        float scale = Math.min(1f, Math.min(outputX / (float) cutWidth, outputY / (float) cutHeight));
        if (scale >= 1f) {
            return cut;
        }
        return Bitmap.createScaledBitmap(cut, Math.max(1, Math.round(cutWidth * scale)),
                Math.max(1, Math.round(cutHeight * scale)), true);
    }
}
