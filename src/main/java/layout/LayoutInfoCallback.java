/*
 * Receives each window layout info value as an untyped object.
 */
package layout;

public interface LayoutInfoCallback {
    void accept(Object info);
}
