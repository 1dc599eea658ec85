package app.resources.errors;

import com.gartenex.livemessage.ads.view.AdsActivity;

public final class AdsActivityListener extends c.k.b.a.a.a_2 {

    public final AdsActivity activity;

    public AdsActivityListener(final AdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(final int errorCode) {
        o.a.b_2.d.b(new AdsException("error code " + errorCode));
        activity.finish();
    }

    @Override
    public void c() {
    }

    @Override
    public void a() {
        activity.finish();
    }

    @Override
    public void d() {
        AdsActivity.getInterstitialAd(activity).a.b();
    }

    @Override
    public void e() {
    }

}
