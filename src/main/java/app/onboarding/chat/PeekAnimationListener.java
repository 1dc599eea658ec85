/*
 * When a preceding view animation ends, builds a cancelable peek popup from the peek_demo layout
 * and wires three actions (dismiss, peek, pop) around its video view, background image and the
 * bundled onboarding video. It runs the dismiss action once and shows the layout. It then puts a
 * blurred, darkened snapshot of the content view behind it and scales and fades the peek in with
 * an overshoot. The popup's peekView, peekLayout, contentView and dragHelper are read after the
 * PeekPopup constructor returns, and any that is still null throws. The start and repeat callbacks
 * only check their argument.
 */
package app.onboarding.chat;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.gartenex.livemessage.onboarding.view.OnboardingActivity;

import app.onboarding.IdRes;
import app.onboarding.LayoutRes;
import app.onboarding.ResourceIds;
import app.onboarding.peek.PeekAnimationEndListener;
import app.onboarding.peek.PeekLayoutConfig;
import app.onboarding.peek.PeekPopup;

import kotlin.jvm.internal.Intrinsics;

public final class PeekAnimationListener implements Animation.AnimationListener {
    public final OnboardingActivity activity;

    public PeekAnimationListener(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation anim) {
        if (anim == null) {
            Intrinsics.checkParameterIsNotNull(anim, "anim");
            throw null;
        }
        // The builder carries the popup settings; layoutId must be set before PeekPopup is
        // constructed, which the check below enforces.
        PeekPopup.Builder builder = new PeekPopup.Builder(activity);
        builder.cancelable = true;
        builder.layoutId = LayoutRes.peek_demo;
        if (builder.layoutId == -1) {
            throw new IllegalArgumentException("No peekLayoutId specified.");
        }
        final PeekPopup peekPopup = new PeekPopup(builder, null);
        View peekView = peekPopup.peekView;
        if (peekView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("peekView");
            throw null;
        }

        FrameLayout peekFrame = (FrameLayout) peekView;
        final VideoView vVideo = peekFrame.findViewById(IdRes.vVideo);
        final ImageView ivBackground = peekFrame.findViewById(IdRes.ivBackground);
        final Uri mp4Uri = Uri.parse(new StringBuilder("android.resource://").append(activity.getPackageName())
                .append("/").append(ResourceIds.live_message_onboarding).toString());
        Intrinsics.checkExpressionValueIsNotNull(mp4Uri, "Uri.parse(path)");

        // All three actions get this listener, the same two views, the video Uri and the popup, so
        // they act on shared state rather than each locating its own views.
        peekPopup.onDismiss = new ThumbnailLoadAction(this, ivBackground, mp4Uri, vVideo, peekPopup);
        peekPopup.onPeek = new VideoPlaybackAction(this, ivBackground, mp4Uri, vVideo, peekPopup);
        peekPopup.onPop = new MessagesLoadAction(this, ivBackground, mp4Uri, vVideo, peekPopup);

        // The dismiss action is run once here, before the layout is made visible.
        kotlin.jvm.functions.Function0<kotlin.Unit> peekAction = peekPopup.onDismiss;
        if (peekAction != null) {
            peekAction.invoke();
        }

        ViewGroup peekLayout = peekPopup.peekLayout;
        if (peekLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("peekLayout");
            throw null;
        }

        peekLayout.setVisibility(View.VISIBLE);
        if (peekPopup.cancelable) {
            ViewGroup peekLayout2 = peekPopup.peekLayout;
            if (peekLayout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("peekLayout");
                throw null;
            }
            // The old background is removed first; in this cancelable branch it is then replaced
            // by the blurred snapshot.
            peekLayout2.setBackground(null);
            ViewGroup peekLayout3 = peekPopup.peekLayout;
            if (peekLayout3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("peekLayout");
                throw null;
            }
            Resources resources = peekPopup.getBuilder().getActivity().getResources();

            View contentView = peekPopup.contentView;
            if (contentView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("contentView");
                throw null;
            }

            // Blurred, darkened snapshot of the content view used as the peek background
            Bitmap drawnBitmap = Bitmap.createBitmap(contentView.getWidth(), contentView.getHeight(),
                    Bitmap.Config.ARGB_8888);
            contentView.draw(new Canvas(drawnBitmap));
            Context context = contentView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "v.context");
            // Blurring a one-fifth copy is cheaper and spreads further once stretched back. For
            // example, a 1080x1920 view becomes 216x384, and a radius of 6 there covers about 30
            // screen pixels. ScriptIntrinsicBlur accepts radii only up to 25.
            float scaleFactor = 1.0f / 5.0f;
            float radius = 6.0f;


            Intrinsics.checkExpressionValueIsNotNull(drawnBitmap, "b");

            // Math.round keeps odd sizes close: a width of 1081 times 0.2 is 216.2, which rounds
            // to 216.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(drawnBitmap,
                    Math.round(drawnBitmap.getWidth() * scaleFactor),
                    Math.round(drawnBitmap.getHeight() * scaleFactor), false);

            // A separate copy serves as the blur output so the input and output allocations do not
            // share pixels.
            final Bitmap bitmap = Bitmap.createBitmap(scaledBitmap);

            RenderScript rs = RenderScript.create(context);
            ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            Allocation allocationInBitmap = Allocation.createFromBitmap(rs, scaledBitmap);
            Allocation allocationOutBitmap = Allocation.createFromBitmap(rs, bitmap);
            scriptIntrinsicBlur.setRadius(radius);
            scriptIntrinsicBlur.setInput(allocationInBitmap);
            scriptIntrinsicBlur.forEach(allocationOutBitmap);
            // Copies the blurred pixels back into the output bitmap; the allocations, script and
            // RenderScript context are destroyed right after because they hold native resources.
            allocationOutBitmap.copyTo(bitmap);
            allocationInBitmap.destroy();
            allocationOutBitmap.destroy();
            scriptIntrinsicBlur.destroy();
            rs.destroy();

            Intrinsics.checkExpressionValueIsNotNull(bitmap, "outputBitmap");

            Canvas canvas = new Canvas(bitmap);
            // LightingColorFilter with multiplier 0xAAAAAA scales each RGB channel by 170/255,
            // about two thirds, so white 255 becomes 170. Drawing the bitmap onto its own canvas
            // darkens it in place.
            Paint alpha = new Paint(Color.BLACK);
            alpha.setColorFilter(new LightingColorFilter(0xAAAAAA, 0));
            canvas.drawBitmap(bitmap, new Matrix(), alpha);

            peekLayout3.setBackground(new BitmapDrawable(resources, bitmap));
        }
        // The dragHelper supplies the peek view and layout that the entry animation drives.
        PeekLayoutConfig peekAnimationHelper = peekPopup.dragHelper;
        if (peekAnimationHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("peekAnimationHelper");
            throw null;
        }

        PeekAnimationEndListener listener = new PeekAnimationEndListener(peekPopup);
        // The peek view becomes fully opaque at once, while its layout fades to alpha 1. Both it
        // and the scale animations last 500 ms with overshoot tension 1.2, so they pass slightly
        // beyond 1 before settling.
        peekAnimationHelper.peekView.setAlpha(1.0f);
        final ObjectAnimator animatorLayoutAlpha = ObjectAnimator.ofFloat(peekAnimationHelper.peekLayout, "alpha", 1.0f);
        Intrinsics.checkExpressionValueIsNotNull(animatorLayoutAlpha, "animatorLayoutAlpha");
        animatorLayoutAlpha.setInterpolator(new OvershootInterpolator(1.2f));
        animatorLayoutAlpha.setDuration(500);
        final ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(peekAnimationHelper.peekView, "scaleX", 1.0f);
        Intrinsics.checkExpressionValueIsNotNull(animatorScaleX, "animatorScaleX");
        animatorScaleX.setDuration(500);
        final ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(peekAnimationHelper.peekView, "scaleY", 1.0f);
        Intrinsics.checkExpressionValueIsNotNull(animatorScaleY, "animatorScaleY");
        animatorScaleY.setDuration(500);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new OvershootInterpolator(1.2f));
        // scaleX and scaleY are played together so the peek grows uniformly from its current
        // scale.
        animatorSet.play(animatorScaleX).with(animatorScaleY);
        animatorSet.start();
        animatorLayoutAlpha.start();
        // The end listener is attached after start(); the animation ends on a later frame, so the
        // listener still receives its end callback.
        animatorLayoutAlpha.addListener(listener);
    }

    @Override
    public void onAnimationRepeat(Animation anim) {
        // Repeats need no handling; only the argument is checked.
        if (anim == null) {
            Intrinsics.checkParameterIsNotNull(anim, "anim");
            throw null;
        }
    }

    @Override
    public void onAnimationStart(Animation anim) {
        if (anim == null) {
            Intrinsics.checkParameterIsNotNull(anim, "anim");
            throw null;
        }
    }
}
