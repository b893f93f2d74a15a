/*
 * Performs one call through an API client and reports the outcome to the given task object.
 */
package remote;

import apiclient.ApiClient;

public interface RemoteCall {
    void accept(ApiClient client, Object task);
}
