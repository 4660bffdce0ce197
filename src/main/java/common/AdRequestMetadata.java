package common;

/** A field type of the ad request parcel (l1). */
public class AdRequestMetadata extends ParcelableBase {
}
