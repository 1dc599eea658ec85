package app.export.error;

/**
 * 녹화 메시지를 포함한 예외 객체입니다.
 */

public final class ExportMessageException extends RuntimeException {
    /**
     * The message is passed to RuntimeException unchanged.
     */
    public ExportMessageException(String message) {
        super(message);
    }
}
