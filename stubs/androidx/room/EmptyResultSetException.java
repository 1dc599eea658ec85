// Stand-in for androidx.room.EmptyResultSetException of room-rxjava2 (not served): the error a
// query for one row throws when the result set is empty.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
