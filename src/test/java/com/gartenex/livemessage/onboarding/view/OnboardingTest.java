/*
 * Goes through onboarding from the launcher. launch() grants storage, builds the launcher's
 * activity and returns the activity it started; startOnboarding checks that this is onboarding,
 * builds it and waits until the message list has children. endVideo fires the video's completion
 * listener by hand, which is what brings the next page. texts gathers the message texts that are
 * actually laid out, so the assertions see only what is on screen. Page 0 comes first, the video's
 * end adds page 1 and the footer, and "get started" stores the flag that lets the next launch skip
 * onboarding.
 */
package com.gartenex.livemessage.onboarding.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartenex.livemessage.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Onboarding from the launcher: the first page of the chat, the peek video, the next page with
 * the "get started" footer, and the end of onboarding.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    /**
     * Compared as a string with the class names of recorded intents.
     */
    private static final String DRAWING_SCREEN = "com.gartenex.livemessage.ui.draw.LiveDrawingExportActivity";

    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the launcher's activity with storage granted and returns the activity it starts. */
    private Intent launch() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Only the start Splash records matters here, so whether it finished is not checked.
        Robolectric.buildActivity(type, intent).setup();
        return shadowOf(app).getNextStartedActivity();
    }

    private OnboardingActivity startOnboarding() throws Exception {
        Intent intent = launch();
        assertEquals(OnboardingActivity.class.getName(), intent.getComponent().getClassName());
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvMessages);
        // The list fills only after the messages load, so the test waits for its first child.
        waitFor(() -> list.getChildCount() > 0);
        return activity;
    }

    /** Lets io threads and the main looper run until the condition holds, at most ~5 s. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Each round also moves the looper's clock 100 ms, so posts delayed by up to about 10
            // s of looper time can still run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }

    private static List<String> texts(View view, List<String> out) {
        // Only TextViews with the tvContent id count, so other text in the rows is left out.
        if (view instanceof TextView && view.getId() == R.id.tvContent) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Depth-first over the children; for a RecyclerView these are only the rows laid out,
            // not every adapter item.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Plays the peek video to its end, the only thing that brings the next page. */
    private static void endVideo(OnboardingActivity activity) throws InterruptedException {
        // Searched from the decor view, since the video sits over the chat.
        VideoView video = activity.getWindow().getDecorView().findViewById(R.id.vVideo);
        waitFor(() -> shadowOf(video).getOnCompletionListener() != null);
        // The listener is called with a null player, so this works only while the screen's
        // listener ignores its argument.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        // tvGetStarted, the footer, appears only once the next page has been added.
        waitFor(() -> activity.findViewById(R.id.tvGetStarted) != null);
    }

    @Test
    public void freshInstallOpensOnboardingWithTheFirstPageAndThePeekVideo() throws Exception {
        OnboardingActivity activity = startOnboarding();
        RecyclerView list = activity.findViewById(R.id.rvMessages);
        List<String> shown = texts(list, new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("Hi! How are you?"));
        assertTrue(shown.toString(), shown.contains("Great, thanks! Look at this."));
        // This line belongs to a later part of the chat and must not be on screen before the video
        // ends.
        assertFalse(shown.toString(), shown.contains("Wow, it draws itself as I watch!"));
        // The friend's message sits on the left (positive type), the user's own on the right.
        assertEquals(131, list.getAdapter().getItemViewType(0));
        assertEquals(-131, list.getAdapter().getItemViewType(1));
        // The peek demo plays the shipped video over the chat, with no footer yet.
        VideoView video = activity.getWindow().getDecorView().findViewById(R.id.vVideo);
        assertNotNull(video);
        // The URI must end with the raw resource's numeric id, so the video is the one shipped in
        // the app.
        assertTrue(shadowOf(video).getVideoURIString().endsWith("/" + R.raw.live_message_onboarding));
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        // The footer must not exist while the peek video plays.
        assertEquals(null, activity.findViewById(R.id.tvGetStarted));
    }

    @Test
    public void videoEndAppendsTheNextPageInPlaceOfTheLastMessageWithTheFooter() throws Exception {
        OnboardingActivity activity = startOnboarding();
        endVideo(activity);
        RecyclerView list = activity.findViewById(R.id.rvMessages);
        // Page 0 has 5 messages; its last goes, the 4 of page 1 and the footer come.
        assertEquals(9, list.getAdapter().getItemCount());
        // After the change, page 0's four remaining messages fill positions 0–3, page 1 fills 4–7,
        // and the footer sits at 8, the last of the 9.
        assertEquals(126, list.getAdapter().getItemViewType(8));
        assertEquals(-133, list.getAdapter().getItemViewType(4));
        assertTrue(texts(list, new ArrayList<>()).contains("Tap below and draw your own."));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void getStartedStoresOnboardingOpensTheDrawingScreenAndTheNextStartSkipsIt() throws Exception {
        OnboardingActivity activity = startOnboarding();
        endVideo(activity);
        // The flag is still unset before the click, so the value checked after it was written by
        // the click itself.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("onboarding", false));
        // performClick returns true only when a click listener handled the click.
        assertTrue(activity.findViewById(R.id.tvGetStarted).performClick());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("onboarding", false));
        // The drawing screen's start must be taken off the queue here, or the launch below would
        // return it instead of Splash's choice.
        assertEquals(DRAWING_SCREEN, shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // A second launch in the same test reads the stored flag and goes straight to the drawing
        // screen.
        assertEquals(DRAWING_SCREEN, launch().getComponent().getClassName());
    }
}
