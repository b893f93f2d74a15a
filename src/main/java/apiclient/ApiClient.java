/*
 * Marker interface for API clients; it declares no methods.
 */
package apiclient;

public interface ApiClient {
}
