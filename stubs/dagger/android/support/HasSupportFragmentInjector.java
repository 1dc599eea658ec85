package dagger.android.support;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

/**
 * Stand-in for dagger-android-support 2.19's interface in its AndroidX form. Maven Central serves
 * only the support-library form (android.support.v4.app.Fragment); an Android build rewrites it
 * with Jetifier, which no registry here serves.
 */
public interface HasSupportFragmentInjector {
    AndroidInjector<Fragment> supportFragmentInjector();
}
