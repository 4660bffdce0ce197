package com.cyneto.wedding.mehndiart.mehndidesigns;

import static org.junit.Assert.*;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.ads.l1;
import com.google.android.gms.internal.ads.x0;

import common.AdFormatInfo;
import common.AdRequestMetadata;
import common.AdSlotInfo;
import common.AdTargetingInfo;
import common.VideoOptionsParcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

    private static l1 roundTrip(l1 request) {
        Parcel parcel = Parcel.obtain();
        request.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        l1 read = l1.CREATOR.createFromParcel(parcel);
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return read;
    }

    private static Bundle bundle(String value) {
        Bundle bundle = new Bundle();
        bundle.putString("key", value);
        return bundle;
    }

    private static ArrayList<String> list(String... values) {
        return new ArrayList<>(Arrays.asList(values));
    }

    @Test
    public void everyFieldSurvivesTheParcel() {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = "app.package";
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = "pkg.package";
        pkg.versionName = "1.2";
        l1 sent = new l1(7, bundle("f"), new AdFormatInfo(), new AdTargetingInfo(), "i", app, pkg, "l", "m", "n",
                new AdSlotInfo(), bundle("p"), 13, list("r"), bundle("s"), true, 18, 19, 2.5f, "x", 25L, "z", list("A"), "B",
                new AdRequestMetadata(), list("D"), 31L, "F", 3.5f, true, 35, 36, true, "K", "M", true, 43, bundle("P"), "Q",
                new VideoOptionsParcel(), true, bundle("T"), "U", "V", "W", true, Arrays.asList(1, 2, 3), "Z", list("a0"), 56,
                true, true, true, list("f0"), "g0", new x0(), "i0", bundle("j0"));
        l1 read = roundTrip(sent);

        assertEquals(7, read.e);
        assertEquals("f", read.f.getString("key"));
        assertTrue(read.g instanceof AdFormatInfo && read.h instanceof AdTargetingInfo && read.o instanceof AdSlotInfo);
        assertTrue(read.C instanceof AdRequestMetadata && read.R instanceof VideoOptionsParcel && read.h0 instanceof x0);
        assertEquals("app.package", read.j.packageName);
        assertEquals("pkg.package", read.k.packageName);
        assertEquals("1.2", read.k.versionName);
        assertEquals(Arrays.asList("i", "l", "m", "n", "x", "z", "B", "F", "K", "M", "Q", "U", "V", "W", "Z", "g0", "i0"),
                Arrays.asList(read.i, read.l, read.m, read.n, read.x, read.z, read.B, read.F, read.K, read.M, read.Q, read.U,
                        read.V, read.W, read.Z, read.g0, read.i0));
        assertEquals(Arrays.asList("p", "s", "P", "T", "j0"), Arrays.asList(read.p.getString("key"), read.s.getString("key"),
                read.P.getString("key"), read.T.getString("key"), read.j0.getString("key")));
        assertEquals(Arrays.asList(13, 18, 19, 35, 36, 43, 56), Arrays.asList(read.q, read.u, read.v, read.H, read.I, read.O, read.b0));
        assertEquals(Arrays.asList(true, true, true, true, true, true, true, true, true),
                Arrays.asList(read.t, read.L, read.J, read.N, read.S, read.X, read.c0, read.d0, read.e0));
        assertEquals(2.5f, read.w, 0);
        assertEquals(3.5f, read.G, 0);
        assertEquals(25L, read.y);
        assertEquals(31L, read.E);
        assertEquals(Arrays.asList(list("r"), list("A"), list("D"), list("a0"), list("f0")),
                Arrays.asList(read.r, read.A, read.D, read.a0, read.f0));
        assertEquals(Arrays.asList(1, 2, 3), read.Y);
    }

    @Test
    public void nullOptionalFieldsAreLeftOut() {
        l1 sent = new l1(1, null, null, null, null, null, null, null, null, null, null, null, 0, null, null, false, 0, 0, 0f,
                null, 0L, null, null, null, null, null, 0L, null, 0f, false, 0, 0, false, null, null, false, 0, null, null, null,
                false, null, null, null, null, false, null, null, null, 0, false, false, false, null, null, null, null, null);
        l1 read = roundTrip(sent);
        assertEquals(1, read.e);
        assertNull(read.f);
        assertNull(read.g);
        assertNull(read.i);
        assertNull(read.j);
        assertNull(read.r);
        assertNull(read.Y);
        assertNull(read.h0);
        assertFalse(read.t);
        assertTrue(read.A.isEmpty() && read.D.isEmpty());
    }
}
