package app.onboarding.chat;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.VideoView;

import app.onboarding.peek.PeekPopup;
import com.gartenex.livemessage.onboarding.view.OnboardingActivity;
import h.b.a.a_2;
import h.b.b.i_2;
import h.b.b.j_2;

/**
 * Loads the video thumbnail into the image view
 */
public final class ThumbnailLoadAction extends j_2 implements a_2 {
    public final PeekAnimationListener host;
    public final ImageView imageView;
    public final Uri videoUri;

    public ThumbnailLoadAction(PeekAnimationListener host, ImageView imageView, Uri videoUri, VideoView videoView, PeekPopup peekHelper) {
        super(0);
        this.host = host;
        this.imageView = imageView;
        this.videoUri = videoUri;
    }

    /**
     * Runs when invoked, not at construction. The image view and URI are captured here, and the
     * activity is read from the host at call time.
     */
    @Override
    public Object a() {
        OnboardingActivity activity = this.host.activity;
        ImageView imageView = this.imageView;
        i_2.a(imageView, "imageView");
        OnboardingActivity.loadThumbnail(activity, imageView, this.videoUri);
        return h.j_2.a;
    }

}
