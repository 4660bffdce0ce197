package com.google.android.gms.internal.ads;

import common.ParcelableBase;

/** A field type of the ad request parcel, AdLoadRequestParcel. */
public class x0 extends ParcelableBase {
}
