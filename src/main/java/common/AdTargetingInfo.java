package common;

/** A field type of the ad request parcel, AdLoadRequestParcel. */
public class AdTargetingInfo extends ParcelableBase {
}
