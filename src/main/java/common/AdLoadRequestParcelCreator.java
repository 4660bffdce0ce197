package common;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.l1;
import com.google.android.gms.internal.ads.x0;

import java.util.ArrayList;
import java.util.List;

/** Rebuilds an l1 from every field id that l1.writeToParcel writes; a field left out keeps its default. */
public class AdLoadRequestParcelCreator implements Parcelable.Creator<l1> {

    @Override
    @SuppressWarnings("unchecked")
    public l1 createFromParcel(Parcel in) {
        int end = readSize(in, in.readInt());
        end += in.dataPosition();
        Object[] v = new Object[66];
        while (in.dataPosition() < end) {
            int header = in.readInt();
            int id = header & 0xFFFF;
            int next = readSize(in, header);
            next += in.dataPosition();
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
        in.setDataPosition(end);
        return new l1(i(v[1]), b(v[2]), (AdFormatInfo) v[3], (AdTargetingInfo) v[4], s(v[5]), (ApplicationInfo) v[6],
                (PackageInfo) v[7], s(v[8]), s(v[9]), s(v[10]), (AdSlotInfo) v[11], b(v[12]), i(v[13]), (List<String>) v[14],
                b(v[15]), z(v[16]), i(v[18]), i(v[19]), f(v[20]), s(v[21]), j(v[25]), s(v[26]), (List<String>) v[27], s(v[28]),
                (AdRequestMetadata) v[29], (List<String>) v[30], j(v[31]), s(v[33]), f(v[34]), z(v[40]), i(v[35]), i(v[36]),
                z(v[37]), s(v[39]), s(v[41]), z(v[42]), i(v[43]), b(v[44]), s(v[45]), (VideoOptionsParcel) v[46], z(v[47]),
                b(v[48]), s(v[49]), s(v[50]), s(v[51]), z(v[52]), (List<Integer>) v[53], s(v[54]), (List<String>) v[55],
                i(v[56]), z(v[57]), z(v[58]), z(v[59]), (ArrayList<String>) v[60], s(v[61]), (x0) v[63], s(v[64]), b(v[65]));
    }

    @Override
    public l1[] newArray(int size) {
        return new l1[size];
    }

    /** The size in a header: its high 16 bits, or the int after it when they are 0xFFFF. */
    private static int readSize(Parcel in, int header) {
        int size = header >>> 16;
        return size == 0xFFFF ? in.readInt() : size;
    }

    private static int i(Object value) {
        return value == null ? 0 : (Integer) value;
    }

    private static boolean z(Object value) {
        return value != null && (Boolean) value;
    }

    private static float f(Object value) {
        return value == null ? 0 : (Float) value;
    }

    private static long j(Object value) {
        return value == null ? 0 : (Long) value;
    }

    private static String s(Object value) {
        return (String) value;
    }

    private static android.os.Bundle b(Object value) {
        return (android.os.Bundle) value;
    }
}
