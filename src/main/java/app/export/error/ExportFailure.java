/*
 * Unchecked exception with a settable detail string and only the default constructor.
 */
package app.export.error;

public final class ExportFailure extends RuntimeException {
    public String detail;
}
