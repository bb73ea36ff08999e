package com.taltevo.android.scan.upload;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The file picking and uploading screen (owned by the scan/upload part). Written by the browser part only
 * as the class its caller opens; the owner's screen replaces it.
 */
public class FileUploadDialogActivity extends AppCompatActivity {
}
