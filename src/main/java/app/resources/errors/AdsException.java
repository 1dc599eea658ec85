/*
 * Unchecked exception carrying an ad error message for logging.
 */
package app.resources.errors;

public final class AdsException extends RuntimeException {

    public AdsException(final String message) {
        super(message);
    }
}
