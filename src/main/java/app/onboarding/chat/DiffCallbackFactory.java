package app.onboarding.chat;

import h.b.a.a_2;
import h.b.b.j_2;

/**
 * Creates the diff callback for the messages list
 */
public final class DiffCallbackFactory extends j_2 implements a_2 {
    /**
     * One shared instance. Each call to a() builds a fresh MessageDiffCallback.
     */
    public static final DiffCallbackFactory INSTANCE = new DiffCallbackFactory();

    public DiffCallbackFactory() {
        super(0);
    }

    @Override
    public Object a() {
        return new MessageDiffCallback();
    }
}
