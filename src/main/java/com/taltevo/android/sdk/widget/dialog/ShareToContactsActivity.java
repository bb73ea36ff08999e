package com.taltevo.android.sdk.widget.dialog;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Share-to-contacts screen. Its class name is the result key under which the contact pickers
 * hand back the chosen contacts (an ArrayList extra); no code of the app opens it.
 */
public class ShareToContactsActivity extends AppCompatActivity {
}
