package style;

/**
 * A view that holds helpers it can let go of when the screen no longer needs it.
 */
public interface Releasable {

    void release();
}
