/*
 * Reaches About as a user would: Settings is built, its About row clicked, and the intent Settings
 * started builds AboutActivity. The test then checks the title, that the agreement text holds URL
 * spans and a LinkMovementMethod, and that the back icon finishes the screen.
 */
package com.gartenex.livemessage.ui.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import app.di.AppComponentImpl;
import com.gartenex.livemessage.LiveMessageApplication;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.gartenex.livemessage.ui.settings.view.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * About, opened from Settings' row: title, agreement text with clickable links, back closes.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Settings is opened from the drawing screen, which has picked its colours by then. */
    @Before
    public void drawingScreenPickedItsColours() {
        ((AppComponentImpl) ((LiveMessageApplication) app).baseComponent).getSessionStore().createPalette(app, 0);
    }

    /**
     * Resolves ids by name at run time; getIdentifier returns 0 when no resource of that name and
     * type exists.
     */
    private int id(String name, String type) {
        return app.getResources().getIdentifier(name, type, app.getPackageName());
    }

    @Test
    public void showsTitleAndLinkedAgreementAndBackCloses() {
        // setup() runs create, start and resume, so the views and their click listeners exist
        // before the row is clicked.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, SettingsActivity.IntentFactory.createIntent(app)).setup().get();
        settings.findViewById(id("tvAbout", "id")).performClick();
        // getNextStartedActivity pops the intent Settings recorded, so About is built from the
        // real launch intent rather than a hand-made one.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        assertEquals(app.getString(id("label_about", "string")), ((TextView) about.findViewById(id("tvTitle", "id"))).getText().toString());
        TextView agreement = about.findViewById(id("tvAgreement", "id"));
        assertTrue(agreement.getMovementMethod() instanceof LinkMovementMethod);
        // Both checks matter: URLSpans without LinkMovementMethod are drawn as links but ignore
        // taps.
        assertTrue(((Spanned) agreement.getText()).getSpans(0, agreement.length(), URLSpan.class).length > 0);

        about.findViewById(id("ivBack", "id")).performClick();
        assertTrue(about.isFinishing());
    }
}
