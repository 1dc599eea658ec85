package com.gartenex.livemessage.ads.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The interstitial screen: with no ad to be had, it closes once the ad reports it failed to load.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Test
    public void finishesWhenTheAdFailsToLoad() {
        AdsActivity activity = Robolectric.buildActivity(AdsActivity.class, AdsActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
