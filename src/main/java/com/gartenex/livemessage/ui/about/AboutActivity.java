/*
 * Shows the about screen: it inflates its layout, sets the title, and makes links in the agreement
 * text clickable. View lookups go through a lazily created map from id to view, so repeated
 * lookups of a found view skip findViewById.
 */
package com.gartenex.livemessage.ui.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import app.base.BaseStringIds;
import app.base.BaseToolbarActivity;
import app.base.IdRes;
import app.base.LayoutRes;
import app.di.ModuleMarker;

import java.util.HashMap;

public final class AboutActivity extends BaseToolbarActivity implements ModuleMarker {
    public static final Intent createIntent(Context context) {
        return new Intent(context, AboutActivity.class);
    }

    /**
     * Creates the cache map on first use. On a miss it calls findViewById and stores the result. A
     * stored null still reads as a miss, so an id with no view is looked up again on every call.
     */
    @Override
    public View findCachedView(int i) {
        if (this.viewCache3 == null) {
            this.viewCache3 = new HashMap();
        }
        View view = (View) this.viewCache3.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache3.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutRes.activity_about);
        setTitle(BaseStringIds.label_about);
        TextView textView = (TextView) findCachedView(IdRes.tvAgreement);
        // LinkMovementMethod makes taps on link spans in the agreement text act on them. Without
        // it the links are drawn but do nothing when tapped.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public HashMap viewCache3;
}
