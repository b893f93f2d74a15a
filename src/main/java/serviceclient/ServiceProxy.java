/*
 * Wraps a remote IBinder and its interface descriptor by passing both to od.
 */
package serviceclient;

import android.os.IBinder;

import com.google.android.gms.internal.ads.od;

public class ServiceProxy extends od {
    public ServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
