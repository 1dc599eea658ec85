/*
 * Wraps onExportError of one ExportController as a one-argument Kotlin function reference.
 * Invoking it forwards the Throwable, with the stored controller, to
 * ExportController.handleExportError and returns Unit; getOwner, getName and getSignature identify
 * the target for reflection.
 */
package app.export;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KDeclarationContainer;

public final class ExportFailureHandler extends kotlin.jvm.internal.FunctionReference implements Function1 {
    public ExportFailureHandler(ExportController presenter) {
        super(1, presenter);
    }

    @Override
    public final String getName() {
        return "onExportError";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ExportController.class);
    }

    @Override
    public final String getSignature() {
        return "onExportError(Ljava/lang/Throwable;)V";
    }

    @Override
    public Object invoke(Object o) {
        Throwable p1 = (Throwable) o;
        // A null argument skips the handler and ends in an exception instead.
        if (p1 != null) {
            ExportController.handleExportError((ExportController) this.receiver, p1);
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(p1, "p1");
        throw null;
    }
}
