package com.taltevo.android.sdk.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.core.utils.FileProviderUtil;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.support.audio.PlayVoice;

import java.io.File;

/**
 * The chat input bar: a text field with send button, a voice mode (hold to talk, release to send
 * the recording), a smiley panel and an "others" panel to take a photo (request 1001) or pick
 * pictures (request 1002). Subclasses send: sendText() for the typed text, sendRecord() for a
 * recording.
 */
public abstract class ZLInputView extends LinearLayout {

    public static final int REQUEST_CODE_CAMERA = 1001;
    public static final int REQUEST_CODE_ALBUM = 1002;

    /** Text mode, with the keyboard. */
    public static final int INPUT_FLAG_TEXT = 1;
    /** Text mode after a send: the field is empty, the keyboard stays. */
    public static final int INPUT_FLAG_SENT = 2;
    /** Voice mode. */
    public static final int INPUT_FLAG_VOICE = 3;

    private static final String[] SMILEYS = {"\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0A", "\uD83D\uDE0D",
            "\uD83D\uDE0E", "\uD83D\uDE22", "\uD83D\uDE21", "\uD83D\uDC4D", "\uD83D\uDC4F", "\uD83D\uDE4F",
            "\u2764\uFE0F", "\uD83C\uDF39"};

    public EditText mEtContent;
    public ConversationAttachView mConversationAttachView;

    private Activity mActivity;
    private PlayVoice mPlayVoice;
    private TextView mBtnVoice;
    private Button mBtnRecord;
    private TextView mBtnSend;
    private TextView mBtnOthers;
    private GridLayout mSmileyPanel;
    private int mMaxImageCount = 9;
    private int mInputFlag = INPUT_FLAG_TEXT;

    private MediaRecorder mRecorder;
    private File mRecordFile;
    private long mRecordStart;

    public ZLInputView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        buildViews();
    }

    public abstract void sendText();

    public abstract void sendRecord(String filePath, int playTime);

    /**
     * Connects the bar to its screen. The list is the message list above it (a tap on it closes
     * the panels); playVoice is stopped when a recording starts. The flags are kept for the
     * screen's own options and change nothing here.
     */
    public void init(Activity activity, View listView, PlayVoice playVoice, boolean hideVoice, boolean hideSmiley, boolean showOthers) {
        mActivity = activity;
        mPlayVoice = playVoice;
        mBtnVoice.setVisibility(hideVoice ? GONE : VISIBLE);
        mConversationAttachView.mActivity = activity;
        mBtnOthers.setVisibility(showOthers ? VISIBLE : GONE);
    }

    private void buildViews() {
        Context context = getContext();
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(6);
        bar.setPadding(padding, padding, padding, padding);

        mBtnVoice = newButton("\uD83C\uDFA4");
        mBtnVoice.setOnClickListener(v -> setInputFlag(mInputFlag == INPUT_FLAG_VOICE ? INPUT_FLAG_TEXT : INPUT_FLAG_VOICE));
        bar.addView(mBtnVoice);

        mEtContent = new EditText(context);
        mEtContent.setMaxLines(4);
        mEtContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSendButton();
            }
        });
        mEtContent.setOnClickListener(v -> {
            isShowSmileyPicker(false);
            isShowOthers(false);
        });
        bar.addView(mEtContent, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        mBtnRecord = new Button(context);
        mBtnRecord.setText(R.string.dialog_voice_cancel);
        mBtnRecord.setVisibility(GONE);
        mBtnRecord.setOnTouchListener((v, event) -> onRecordTouch(event));
        bar.addView(mBtnRecord, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView btnSmiley = newButton("\uD83D\uDE0A");
        btnSmiley.setOnClickListener(v -> {
            boolean show = mSmileyPanel.getVisibility() != VISIBLE;
            isShowOthers(false);
            isShowSmileyPicker(show);
            if (show) {
                SmileyUtils.hideSoftInput(getContext(), mEtContent);
            }
        });
        bar.addView(btnSmiley);

        mBtnOthers = newButton("+");
        mBtnOthers.setOnClickListener(v -> {
            boolean show = mConversationAttachView.getVisibility() != VISIBLE;
            isShowSmileyPicker(false);
            isShowOthers(show);
            if (show) {
                SmileyUtils.hideSoftInput(getContext(), mEtContent);
            }
        });
        bar.addView(mBtnOthers);

        mBtnSend = newButton(context.getString(R.string.button_confirm));
        mBtnSend.setOnClickListener(v -> sendText());
        bar.addView(mBtnSend);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mSmileyPanel = new GridLayout(context);
        mSmileyPanel.setColumnCount(6);
        for (String smiley : SMILEYS) {
            TextView cell = newButton(smiley);
            cell.setOnClickListener(v -> {
                int start = Math.max(0, mEtContent.getSelectionStart());
                mEtContent.getText().insert(start, smiley);
            });
            mSmileyPanel.addView(cell);
        }
        mSmileyPanel.setVisibility(GONE);
        addView(mSmileyPanel);

        mConversationAttachView = new ConversationAttachView(context, this);
        mConversationAttachView.setVisibility(GONE);
        addView(mConversationAttachView);
        updateSendButton();
    }

    private TextView newButton(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        button.setPadding(dp(8), dp(8), dp(8), dp(8));
        return button;
    }

    private void updateSendButton() {
        boolean hasText = mEtContent.getText() != null && mEtContent.getText().length() > 0;
        mBtnSend.setVisibility(hasText && mInputFlag != INPUT_FLAG_VOICE ? VISIBLE : GONE);
    }

    private boolean onRecordTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                return true;
            case MotionEvent.ACTION_UP:
                stopRecord(true);
                return true;
            case MotionEvent.ACTION_CANCEL:
                stopRecord(false);
                return true;
            default:
                return true;
        }
    }

    private void startRecord() {
        if (mPlayVoice != null) {
            mPlayVoice.quit();
        }
        mRecordFile = new File(getContext().getCacheDir(), "record_" + System.currentTimeMillis() + ".amr");
        try {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mRecordFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
            mRecordStart = SystemClock.elapsedRealtime();
        } catch (Exception e) {
            mRecorder = null;
        }
    }

    /** Sends recordings of one second or more. */
    private void stopRecord(boolean send) {
        if (mRecorder == null) {
            return;
        }
        int seconds = (int) ((SystemClock.elapsedRealtime() - mRecordStart) / 1000);
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            send = false;
        }
        mRecorder.release();
        mRecorder = null;
        if (send && seconds >= 1) {
            sendRecord(mRecordFile.getAbsolutePath(), seconds);
        }
    }

    public void setMaxImageCount(int maxImageCount) {
        mMaxImageCount = maxImageCount;
    }


    /** {@link #INPUT_FLAG_TEXT}, {@link #INPUT_FLAG_SENT} or {@link #INPUT_FLAG_VOICE}. */
    public void setInputFlag(int inputFlag) {
        mInputFlag = inputFlag;
        boolean voice = inputFlag == INPUT_FLAG_VOICE;
        mEtContent.setVisibility(voice ? GONE : VISIBLE);
        mBtnRecord.setVisibility(voice ? VISIBLE : GONE);
        mBtnVoice.setText(voice ? "\u2328" : "\uD83C\uDFA4");
        if (voice) {
            SmileyUtils.hideSoftInput(getContext(), mEtContent);
            isShowSmileyPicker(false);
            isShowOthers(false);
        }
        updateSendButton();
    }

    public void setTextContent(String text) {
        mEtContent.setText(text);
        if (text != null) {
            mEtContent.setSelection(text.length());
        }
    }

    public String getTextContent() {
        return mEtContent.getText() == null ? "" : mEtContent.getText().toString();
    }

    public void setEditHintText(String hint) {
        mEtContent.setHint(hint);
    }

    /** Text mode with the keyboard on the field. */
    public void setFocus() {
        if (mInputFlag == INPUT_FLAG_VOICE) {
            setInputFlag(INPUT_FLAG_TEXT);
        }
        SmileyUtils.showKeyBoard(getContext(), mEtContent);
    }

    public void isShowOthers(boolean show) {
        mConversationAttachView.setVisibility(show ? VISIBLE : GONE);
    }

    public void isShowSmileyPicker(boolean show) {
        mSmileyPanel.setVisibility(show ? VISIBLE : GONE);
    }

    /** Back to plain text input: panels closed, text mode. */
    public void inputRevert() {
        isShowOthers(false);
        isShowSmileyPicker(false);
        if (mInputFlag == INPUT_FLAG_VOICE) {
            setInputFlag(INPUT_FLAG_TEXT);
        }
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * The "others" panel: take a photo (the picture goes to getCameraPicturePath()) or pick
     * pictures; the results come back to the screen's onActivityResult.
     */
    public static class ConversationAttachView extends LinearLayout {

        private Activity mActivity;
        private String mCameraPicturePath;

        ConversationAttachView(Context context, ZLInputView inputView) {
            super(context);
            setOrientation(HORIZONTAL);
            TextView camera = inputView.newButton("\uD83D\uDCF7");
            camera.setOnClickListener(v -> takePicture());
            addView(camera, new LayoutParams(0, inputView.dp(72), 1));
            TextView album = inputView.newButton("\uD83D\uDDBC");
            album.setOnClickListener(v -> pickPictures());
            addView(album, new LayoutParams(0, inputView.dp(72), 1));
        }

        public String getCameraPicturePath() {
            return mCameraPicturePath;
        }

        private void takePicture() {
            if (mActivity == null) {
                return;
            }
            File dir = getContext().getExternalCacheDir() != null ? getContext().getExternalCacheDir() : getContext().getCacheDir();
            File file = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
            mCameraPicturePath = file.getAbsolutePath();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtil.fromFile(getContext(), file));
            mActivity.startActivityForResult(intent, REQUEST_CODE_CAMERA);
        }

        private void pickPictures() {
            if (mActivity == null) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            mActivity.startActivityForResult(intent, REQUEST_CODE_ALBUM);
        }
    }
}
