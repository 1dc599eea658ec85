/*
 * From a Flowable of errors, builds the Flowable into which ExportErrorMapper's results are
 * merged. This reproduces Flowable.flatMap with the default buffer size, so each error is mapped
 * as soon as it arrives.
 */
package app.export;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.Flowable;

public final class ExportRetryMapper<T, R> implements Function {
    public final ExportController presenter;

    public ExportRetryMapper(ExportController exportPresenterImpl) {
        this.presenter = exportPresenterImpl;
    }

    @Override
    public Object apply(Object obj) {
        Flowable errors = (Flowable) obj;
        if (errors == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(errors, "it");
            throw null;
        }
        // flat-maps every error through ExportErrorMapper
        ExportErrorMapper mapper = new ExportErrorMapper<>(this);
        int bufferSize = Flowable.bufferSize();
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        ObjectHelper.verifyPositive(bufferSize, "maxConcurrency");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        Flowable result;
        // A scalar source is mapped directly: a null value gives an empty Flowable, and any other
        // value is mapped once through scalarXMap. All other sources get FlowableFlatMap with
        // delayErrors off, and concurrency and prefetch both at Flowable.bufferSize().
        if (errors instanceof io.reactivex.internal.fuseable.ScalarCallable) {
            Object value = ((io.reactivex.internal.fuseable.ScalarCallable) errors).call();
            result = value == null ? RxJavaPlugins.onAssembly(io.reactivex.internal.operators.flowable.FlowableEmpty.INSTANCE) : RxJavaPlugins.onAssembly(io.reactivex.internal.operators.flowable.FlowableScalarXMap.scalarXMap(value, mapper));
        } else {
            result = RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.flowable.FlowableFlatMap(errors, mapper, false, bufferSize, bufferSize));
        }
        return result;
    }
}
