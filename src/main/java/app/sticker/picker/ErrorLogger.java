/*
 * Kotlin function reference that passes a Throwable to Timber.e and returns Unit.
 * StickerPickerLayout wraps INSTANCE in a FunctionConsumer and uses it as the error handler of the
 * GIF query. The name, owner and signature overrides describe the referenced Timber method to
 * Kotlin reflection.
 */
package app.sticker.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import timber.log.Timber;

public final class ErrorLogger extends FunctionReference implements Function1 {

    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public Object invoke(Object p1) {
        // The cast throws ClassCastException if the argument is not a Throwable.
        Throwable throwable = (Throwable) p1;
        Timber.e(throwable);
        return Unit.INSTANCE;
    }

    public ErrorLogger() {
        super(1);
    }

    @Override
    public final String getName() {
        return "e";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Timber.class);
    }

    @Override
    public final String getSignature() {
        return "e(Ljava/lang/Throwable;)V";
    }
}
