/*
 * Receives the component callback that an implementation keeps.
 */
package component;

public interface CallbackHolder {
    void setCallback(ComponentCallback callback);
}
