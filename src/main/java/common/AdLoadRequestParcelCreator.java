/*
 * Reads back what AdLoadRequestParcel.writeToParcel wrote. First it finds the object's end from
 * the outer header. Then it walks each field header, stores the value in a slot named by its id,
 * and jumps to the next header. Finally it passes all slots to the constructor by position. Absent
 * fields come out as 0, false or null, except D and A, which the constructor turns into empty
 * lists.
 */
package common;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.AdLoadRequestParcel;
import com.google.android.gms.internal.ads.x0;

import java.util.ArrayList;
import java.util.List;

/**
 * Rebuilds an AdLoadRequestParcel from every field id that its writeToParcel writes; a field left
 * out keeps its default.
 */
public class AdLoadRequestParcelCreator implements Parcelable.Creator<AdLoadRequestParcel> {

    @Override
    @SuppressWarnings("unchecked")
    public AdLoadRequestParcel createFromParcel(Parcel in) {
        // The first int is the outer header; its size, plus the position right after the header
        // (and after the extra int, if there is one), gives end.
        int end = readSize(in, in.readInt());
        end += in.dataPosition();
        // One slot per field id, 0 to 65; a slot that is never filled stays null, and the
        // as-helpers map null to each type's default.
        Object[] v = new Object[66];
        while (in.dataPosition() < end) {
            int header = in.readInt();
            // The low 16 bits are the field id and the high bits the size; for example, 262162
            // gives id 18 with size 4.
            int id = header & 0xFFFF;
            int next = readSize(in, header);
            // next is fixed before the value is read, so the jump at the end of the loop works
            // whatever the case consumed.
            next += in.dataPosition();
            // An id with no case reads nothing, and the jump to next skips its bytes, so unknown
            // fields are passed over rather than breaking the walk.
            switch (id) {
                case 1: case 13: case 18: case 19: case 35: case 36: case 43: case 56:
                    v[id] = in.readInt();
                    break;
                case 16: case 37: case 40: case 42: case 47: case 52: case 57: case 58: case 59:
                    v[id] = in.readInt() != 0;
                    break;
                case 20: case 34:
                    v[id] = in.readFloat();
                    break;
                case 25: case 31:
                    v[id] = in.readLong();
                    break;
                case 2: case 12: case 15: case 44: case 48: case 65:
                    v[id] = in.readBundle(getClass().getClassLoader());
                    break;
                case 14: case 27: case 30: case 55: case 60:
                    v[id] = in.createStringArrayList();
                    break;
                // These types are rebuilt as new empty objects without reading; their written
                // bytes are skipped by the jump to next.
                case 3:
                    v[id] = new AdFormatInfo();
                    break;
                case 4:
                    v[id] = new AdTargetingInfo();
                    break;
                case 6:
                    v[id] = ApplicationInfo.CREATOR.createFromParcel(in);
                    break;
                case 7:
                    v[id] = PackageInfo.CREATOR.createFromParcel(in);
                    break;
                case 11:
                    v[id] = new AdSlotInfo();
                    break;
                case 29:
                    v[id] = new AdRequestMetadata();
                    break;
                case 46:
                    v[id] = new VideoOptionsParcel();
                    break;
                case 63:
                    v[id] = new x0();
                    break;
                case 53:
                    List<Integer> list = new ArrayList<>();
                    // The count comes first and then one int per element; a count of 0 or less
                    // gives an empty list, and an absent field 53 leaves the slot null, as Y was.
                    for (int i = in.readInt(); i > 0; i--) {
                        list.add(in.readInt());
                    }
                    v[id] = list;
                    break;
                case 5: case 8: case 9: case 10: case 21: case 26: case 28: case 33: case 39: case 41: case 45: case 49:
                case 50: case 51: case 54: case 61: case 64:
                    v[id] = in.readString();
                    break;
            }
            in.setDataPosition(next);
        }
        // Leaves the parcel position just past this object, even if the last field read fewer
        // bytes than its header stated.
        in.setDataPosition(end);
        // The argument order must match the constructor's parameters, not the id order: v[40] for
        // L comes right after v[34], and v[30] for D comes after v[29].
        return new AdLoadRequestParcel(asInt(v[1]), asBundle(v[2]), (AdFormatInfo) v[3],
                (AdTargetingInfo) v[4], asString(v[5]), (ApplicationInfo) v[6], (PackageInfo) v[7],
                asString(v[8]), asString(v[9]), asString(v[10]), (AdSlotInfo) v[11], asBundle(v[12]),
                asInt(v[13]), (List<String>) v[14], asBundle(v[15]), asBoolean(v[16]), asInt(v[18]),
                asInt(v[19]), asFloat(v[20]), asString(v[21]), asLong(v[25]), asString(v[26]),
                (List<String>) v[27], asString(v[28]), (AdRequestMetadata) v[29], (List<String>) v[30],
                asLong(v[31]), asString(v[33]), asFloat(v[34]), asBoolean(v[40]), asInt(v[35]), asInt(v[36]),
                asBoolean(v[37]), asString(v[39]), asString(v[41]), asBoolean(v[42]), asInt(v[43]),
                asBundle(v[44]), asString(v[45]), (VideoOptionsParcel) v[46], asBoolean(v[47]),
                asBundle(v[48]), asString(v[49]), asString(v[50]), asString(v[51]), asBoolean(v[52]),
                (List<Integer>) v[53], asString(v[54]), (List<String>) v[55], asInt(v[56]), asBoolean(v[57]),
                asBoolean(v[58]), asBoolean(v[59]), (ArrayList<String>) v[60], asString(v[61]), (x0) v[63],
                asString(v[64]), asBundle(v[65]));
    }

    @Override
    public AdLoadRequestParcel[] newArray(int size) {
        return new AdLoadRequestParcel[size];
    }

    /** The size in a header: its high 16 bits, or the int after it when they are 0xFFFF. */
    private static int readSize(Parcel in, int header) {
        // For a header of 262162, this returns 4; when the high half is 0xFFFF, the real size is
        // the next int, and reading it moves the position past it.
        int size = header >>> 16;
        return size == 0xFFFF ? in.readInt() : size;
    }

    /**
     * An absent int field reads as 0; the float and long helpers below do the same with 0.
     */
    private static int asInt(Object value) {
        return value == null ? 0 : (Integer) value;
    }

    private static boolean asBoolean(Object value) {
        // An absent boolean field reads as false.
        return value != null && (Boolean) value;
    }

    private static float asFloat(Object value) {
        return value == null ? 0 : (Float) value;
    }

    private static long asLong(Object value) {
        return value == null ? 0 : (Long) value;
    }

    private static String asString(Object value) {
        return (String) value;
    }

    private static Bundle asBundle(Object value) {
        return (Bundle) value;
    }
}
