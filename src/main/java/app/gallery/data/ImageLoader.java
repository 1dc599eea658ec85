/*
 * Holds what the image-list presenter needs: the ContentResolver that QueryCallable queries and a
 * SchedulerProvider. The ImageListView is attached through the AttachableView base, where
 * ImagePathConsumer reaches it.
 */
package app.gallery.data;

import android.content.ContentResolver;

import app.base.AttachableView;
import app.gallery.ImageListView;
import app.rx.SchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLoader extends AttachableView<ImageListView> {
    public final ContentResolver resolver;
    public final SchedulerProvider threadScheduler;

    public ImageLoader(ContentResolver resolver, SchedulerProvider threadScheduler) {
        super();
        // Null arguments fail at construction. The check on the resolver reports the name
        // repository.
        if (resolver == null) {
            Intrinsics.checkParameterIsNotNull(resolver, "repository");
            throw null;
        }
        if (threadScheduler == null) {
            Intrinsics.checkParameterIsNotNull(threadScheduler, "threadScheduler");
            throw null;
        }
        this.resolver = resolver;
        this.threadScheduler = threadScheduler;
    }
}
