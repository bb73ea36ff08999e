package com.taltevo.android.support.audio;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Plays the voice messages of a conversation, one at a time: voice files are fetched into the
 * voice folder ahead of time, a tap plays one (a second tap on it stops it), the icon of the
 * message playing is animated, and the sound goes to the earpiece while the phone is held to the ear.
 */
public class PlayVoice {

    public interface OnPlayListener {
        void onPlayCompleted(String url);
    }

    private final Context mContext;
    private final File mCacheDir;
    private final AudioManager mAudioManager;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mLoader = Executors.newSingleThreadExecutor();
    private final Set<String> mLoading = new HashSet<>();

    private MediaPlayer mPlayer;
    private String mPlayingUrl;
    private ImageView mPlayingView;

    public PlayVoice(Context context, String cacheDir) {
        mContext = context.getApplicationContext();
        mCacheDir = new File(cacheDir);
        mCacheDir.mkdirs();
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
    }

    File cacheFileOf(String url) {
        return new File(mCacheDir, Integer.toHexString(url.hashCode()) + ".voice");
    }

    /** Fetches the voice file into the cache in the background (nothing when it is there or local). */
    public void prepareLoad(final String url) {
        if (url == null || !url.startsWith("http") || cacheFileOf(url).exists()) {
            return;
        }
        synchronized (mLoading) {
            if (!mLoading.add(url)) {
                return;
            }
        }
        mLoader.execute(() -> {
            File target = cacheFileOf(url);
            File part = new File(target.getPath() + ".part");
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    connection.disconnect();
                }
                part.renameTo(target);
            } catch (IOException e) {
                part.delete();
            } finally {
                synchronized (mLoading) {
                    mLoading.remove(url);
                }
            }
        });
    }

    /**
     * Plays the voice (the cached file, else the url itself); the same voice again stops it.
     *
     * @param animView  the message's voice icon, animated while it plays
     * @param stopView  the icon to put back when it stops (usually the same)
     * @param direction 0 for the user's own message, 1 for one received (the icon's side)
     */
    public void play(final String url, ImageView animView, final ImageView stopView, int direction,
                     final OnPlayListener listener) {
        boolean same = url != null && url.equals(mPlayingUrl);
        stop();
        if (url == null || same) {
            return;
        }
        File cached = cacheFileOf(url);
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(cached.exists() ? cached.getAbsolutePath() : url);
            player.setAudioStreamType(mAudioManager != null && mAudioManager.getMode() == AudioManager.MODE_IN_COMMUNICATION
                    ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC);
            player.setOnCompletionListener(mp -> {
                stop();
                if (listener != null) {
                    listener.onPlayCompleted(url);
                }
            });
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            player.release();
            return;
        }
        mPlayer = player;
        mPlayingUrl = url;
        mPlayingView = stopView != null ? stopView : animView;
        animate(animView, true);
        if (!cached.exists()) {
            prepareLoad(url);
        }
    }

    private void animate(ImageView view, boolean run) {
        if (view == null) {
            return;
        }
        view.setSelected(run);
        Drawable drawable = view.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable) drawable;
            if (run) {
                animation.start();
            } else {
                animation.stop();
                animation.selectDrawable(0);
            }
        }
    }

    private void stop() {
        if (mPlayer != null) {
            try {
                mPlayer.stop();
            } catch (IllegalStateException ignored) {
                // not started yet
            }
            mPlayer.release();
            mPlayer = null;
        }
        final ImageView view = mPlayingView;
        mMainHandler.post(() -> animate(view, false));
        mPlayingView = null;
        mPlayingUrl = null;
    }

    /** Stops what plays and puts the sound back on the speaker (leaving the conversation). */
    public void quit() {
        stop();
        if (mAudioManager != null) {
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
            mAudioManager.setSpeakerphoneOn(true);
        }
    }

    public void raiseVolume() {
        adjustVolume(AudioManager.ADJUST_RAISE);
    }

    public void lowerVolume() {
        adjustVolume(AudioManager.ADJUST_LOWER);
    }

    private void adjustVolume(int direction) {
        if (mAudioManager != null) {
            int stream = mAudioManager.getMode() == AudioManager.MODE_IN_COMMUNICATION
                    ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC;
            mAudioManager.adjustStreamVolume(stream, direction, AudioManager.FLAG_SHOW_UI);
        }
    }

    /**
     * From the proximity sensor: near (less than its range) plays through the earpiece, far
     * through the speaker.
     */
    public void setAudioMode(Sensor proximity, float distance) {
        if (mAudioManager == null || proximity == null) {
            return;
        }
        boolean near = distance < proximity.getMaximumRange();
        mAudioManager.setMode(near ? AudioManager.MODE_IN_COMMUNICATION : AudioManager.MODE_NORMAL);
        mAudioManager.setSpeakerphoneOn(!near);
    }
}
