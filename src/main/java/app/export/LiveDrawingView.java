package app.export;

/**
 * The drawing screen as its presenter sees it: it can close itself.
 */
public interface LiveDrawingView extends ExportView {
    void closeScreen();
}
