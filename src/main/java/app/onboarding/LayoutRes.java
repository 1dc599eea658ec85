package app.onboarding;

import com.gartenex.livemessage.R;

/**
 * Generated holder: the layout resource ids that this package's code reads, from the generated R.
 */
public final class LayoutRes {
    public static final int item_incoming_image_message = R.layout.item_incoming_image_message;
    public static final int item_incoming_text_message = R.layout.item_incoming_text_message;
    public static final int item_onboarding_footer = R.layout.item_onboarding_footer;
    public static final int item_outcoming_image_message = R.layout.item_outcoming_image_message;
    public static final int item_outcoming_text_message = R.layout.item_outcoming_text_message;
    public static final int item_outgoing_video_message = R.layout.item_outgoing_video_message;
    public static final int peek_demo = R.layout.peek_demo;
}
