/*
 * Marker type for component callbacks; it declares no methods.
 */
package component;

public interface ComponentCallback {
}
