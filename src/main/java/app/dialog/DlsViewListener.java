package app.dialog;

/**
 * Callbacks of the DlsView touch surface: a tap, a double tap, a horizontal drag and the end of that drag.
 */
public interface DlsViewListener {

    void onSingleClick();

    void onDoubleClick();

    /**
     * @param distance the drag so far, a full-width drag being 600
     */
    void onSlide(int distance);

    void onSlideEnd();
}
