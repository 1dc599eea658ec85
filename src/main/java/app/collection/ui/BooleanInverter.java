/*
 * Rx mapping function, shared through a static instance, that returns the negation of the Boolean
 * it receives; a null input fails on unboxing.
 */
package app.collection.ui;

public final class BooleanInverter<T, R> implements io.reactivex.functions.Function {

    public static final BooleanInverter instance = new BooleanInverter<>();

    @Override
    public Object apply(Object value) {
        Boolean it = (Boolean) value;
        Boolean inverted = !it;

        return inverted;
    }

}
