/*
 * Single callback that DrawingPresenter.requestClose fires once a close request is accepted.
 */
package app.export;

public interface CloseRequestListener  {
    void onClose();
}
