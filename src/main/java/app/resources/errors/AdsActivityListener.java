/*
 * Interstitial ad callbacks bound to one AdsActivity. A successful load shows the activity's
 * interstitial at once. A load failure or the ad closing finishes the activity, while opens and
 * clicks are ignored.
 */
package app.resources.errors;

import com.gartenex.livemessage.ads.view.AdsActivity;

public final class AdsActivityListener extends com.google.android.gms.ads.AdListener {

    public final AdsActivity activity;

    public AdsActivityListener(final AdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(final int errorCode) {
        // The error code is wrapped in an AdsException so Timber logs it with a stack trace before
        // the activity closes.
        timber.log.Timber.e(new AdsException("error code " + errorCode));
        activity.finish();
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
        activity.finish();
    }

    @Override
    public void onAdLoaded() {
        AdsActivity.getInterstitialAd(activity).show();
    }

    @Override
    public void onAdClicked() {
    }

}
