/*
 * Undo handle for a listener registered through reflection: dispose calls the stored remove method
 * on the owner with that listener.
 */
package windowlayout;

import java.lang.reflect.Method;

/** Removes a registered listener from its owner. */
public class LayoutSubscription {
    private final Method remove;
    private final Object owner, listener;

    public LayoutSubscription(Method remove, Object owner, Object listener) {
        this.remove = remove;
        this.owner = owner;
        this.listener = listener;
    }

    public void dispose() {
        try {
            remove.invoke(owner, listener);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
