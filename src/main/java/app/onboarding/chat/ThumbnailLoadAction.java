/*
 * Wraps a thumbnail load as a no-argument function. Calling it asks
 * OnboardingActivity.loadThumbnail to fill the given ImageView from the video URI. Of the
 * constructor arguments, it keeps only the host, the image view and the URI.
 */
package app.onboarding.chat;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.VideoView;

import app.onboarding.peek.PeekPopup;
import com.gartenex.livemessage.onboarding.view.OnboardingActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Loads the video thumbnail into the image view
 */
public final class ThumbnailLoadAction extends Lambda implements Function0 {
    public final PeekAnimationListener host;
    public final ImageView imageView;
    public final Uri videoUri;

    public ThumbnailLoadAction(PeekAnimationListener host, ImageView imageView, Uri videoUri, VideoView videoView, PeekPopup peekHelper) {
        super(0);
        this.host = host;
        this.imageView = imageView;
        this.videoUri = videoUri;
    }

    @Override
    public Object invoke() {
        // The activity is taken from the host listener at call time, and the image view is checked
        // for null before the static loader is called.
        OnboardingActivity activity = this.host.activity;
        ImageView imageView = this.imageView;
        Intrinsics.checkExpressionValueIsNotNull(imageView, "imageView");
        OnboardingActivity.loadThumbnail(activity, imageView, this.videoUri);
        return kotlin.Unit.INSTANCE;
    }

}
