/*
 * Callback that receives event strings; TelmeTixController passes an implementation of it to its
 * delegate.
 */
package app.telmetix;

public interface TelmeTixListener {
    void onTelmeTixEvent(String event);
}
