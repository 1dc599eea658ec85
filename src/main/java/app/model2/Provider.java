package app.model2;

/**
 * Lists two providers; the id passed to the constructor is not stored.
 */
public enum Provider {
    XPRESSO(0),
    GIPHY(1);

    Provider(int id) {
    }
}
