/*
 * Implements app navigation by building an intent for a destination screen and starting it. Every
 * launch uses the stored Application as context except openExportFromService, which starts the
 * export screen from the calling service; openLiveDrawingExport opens that same screen from the
 * application. The application is checked for null once in the constructor, and each method builds
 * a fresh intent per call.
 */
package app.startup;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;

import app.navigation.AppNavigation;
import b.v.Q;
import com.gartenex.livemessage.ads.view.AdsActivity;
import com.gartenex.livemessage.business.purchase.view.PurchaseActivity;
import com.gartenex.livemessage.business.restore.view.RestorePurchaseActivity;
import com.gartenex.livemessage.onboarding.view.OnboardingActivity;
import com.gartenex.livemessage.ui.draw.LiveDrawingExportActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AppNavigator implements AppNavigation {
    public final Application application;

    public AppNavigator(Application context) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        application = context;
    }

    /**
     * The null check happens before any intent is built, so a null service starts nothing.
     */
    public void openExportFromService(Service service) {
        if (service == null) {
            Intrinsics.checkParameterIsNotNull(service, "service");
            throw null;
        }
        Intent intent = LiveDrawingExportActivity.createIntent(application);
        Q.a(intent);
        service.startActivity(intent);
    }

    public void openPurchase() {
        Intent intent = PurchaseActivity.Companion.newIntent(application, "", false);
        Q.a(intent);
        application.startActivity(intent);
    }

    public void openAds() {
        Intent intent = AdsActivity.newIntent(application);
        Q.a(intent);
        application.startActivity(intent);
    }

    public void openLiveDrawingExport() {
        Intent intent = LiveDrawingExportActivity.createIntent(application);
        Q.a(intent);
        application.startActivity(intent);
    }

    public void openOnboarding() {
        Intent intent = OnboardingActivity.Companion.newIntent(application);
        Q.a(intent);
        application.startActivity(intent);
    }

    public void openOverlayPermission() {
        // Opens the system overlay-permission settings for this app; the data URI is "package:"
        // plus the package name, for example "package:com.example.app".
        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse(new StringBuilder("package:").append(application.getPackageName()).toString()));
        Q.a(intent);
        application.startActivity(intent);
    }

    public void openRestorePurchase() {
        Intent intent = RestorePurchaseActivity.Companion.newIntent(application);
        Q.a(intent);
        application.startActivity(intent);
    }
}
