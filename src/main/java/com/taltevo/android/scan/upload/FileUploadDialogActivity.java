package com.taltevo.android.scan.upload;

/** The file upload screen as a dialog over a web page (the JS bridge's file picking). */
public class FileUploadDialogActivity extends FileUploadBaseActivity {
}
