/*
 * Marker interface for result listeners; it declares no methods.
 */
package callback;

public interface ResultListener {
}
