/*
 * Single-method hook for switching off whatever the implementation controls.
 */
package callback;

public interface StopListener {
    void disable();
}
