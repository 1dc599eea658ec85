package app.sticker.picker;

import h.Unit;
import h.b.a.Function1;
import h.b.b.FunctionReference;
import h.b.b.Reflection;
import h.d.KDeclarationContainer;
import o.a.Timber;

/**
 * Function reference to Timber's e(Throwable), used as the error callback of the GIF query. The
 * overrides give that target's name, owner and signature.
 */
public final class ErrorLogger extends FunctionReference implements Function1 {

    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public Object invoke(Object p1) {
        Throwable throwable = (Throwable) p1;
        Timber.d.b(throwable);
        return Unit.INSTANCE;
    }

    public ErrorLogger() {
        super(1);
    }

    @Override
    public final String c() {
        return "e";
    }

    @Override
    public final KDeclarationContainer d() {
        return Reflection.a(Timber.class);
    }

    @Override
    public final String e() {
        return "e(Ljava/lang/Throwable;)V";
    }
}
