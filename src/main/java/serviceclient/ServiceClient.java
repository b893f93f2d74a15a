/*
 * Client bound to a ServiceProxy, which it exposes as its service.
 */
package serviceclient;

import apiclient.BaseClient;

public class ServiceClient extends BaseClient {
    public ServiceClient(ServiceProxy service) {
        super(service);
    }
}
