/*
 * Callback that is handed the query info string a query produces.
 */
package adquery;

public interface QueryCallback {
    void onSuccess(String queryInfo);
}
