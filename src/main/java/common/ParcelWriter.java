/*
 * Every write method takes the same three steps. beginHeader writes the header and a placeholder
 * length, the value is written next, and finishHeader patches in the real length. A null value
 * writes nothing at all unless allowNull is set, in which case its header is still written.
 */
package common;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writes fields in the header format that AdLoadRequestParcel uses: a header int with the field id
 * in the low 16 bits and 0xFFFF in the high ones, then the data's length, then the data.
 */
public class ParcelWriter {

    /** Writes the header for id, with room for the length; returns where the data starts. */
    public static int beginHeader(Parcel parcel, int id) {
        // For example, id 2 gives the header int 0xFFFF0002. Only the low 16 bits of id survive,
        // because the mask already sets the high ones.
        parcel.writeInt(0xFFFF0000 | id);
        // This is the placeholder for the length, which finishHeader overwrites.
        parcel.writeInt(0);
        // The returned position is just past the placeholder, which is why finishHeader steps back
        // 4 bytes from it.
        return parcel.dataPosition();
    }

    /** Writes the length of the data since start back into its header. */
    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // For example, data running from 100 to 140 writes 40 at 96, and the position then returns
        // to 140 so writing continues after the field.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value, boolean allowNull) {
        if (value != null || allowNull) {
            int start = beginHeader(parcel, id);
            parcel.writeBundle(value);
            finishHeader(parcel, start);
        }
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean allowNull) {
        if (value != null || allowNull) {
            int start = beginHeader(parcel, id);
            // With a null value and allowNull set, the field is a bare header whose length is 0.
            if (value != null) {
                value.writeToParcel(parcel, flags);
            }
            finishHeader(parcel, start);
        }
    }

    public static void writeString(Parcel parcel, int id, String value, boolean allowNull) {
        if (value != null || allowNull) {
            int start = beginHeader(parcel, id);
            parcel.writeString(value);
            finishHeader(parcel, start);
        }
    }

    public static void writeStringList(Parcel parcel, int id, List<String> value, boolean allowNull) {
        if (value != null || allowNull) {
            int start = beginHeader(parcel, id);
            parcel.writeStringList(value);
            finishHeader(parcel, start);
        }
    }
}
