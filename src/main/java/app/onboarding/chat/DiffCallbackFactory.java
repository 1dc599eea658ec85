package app.onboarding.chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the diff callback for the messages list
 */
public final class DiffCallbackFactory extends Lambda implements Function0 {
    /**
     * One shared instance. Each call to invoke() builds a fresh MessageDiffCallback.
     */
    public static final DiffCallbackFactory INSTANCE = new DiffCallbackFactory();

    public DiffCallbackFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MessageDiffCallback();
    }
}
