/*
 * Parcelable wrapper that carries one string value across a binder call.
 */
package apiclient;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestData implements Parcelable {
    public final String value;

    public RequestData(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(value);
    }
}
