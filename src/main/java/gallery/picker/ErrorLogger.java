package gallery.picker;

/**
 * Function object that passes a throwable to Timber.e. Its getName() and getSignature() report the method name
 * and signature.
 */
public final class ErrorLogger extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
	public static final ErrorLogger instance = new ErrorLogger();
	
	public ErrorLogger() {
		super(1);
	}
	
	@Override
	public final String getName() {
		return "e";
	}
	
	@Override
	public final kotlin.reflect.KDeclarationContainer getOwner() {
		return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(timber.log.Timber.class);
	}
	
	@Override
	public final String getSignature() {
		return "e(Ljava/lang/Throwable;)V";
	}
	
	@Override
	public Object invoke(Object value) {
		Throwable throwable = (Throwable)value;
		timber.log.Timber.e(throwable);
		return kotlin.Unit.INSTANCE;
	}
}
