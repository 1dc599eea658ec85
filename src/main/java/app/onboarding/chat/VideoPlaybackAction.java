/*
 * Starts the onboarding video in the given VideoView and wires up its playback listeners. The
 * fields are the shared state those listeners read: FirstFrameListener hides the thumbnail, and
 * CompletionListener uses the peek popup.
 */
package app.onboarding.chat;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.VideoView;

import app.onboarding.peek.PeekPopup;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Starts the video playback and registers its listeners
 */
public final class VideoPlaybackAction extends Lambda implements Function0 {
    public final ImageView thumbnail;
    public final Uri videoUri;
    public final VideoView videoView;
    public final PeekPopup peekHelper;

    public VideoPlaybackAction(PeekAnimationListener host, ImageView imageView, Uri videoUri, VideoView videoView, PeekPopup peekPopup) {
        super(0);
        this.thumbnail = imageView;
        this.videoUri = videoUri;
        this.videoView = videoView;
        this.peekHelper = peekPopup;
    }

    @Override
    public Object invoke() {
        // The listeners are set after start(). VideoView prepares asynchronously, so they are in
        // place before its prepared and completion callbacks arrive.
        this.videoView.setVideoURI(this.videoUri);
        this.videoView.start();
        this.videoView.setOnPreparedListener(new PreparedListener(this));
        this.videoView.setOnCompletionListener(new CompletionListener(this));
        return kotlin.Unit.INSTANCE;
    }
}
