package common;

/** The error that a mediation ad load (com.google.android.gms.ads.mediation.b) reports. */
public class AdLoadError {
}
