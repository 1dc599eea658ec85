package app.onboarding;

import com.gartenex.livemessage.R;

/**
 * Generated holder: the id resource ids that this package's code reads, from the generated R.
 */
public final class IdRes {
    public static final int ivAvatar = R.id.ivAvatar;
    public static final int ivBackground = R.id.ivBackground;
    public static final int ivPhoto = R.id.ivPhoto;
    public static final int rvMessages = R.id.rvMessages;
    public static final int tvContent = R.id.tvContent;
    public static final int tvGetStarted = R.id.tvGetStarted;
    public static final int tvTimeStamp = R.id.tvTimeStamp;
    public static final int vVideo = R.id.vVideo;
}
