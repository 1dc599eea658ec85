/*
 * Full-screen activity that sets up the mobile ads SDK and loads one interstitial ad. The ad
 * listener receives this activity, and the static accessor gives that listener's code the ad once
 * onCreate has set it.
 */
package com.gartenex.livemessage.ads.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import app.resources.StringResourceIds;
import app.resources.errors.AdsActivityListener;

import kotlin.jvm.internal.Intrinsics;

public final class AdsActivity extends AppCompatActivity {
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String string = getString(StringResourceIds.app_id);
        // The SDK is initialised with the app id before the ad object is created.
        MobileAds.initialize(this, string);
        interstitialAd = new InterstitialAd(this);
        InterstitialAd ad = interstitialAd;

        // The ad unit id is set before loadAd, which needs it.
        ad.setAdUnitId(getString(StringResourceIds.export_interstitial));
        ad = interstitialAd;

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();

        ad.loadAd(adRequest);

        ad = interstitialAd;

        ad.setAdListener(new AdsActivityListener(this));
    }

    public static final Intent newIntent(Context context) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // checkParameterIsNotNull throws for a null context, so this throw is never reached.
            throw null;
        }
        return new Intent(context, AdsActivity.class);
    }
    /**
     * Throws UninitializedPropertyAccessException when called before onCreate has assigned
     * interstitialAd.
     */
    public static final InterstitialAd getInterstitialAd(AdsActivity $receiver) {
        InterstitialAd interstitialAd_ = $receiver.interstitialAd;

        if (interstitialAd_ == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
            throw null;
        }
        return interstitialAd_;
    }
}
