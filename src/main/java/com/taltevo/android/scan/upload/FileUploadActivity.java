package com.taltevo.android.scan.upload;

/** The file upload screen as a page of its own (a form's attachments). */
public class FileUploadActivity extends FileUploadBaseActivity {
}
