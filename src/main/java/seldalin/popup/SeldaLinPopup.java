package seldalin.popup;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import b.v.Q;

import com.app.base.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Main SeldaLin Popup Layout Class
 */
public class SeldaLinPopup extends FrameLayout implements View.OnHoverListener, View.OnClickListener {

    /**
     * Hover preview popup anchored to a view. init() must run before show(), positionPopup or
     * setSeldaLinPopupEventListener, since it inflates the views and creates both rects.
     */
    public ImageView imageView;
    public LinearLayout buttonLayout;
    public ImageView shareButton;
    public ImageView deleteButton;
    public PopupListener listener;

    public View anchorView;
    public FrameLayout layout;
    /**
     * show() does nothing while this is false; init() sets it true once the views exist.
     */
    public boolean ready = false;
    public boolean hovering = false;
    /**
     * Set by show() and cleared by hide() or a failed load; show() ignores calls while it is set.
     */
    public boolean busy = false;

    /**
     * Both rects hold window coordinates, so they can be compared directly.
     */
    public Rect anchorRect;    // air view item rect
    public Rect parentRect;    // this view's rect
    public int margin;
    public int imageSize;      // Image size
    public int imageWidth;     // Resized width
    public int imageHeight;    // Resized height

    public SeldaLinPopup(Context context) {
        super(context);
    }

    public static void positionPopupFor(SeldaLinPopup popup) {
        popup.positionPopup();
    }

    public static void resizeImageFor(SeldaLinPopup popup, int width, int height) {
        popup.resize(width, height);
    }

    /**
     * Returns the value just set.
     */
    public static boolean setBusyFor(SeldaLinPopup popup, boolean busy) {
        popup.busy = busy;
        return busy;
    }

    public static ImageView imageViewOf(SeldaLinPopup popup) {
        return popup.imageView;
    }

    public static FrameLayout layoutOf(SeldaLinPopup popup) {
        return popup.layout;
    }

    /**
     * LiveMessage_ names load from app assets, paths containing .gif load as animated GIFs, and
     * everything else loads as a bitmap that SeldaLinImageTarget sizes after decoding.
     */
    private void setImagePath(String path) {

        // Reset on every call, since the last branch may have switched to the gallery size for an
        // earlier path.
        this.imageSize = getResources().getDimensionPixelSize(R.dimen.air_view_collection_size);

        // Checked before the .gif test, so an asset name containing .gif still loads from assets.
        if (path.startsWith("LiveMessage_")) {
            resize(imageSize, imageSize);
            // Application context ties the request to the app lifecycle, not to the hosting
            // activity.
            Glide.with(getContext().getApplicationContext())
                    .asBitmap()
                    .load(Uri.parse("file:///android_asset/" + path))
                    .thumbnail(0.1f)
                    .apply(new RequestOptions()
                            .override(imageSize, imageSize)
                            .diskCacheStrategy(DiskCacheStrategy.DATA))
                    .listener(new BitmapLoadListener(this))
                    .into(imageView);

        } else if (path.contains(".gif")) {
            // Matches .gif anywhere in the path, not only as the extension.
            resize(imageSize, imageSize);
            Glide.with(getContext().getApplicationContext())
                    .asGif()
                    .load(Uri.fromFile(new File(path)))
                    .thumbnail(0.1f)
                    .apply(new RequestOptions()
                            .override(imageSize, imageSize)
                            .diskCacheStrategy(DiskCacheStrategy.DATA))
                    .listener(new GifLoadListener(this))
                    .into(imageView);

        } else {
            // Change size
            if (!path.endsWith(".mp4")) {
                // .mp4 paths keep the collection size; other files use the gallery size.
                imageSize = getResources().getDimensionPixelSize(R.dimen.air_view_gallery_size);
            }

            Glide.with(getContext().getApplicationContext())
                    .asBitmap()
                    .load(path)
                    .thumbnail(0.1f)
                    .apply(new RequestOptions()
                            .override(imageSize, imageSize))
                    .into(new SeldaLinImageTarget(this, imageView));
        }
    }

    /**
     * Tolerates a layout without a share button.
     */
    private void setShareButtonVisibility(int visibility) {
        if (this.shareButton != null) {
            this.shareButton.setVisibility(visibility);
        }
    }

    /**
     * SeldaLin Layout position calculation
     */
    public final void positionPopup() {

        // Subtracting this view's window position turns window coordinates into the local X and Y
        // used by setX and setY; e.g. anchor left 400 with popup at window x 100 gives popupX 300.
        int[] popupPos = new int[2];                        // SeldaLinPopup Current position
        this.getLocationInWindow(popupPos);

        // X Position
        float popupX;
        // E.g. anchor left 400 and imageWidth 300 with parent right 1080: 700 < 1080, so the left
        // edges align.
        if (anchorRect.left + imageWidth < parentRect.right) {
            // Align the layout's left edge with the anchor's left edge.
            popupX = anchorRect.left - popupPos[0];
        } else {
            // Otherwise align the layout's right edge with the anchor's right edge.
            popupX = anchorRect.right - imageWidth - popupPos[0];
        }

        // Y Position
        float popupY;
        if (anchorRect.top - imageHeight > parentRect.top + margin) {
            // Enough space above the anchor: place the layout above it.
            popupY = anchorRect.top - imageHeight + margin - parentRect.top;
        } else if (anchorRect.bottom + imageHeight > parentRect.bottom - margin) {
            // Not enough space below either: place it at the top with the margin.
            popupY = parentRect.top + margin;
        } else {
            // Place the layout below the anchor.
            popupY = anchorRect.bottom - margin - parentRect.top;
        }

        // Keep the layout within the screen
        Point screenSize = Q.a(getContext());
        // Clamp into [margin, screen height - margin - imageHeight], with extra layout padding
        // when clamping at the bottom.
        if (popupY < margin) {
            popupY = margin;
        } else if (popupY + imageHeight > screenSize.y - margin) {
            popupY = screenSize.y - (margin + imageHeight + getResources().getDimensionPixelSize(R.dimen.live_drawing_layout_padding));
        }

        this.layout.setX(popupX);
        this.layout.setY(popupY);

        // Fade in
        ValueAnimator va = new ValueAnimator();
        va.setFloatValues(0F, 1F);
        // Alpha goes from 0 to 1 over 300 ms.
        va.setDuration(300);
        va.start();
        va.addUpdateListener(animation -> layout.setAlpha((Float) animation.getAnimatedValue()));
        va.addListener(new AnimatorVisibilityListener(this));
    }

    /**
     * Scales the longer side to imageSize and keeps the aspect ratio; e.g. 400x200 with imageSize
     * 200 gives ratio 0.5, so 200x100. Float math means a 0x0 source gives 0x0 instead of
     * throwing.
     */
    public final void resize(int sourceWidth, int sourceHeight) {

        int resizeSource = (sourceWidth > sourceHeight) ? sourceWidth : sourceHeight;
        float resizeRatio = (float) imageSize / (float) resizeSource;

        this.imageWidth = (int) (sourceWidth * resizeRatio);
        this.imageHeight = (int) (sourceHeight * resizeRatio);

        // imageView must sit directly in a FrameLayout, or this cast throws.
        FrameLayout.LayoutParams paramsImage = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        paramsImage.width = imageWidth;
        paramsImage.height = imageHeight;
        imageView.setLayoutParams(paramsImage);
    }

    public void show(View anchorView, String imagePath, int mode) {

        /* ignore while not ready or busy */
        if (!ready || busy) {
            return;
        }
        removeCallbacks(hideTask);
        // Set before the null checks, so it must be cleared again on every early return.
        busy = true;

        if (anchorView == null || imagePath == null) {
            busy = false;
            return;
        }
        this.anchorView = anchorView;

        /* show tools visibility */
        if (mode == 0) {
            buttonLayout.setVisibility(View.INVISIBLE);
        } else {
            if (mode == 1) {
                shareButton.setVisibility(View.INVISIBLE);
            } else {
                if (imagePath.startsWith("LiveMessage_")) {
                    setShareButtonVisibility(View.INVISIBLE);
                } else {
                    setShareButtonVisibility(View.VISIBLE);
                }
            }
            buttonLayout.setVisibility(View.VISIBLE);
        }

        /* get SeldaLin rect */
        int[] anchorPos = new int[2];                       // Anchor Current position
        // Window coordinates, to match parentRect and the position read in positionPopup.
        this.anchorView.getLocationInWindow(anchorPos);     // Position in window coordinates
        this.anchorRect.set(anchorPos[0], anchorPos[1], anchorPos[0] + this.anchorView.getWidth(), anchorPos[1] + this.anchorView.getHeight());

        /* get parent rect */
        int[] parentPos = new int[2];                       // Parent View Current position
        this.getLocationInWindow(parentPos);
        this.parentRect.set(parentPos[0], parentPos[1], parentPos[0] + this.getWidth(), parentPos[1] + this.getHeight());

        /* get margin size */
        this.margin = getResources().getDimensionPixelSize(R.dimen.air_view_margin);

        // Runs last, because the load callbacks position the popup using anchorRect, parentRect
        // and margin set above.
        setImagePath(imagePath);
    }

    /**
     * Hides the popup after a short delay
     */
    public void hideLater() {
        // Hides after 500 ms on this view's handler; show() cancels it.
        getHandler().postDelayed(hideTask, 500);

    }

    /**
     * The delayed hide leaves the popup up while the pointer is on it or one of its buttons.
     */
    private final Runnable hideTask = () -> {
        if (!layout.isHovered() && !shareButton.isHovered() && !deleteButton.isHovered()) {
            hide();
        }
    };

    public final void hide() {
        this.layout.setVisibility(View.INVISIBLE);
        // Clearing busy lets the next show() through.
        this.busy = false;
    }

    public void init() {

        LayoutInflater.from(getContext()).inflate(R.layout.air_view_popup_layout, this);
        this.layout = this.findViewById(R.id.air_view_layout);
        this.imageView = this.findViewById(R.id.air_view_image);
        this.buttonLayout = this.findViewById(R.id.air_view_button_layout);
        this.shareButton = this.findViewById(R.id.air_view_share);
        this.deleteButton = this.findViewById(R.id.air_view_delete);

        this.ready = true;
        this.anchorRect = new Rect();
        this.parentRect = new Rect();
        this.layout.setVisibility(View.INVISIBLE);
    }

    public boolean isHovering() {
        return hovering;
    }

    public View getContentView() {
        return this.layout;
    }

    @Override
    public boolean isShown() {
        // Reports the inner layout's visibility, not this frame's.
        return this.layout.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onClick(View v) {
        // Hides first, so any click closes the popup even when no listener is set.
        hide();
        if (v.getId() == layout.getId()) {
            if (this.listener != null) {
                this.listener.onOpen(anchorView);
            }
        } else if (v.getId() == shareButton.getId()) {
            if (this.listener != null) {
                this.listener.onShare(anchorView);
            }
        } else if (v.getId() == deleteButton.getId()) {
            if (this.listener != null) {
                this.listener.onDelete(anchorView);
            }
        }
    }


    @Override
    public boolean onHover(View v, MotionEvent event) {

        // Track whether the pointer is over the popup; hide it once the pointer leaves.
        if (event.getAction() == MotionEvent.ACTION_HOVER_ENTER || event.getAction() == MotionEvent.ACTION_HOVER_MOVE) {
            hovering = true;
        } else if (event.getAction() == MotionEvent.ACTION_HOVER_EXIT) {
            // Hide is delayed, not immediate; false leaves the event unconsumed.
            hideLater();
            hovering = false;
        }
        return false;
    }

    public void setSeldaLinPopupEventListener(PopupListener listener) {
        // Dereferences the layout and buttons, so init() must have run.
        this.listener = listener;

        // Event Listener for layout
        this.layout.setOnHoverListener(this);
        this.shareButton.setOnHoverListener(this);
        this.deleteButton.setOnHoverListener(this);

        this.layout.setOnClickListener(this);
        this.shareButton.setOnClickListener(this);
        this.deleteButton.setOnClickListener(this);
    }

    public interface PopupListener {
        void onOpen(View anchor);

        void onShare(View anchor);

        void onDelete(View anchor);

    }

}
