/*
 * Settings screen that wires a chat-head switch and three text rows to listeners, and keeps the
 * switch in step with a ChatHeadPresenter. onCreate binds the presenter to this activity as its
 * view. onResume asks the presenter to refresh the chat-head state, and onDestroy detaches it.
 * Views are fetched through an id-to-view cache that is built on first use.
 */
package com.gartenex.livemessage.ui.settings.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.base.BaseToolbarActivity;
import app.common.core.base.R;
import app.di.ModuleMarker;
import app.chathead.presenter.ChatHeadPresenter;
import app.chathead.view.ChatHeadSwitchListener;
import app.chathead.view.ChatHeadView;

import java.util.HashMap;

import unnamed.SettingsClickListener;

public final class SettingsActivity extends BaseToolbarActivity implements ModuleMarker, ChatHeadView {

    /**
     * Must be assigned before onCreate runs, since onCreate dereferences it without a null check.
     */
    public ChatHeadPresenter presenter;
    public HashMap viewCache;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setTitle(R.string.label_settings);

        // Bound before any listener is attached, so presenter callbacks can reach this view.
        presenter.view = this;

        // show chat head or remove
        ((SwitchCompat) findCachedViewById(R.id.sChatHead)).setOnCheckedChangeListener(new ChatHeadSwitchListener(this));

        // about
        ((TextView) findCachedViewById(R.id.tvAbout)).setOnClickListener(new SettingsClickListener(0, this));

        // remove watermark
        ((TextView) findCachedViewById(R.id.tvRemoveWatermark)).setOnClickListener(new SettingsClickListener(1, this));

        ((TextView) findCachedViewById(R.id.tvRestorePurchase)).setOnClickListener(new SettingsClickListener(2, this));

    }

    @Override
    public void onDestroy() {
        // Detached before super.onDestroy, undoing the view binding made in onCreate.
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the switch reflects the current chat-head state and not only
        // the state at creation.
        presenter.refreshChatHeadState();
    }


    /**
     * SwitchCompat.setChecked notifies the attached ChatHeadSwitchListener when the checked state
     * actually changes, so this call can trigger it.
     */
    @Override
    public void setChatHeadEnabled(boolean visibility) {
        ((SwitchCompat) findCachedViewById(R.id.sChatHead)).setChecked(visibility);
    }

    // Looks a view up once and caches it by id.
    @Override
    public View findCachedViewById(int id) {
        // The map is created on the first lookup; its keys are boxed ids.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        // A null result is cached too, but get returns null for it as well, so a missing view is
        // searched for again on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final ChatHeadPresenter getPresenter() {
        return presenter;
    }


    public static final class IntentFactory {
        public static final Intent createIntent(Context context) {
            return new Intent(context, SettingsActivity.class);
        }
    }
}
