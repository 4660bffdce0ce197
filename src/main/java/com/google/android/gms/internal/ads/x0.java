package com.google.android.gms.internal.ads;

import common.ParcelableBase;

/** A field type of the ad request parcel (l1). */
public class x0 extends ParcelableBase {
}
