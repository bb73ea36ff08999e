/*
 * Static helpers for the android.hardware.Camera API. The two size finders first group the
 * supported sizes by exact width/height ratio through addRatioList, then choose a group by its
 * distance from the preview view's ratio and pick a size inside it. The remaining helpers choose a
 * fixed preview frame rate, rotate a bitmap, turn sensor readings or display rotation into
 * degrees, and check a system feature.
 */
package com.taltevo.android.sdk.zlcamera;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.Surface;

import com.taltevo.android.app.StringFog;

import java.util.ArrayList;
import java.util.List;

public class CameraUtils {
    private static final String TAG = CameraUtils.class.getSimpleName();

    // Sometimes camera parameters doesn't resort(firstly 1280X720,secondly 1080X1920),
    // we need select right size manually.
    public static Camera.Size findBestPictureSize(Point previewViewSize, List<Camera.Size> sizes) {
        // Stays null, and is returned as null, when the view size is not positive or sizes is
        // null.
        Camera.Size biggestSize = null;
        if (previewViewSize.x > 0 && previewViewSize.y > 0 && sizes != null) {
            int px = previewViewSize.x;
            int py = previewViewSize.y;
            List<List<Camera.Size>> ratioSizes = new ArrayList<List<Camera.Size>>();
            for (Camera.Size size : sizes) {
                addRatioList(ratioSizes, size);
            }

            float previewViewRatio = (float) px / py;

            List<Camera.Size> bestSizes = new ArrayList<Camera.Size>();
            List<Camera.Size> closestSizes = null;
            float defaultDiff = Float.MAX_VALUE;
            // Ratios are compared as floats with ==. Every group that equals the view ratio
            // exactly is merged into bestSizes; otherwise only the single group with the smallest
            // difference is kept. Example: a 1080x1920 view gives 0.5625, so a 720x1280 group
            // matches exactly and a 1920x1080 group does not.
            for (List<Camera.Size> ratios : ratioSizes) {
                float ratio = (float) (ratios.get(0).width) / ratios.get(0).height;
                float diff = Math.abs(ratio - previewViewRatio);
                if (ratio == previewViewRatio) {
                    bestSizes.addAll(ratios);
                } else if (diff < defaultDiff) {
                    defaultDiff = diff;
                    closestSizes = ratios;
                }
            }

            for (Camera.Size size : bestSizes) {
                if (biggestSize == null) {
                    biggestSize = size;
                } else if (size.width > biggestSize.width && size.height > biggestSize.height) {
                    biggestSize = size;
                }
            }

            if (biggestSize != null) {
                return biggestSize;
            }

            // No exact ratio match, fall back to the closest ratio
            for (Camera.Size size : closestSizes) {
                if (biggestSize == null) {
                    biggestSize = size;
                } else if (size.width > biggestSize.width && size.height > biggestSize.height) {
                    biggestSize = size;
                }
            }
        }

        return biggestSize;
    }

    // Calculating the distance between the previewView and the size.
    public static Camera.Size findProperSize(Point previewViewSize, List<Camera.Size> sizes) {
        Camera.Size result = null;
        if (previewViewSize.x > 0 && previewViewSize.y > 0 && sizes != null) {
            int px = previewViewSize.x;
            int py = previewViewSize.y;

            List<List<Camera.Size>> ratioSizes = new ArrayList<List<Camera.Size>>();
            for (Camera.Size size : sizes) {
                addRatioList(ratioSizes, size);
            }

            float previewViewRatio = (float) px / py;

            List<Camera.Size> bestSizes = null;
            float defaultDiff = Float.MAX_VALUE;
            // Unlike findBestPictureSize, only one group is kept: the closest ratio, with the
            // first group winning ties.
            for (List<Camera.Size> ratios : ratioSizes) {
                float ratio = (float) (ratios.get(0).width) / ratios.get(0).height;
                float diff = Math.abs(ratio - previewViewRatio);
                if (diff < defaultDiff) {
                    defaultDiff = diff;
                    bestSizes = ratios;
                }
            }

            int defaultDistancePow = Integer.MAX_VALUE;
            int resultPow = Integer.MAX_VALUE;
            // Sizes at least as tall as the view are preferred, scored by |w-px|+|h-py|. Example:
            // a 720x1280 view with 720x1280 and 1080x1920 in the group scores 0 and 1000, so
            // 720x1280 is chosen.
            for (Camera.Size size : bestSizes) {
                int defaultWidthDistance = Math.abs(size.width - px);
                int defaultHeightDistance = Math.abs(size.height - py);
                int pow = defaultWidthDistance + defaultHeightDistance;
                if (size.height >= py) {
                    if (pow < resultPow) {
                        resultPow = pow;
                        result = size;
                    }
                }
            }

            if (result != null) {
                return result;
            }

            // When every size in the group is shorter than the view, the lowest score wins anyway.
            for (Camera.Size size : bestSizes) {
                int defaultWidthDistance = Math.abs(size.width - px);
                int defaultHeightDistance = Math.abs(size.height - py);
                int pow = defaultWidthDistance + defaultHeightDistance;
                if (pow < defaultDistancePow) {
                    defaultDistancePow = pow;
                    result = size;
                }
            }
        }

        return result;
    }

    public static void addRatioList(List<List<Camera.Size>> ratioIntegerList, Camera.Size
            size) {
        // A size joins the first group whose first element has exactly the same float ratio. For
        // example, 1920x1080 and 1280x720 share a group, while 1280x960 starts a new one.
        float currentRatio = (float) (size.width) / size.height;
        for (List<Camera.Size> currentList : ratioIntegerList) {
            float ratio = (float) (currentList.get(0).width) / currentList.get(0).height;
            if (currentRatio == ratio) {
                currentList.add(size);
                return;
            }
        }

        List<Camera.Size> newIntegers = new ArrayList<Camera.Size>();
        newIntegers.add(size);
        ratioIntegerList.add(newIntegers);
    }

    /**
     * Rates are in thousandths of frames per second. A fixed range [e,e] equal to the request is
     * written into parameters, which still have to be applied to the camera by the caller.
     */
    public static int chooseFixedPreviewFps(Camera.Parameters parameters, int expectedThousandFps) {
        List<int[]> supportedPreviewFpsRanges = parameters.getSupportedPreviewFpsRange();

        for (int[] entry : supportedPreviewFpsRanges) {
            if (entry[0] == entry[1] && entry[0] == expectedThousandFps) {
                parameters.setPreviewFpsRange(entry[0], entry[1]);
                return entry[0];
            }
        }

        // With no fixed match, parameters are left unchanged and the current range decides the
        // result. A fixed range returns its value; a variable one returns half its maximum, so
        // 15000..30000 gives 15000.
        int[] tmp = new int[2];
        parameters.getPreviewFpsRange(tmp);
        if (tmp[0] == tmp[1])
            return tmp[0];
        return tmp[1] / 2;
    }

    /**
     * Whenever a different bitmap is returned, the source is recycled, so callers must use only
     * the returned bitmap afterwards.
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        Bitmap newBitmap = null;
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);

        try {
            newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                    matrix, true);
        } catch (OutOfMemoryError error) {
            // On OutOfMemoryError the source bitmap is returned unrotated and is not recycled.
            newBitmap = null;
        }

        if (newBitmap == null) {
            newBitmap = bitmap;
        }

        // Recycle the source only when a new bitmap was created
        if (bitmap != newBitmap) {
            bitmap.recycle();
        }

        return newBitmap;
    }

    public static int calculateSensorRotation(float xForce, float yForce) {
        // One axis reading above 6 in magnitude while the other stays below 4 picks an
        // orientation. For example, x=9.5, y=0.3 gives 270 and x=1, y=-9 gives 180; mixed readings
        // return -1.
        if (Math.abs(xForce) > 6 && Math.abs(yForce) < 4) {
            if (xForce > 6) {
                return 270;
            } else
                return 90;
        } else if (Math.abs(yForce) > 6 && Math.abs(xForce) < 4) {
            if (yForce > 6) {
                return 0;
            } else
                return 180;
        }
        return -1;
    }

    public static int calculateCameraPreviewOrientation(Activity activity, int currentCameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(currentCameraId, info);
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        int result; // 这里就是计算后的结果
        // Example for a back camera: sensor 90 with display 0 gives 90. For a front camera, sensor
        // 270 with display 90 gives (270+90)%360=0, and negating mod 360 keeps 0.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;
        } else { // back-facing
            result = (info.orientation - degrees + 360) % 360;
        }
        return result;
    }

    public static boolean checkCameraHardware(Context context) {
        // The feature name is produced at runtime by StringFog.decrypt, and the method returns the
        // package manager's answer for it.
        if (context.getPackageManager().hasSystemFeature(StringFog.decrypt("OxsLPgYHPlsHLRsKLRQdKUcNOxgKPgg="))) {
            // this device has a camera
            return true;
        } else {
            // no camera on this device
            return false;
        }
    }
}
