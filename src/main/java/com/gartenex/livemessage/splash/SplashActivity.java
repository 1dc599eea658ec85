/*
 * Splash screen that makes itself the view of an externally assigned PermissionPresenter, starts
 * the permission check in onCreate, and closes itself when the presenter calls onFinished. The
 * presenter must be assigned before onCreate runs, because it is never created here.
 */
package com.gartenex.livemessage.splash;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.di.ModuleMarker;
import app.permission2.PermissionCallback;
import app.permission2.PermissionPresenter;

public final class SplashActivity extends AppCompatActivity implements ModuleMarker, PermissionCallback {

    public PermissionPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter.view = this;
        presenter.checkPermissions();
    }

    @Override
    public void onFinished() {
        finish();
    }
}
