/*
 * Something that can be switched on or off through setEnabled.
 */
package component;

public interface Switchable {
    void setEnabled(boolean enabled);
}
