/*
 * Checks that AdLoadRequestParcel survives an Android Parcel. The first test sets every argument,
 * and the second leaves the optional ones null or zero. assertRoundTrip writes the request,
 * rewinds, reads it back, and checks that the read consumed exactly the bytes written. It then
 * compares every public instance field found by reflection. describe turns values that have no
 * useful equals into something that can be compared.
 */
package com.cyneto.wedding.mehndiart.mehndidesigns;

import static org.junit.Assert.*;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.AdLoadRequestParcel;
import com.google.android.gms.internal.ads.x0;

import common.AdFormatInfo;
import common.AdRequestMetadata;
import common.AdSlotInfo;
import common.AdTargetingInfo;
import common.VideoOptionsParcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

    /** Writes the request, reads it back through its CREATOR, and compares every field. */
    private static AdLoadRequestParcel assertRoundTrip(AdLoadRequestParcel sent) throws Exception {
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        // Rewinds before reading; without this, createFromParcel would start at the end of the
        // written data.
        parcel.setDataPosition(0);
        AdLoadRequestParcel read = AdLoadRequestParcel.CREATOR.createFromParcel(parcel);
        // The positions differ if the reader takes fewer or more bytes than the writer put in, for
        // example a field that is written but never read.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        // getFields gives only public fields, inherited ones included, and static ones such as
        // CREATOR are skipped.
        for (Field field : AdLoadRequestParcel.class.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                // The field name is the failure message, so a failure says which field did not
                // survive.
                assertEquals(field.getName(), describe(field.get(sent)), describe(field.get(read)));
            }
        }
        return read;
    }

    /**
     * Bundle, ApplicationInfo and PackageInfo don't override equals. They are compared by their
     * "key" string or their package name instead. Other Parcelables are compared only by class, so
     * the read must at least rebuild the same type, while plain values and lists are compared as
     * they are.
     */
    private static Object describe(Object value) {
        if (value instanceof Bundle) {
            return ((Bundle) value).getString("key");
        } else if (value instanceof ApplicationInfo) {
            return ((ApplicationInfo) value).packageName;
        } else if (value instanceof PackageInfo) {
            return ((PackageInfo) value).packageName;
        }
        return value instanceof Parcelable ? value.getClass() : value;
    }

    /**
     * Each bundle holds one string under "key", the key describe reads back. Distinct values such
     * as "f" and "p" keep bundles in different fields apart.
     */
    private static Bundle bundle(String value) {
        Bundle bundle = new Bundle();
        bundle.putString("key", value);
        return bundle;
    }

    private static ArrayList<String> list(String value) {
        return new ArrayList<>(Arrays.asList(value));
    }

    @Test
    public void everyFieldSurvivesTheParcel() throws Exception {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = "app.package";
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = "pkg.package";
        // Every argument differs from the others, so two fields swapped between writing and
        // reading would not compare equal.
        assertRoundTrip(new AdLoadRequestParcel(7, bundle("f"), new AdFormatInfo(), new AdTargetingInfo(), "i", app, pkg, "l", "m", "n",
                new AdSlotInfo(), bundle("p"), 13, list("r"), bundle("s"), true, 18, 19, 2.5f, "x", 25L, "z", list("A"), "B",
                new AdRequestMetadata(), list("D"), 31L, "F", 3.5f, true, 35, 36, true, "K", "M", true, 43, bundle("P"), "Q",
                new VideoOptionsParcel(), true, bundle("T"), "U", "V", "W", true, Arrays.asList(1, 2, 3), "Z", list("a0"), 56,
                true, true, true, list("f0"), "g0", new x0(), "i0", bundle("j0")));
    }

    @Test
    public void nullOptionalFieldsAreLeftOut() throws Exception {
        AdLoadRequestParcel read = assertRoundTrip(new AdLoadRequestParcel(1, null, null, null, null, null, null, null, null, null, null, null, 0, null, null,
                false, 0, 0, 0f, null, 0L, null, null, null, null, null, 0L, null, 0f, false, 0, 0, false, null, null, false, 0,
                null, null, null, false, null, null, null, null, false, null, null, null, 0, false, false, false, null, null,
                null, null, null));
        // Y must stay null, while A and D must come back as empty lists even though null was
        // passed for every object argument.
        assertNull(read.Y);
        assertTrue(read.A.isEmpty() && read.D.isEmpty());
    }
}
