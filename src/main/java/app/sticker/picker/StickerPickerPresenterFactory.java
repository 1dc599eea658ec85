/*
 * Zero-argument factory that StickerPickerLayout passes to a lazy delegate. On its first
 * invocation it builds the presenter from the context's content resolver, the shared RxSchedulers
 * instance and a new AvatarStorage for the same context.
 */
package app.sticker.picker;

import android.content.ContentResolver;
import android.content.Context;

import app.storage.AvatarStorage;
import app.rx.RxSchedulers;
import app.rx.SchedulerProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StickerPickerPresenterFactory extends Lambda implements Function0 {

    public final Context context;

    @Override
    public Object invoke() {
        ContentResolver contentResolver = this.context.getContentResolver();
        Intrinsics.checkExpressionValueIsNotNull(contentResolver, "context.contentResolver");
        // Its io and mainThread schedulers set where the GIF query runs and where results are
        // delivered.
        SchedulerProvider schedulers = RxSchedulers.companion.getInstance();
        Context storageContext = this.context;
        return new StickerPickerPresenter(contentResolver, schedulers, new AvatarStorage(storageContext));
    }

    public StickerPickerPresenterFactory(Context context) {
        super(0);
        this.context = context;
    }
}
