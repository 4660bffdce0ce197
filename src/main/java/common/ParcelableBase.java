/*
 * describeContents returns 0, marking no special contents such as file descriptors, and
 * writeToParcel writes nothing unless a subclass overrides it.
 */
package common;

import android.os.Parcel;
import android.os.Parcelable;

/** A Parcelable in the header format of ParcelWriter; a type with no data of its own writes none. */
public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
