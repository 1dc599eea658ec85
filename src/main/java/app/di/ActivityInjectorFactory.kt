/*
 * Routes member injection for activities. An activity whose runtime class is a key in map gets a
 * fresh injector built by applying that entry's builder factory to appComponent; any other
 * activity goes to decoratedAndroidInjector. An instance that is not an Activity makes the cast in
 * inject throw ClassCastException.
 */
package app.di

import android.app.Activity

import dagger.android.AndroidInjector
import kotlin.reflect.KClass

class ActivityInjectorFactory(
        private val appComponent: AppComponent,
        private val map: Map<KClass<out Activity>, (AppComponent) -> AndroidInjector.Builder<out Activity>>,
        private val decoratedAndroidInjector: AndroidInjector<Activity>
) : AndroidInjector<Any> {

    override fun inject(instance: Any) {
        val activity = instance as Activity

        if (map .containsKey(activityKey(activity))) {

            val key = activityKey(activity);
            (map.getValue(key)
                    .invoke(appComponent) as AndroidInjector.Builder<Activity>)
                    .create(activity)
                    .inject(activity);

        } else {
            decoratedAndroidInjector.inject(activity)
        }
    }

    /**
     * Keys on the exact runtime class, so a subclass of a mapped activity is not matched and falls
     * back to the decorated injector.
     */
    fun activityKey(activity: Activity): KClass<out Activity> {
        return activity::class
    }
}
