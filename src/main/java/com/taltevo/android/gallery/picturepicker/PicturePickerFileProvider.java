package com.taltevo.android.gallery.picturepicker;

import androidx.core.content.FileProvider;

/**
 * Lends the camera app the file PicturePicker wants the photo in (res/xml/gallery_file_paths.xml).
 */
public class PicturePickerFileProvider extends FileProvider {
    public static final String AUTHORITY = "com.taltevo.android.picturepicker.fileprovider";
}
