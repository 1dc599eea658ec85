/*
 * VideoView that plays a file on a loop, toggles playback on click and loads a background image on
 * a background thread. play resets the playbackPosition counter, installs the completion and click
 * listeners, points the view at the file, starts the image load, and starts playback. The static
 * getLoopCount and setLoopCount read and write that counter for code that holds the view.
 */
package com.gartenex.livemessage.common.widget;

import android.content.Context;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.VideoView;

import app.paging.LoopCompletionListener;
import app.paging.PlayToggleClickListener;
import app.paging.ThumbnailLoaderRunnable;

import kotlin.jvm.internal.Intrinsics;

public final class MP4PlayerView extends VideoView {
    /**
     * Set to 0 by play before each new file. Read and written only through the static accessors or
     * directly.
     */
    public int playbackPosition;

    public MP4PlayerView(final Context context) {
        super(context);

        // The check runs after super, because the superclass constructor must come first in Java.
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
    }

    public MP4PlayerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        if (attrs == null) {
            Intrinsics.checkParameterIsNotNull(attrs, "attrs");
            throw null;
        }
    }

    public MP4PlayerView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        if (attrs == null) {
            Intrinsics.checkParameterIsNotNull(attrs, "attrs");
            throw null;
        }
    }


    public final void play(final String fileName) {
        if (fileName == null) {
            Intrinsics.checkParameterIsNotNull(fileName, "fileName");
            throw null;
        }
        // Reset before the listeners are installed, so a new file starts its count from 0.
        playbackPosition = 0;
        setOnCompletionListener(new LoopCompletionListener(this));
        setOnClickListener(new PlayToggleClickListener(this));
        setVideoPath(fileName);
        setBackground(fileName);
        // Puts the video surface above the window so the video draws over other content.
        setZOrderOnTop(true);
        // setAudioFocusRequest exists only from API 26, hence the version check. AUDIOFOCUS_NONE
        // keeps playback from requesting audio focus, so other apps' audio is not interrupted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
        }
        requestFocus();
        start();
    }

    public static final int getLoopCount(final MP4PlayerView view) {
        return view.playbackPosition;
    }

    public static final void setLoopCount(final MP4PlayerView view, final int position) {
        view.playbackPosition = position;
    }

    private final void setBackground(final String fileName) {
        // AsyncTask.execute runs the loader on the shared serial background executor, keeping
        // image loading off the main thread.
        AsyncTask.execute(new ThumbnailLoaderRunnable(this, fileName));
    }
}
