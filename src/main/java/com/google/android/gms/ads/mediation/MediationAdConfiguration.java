/*
 * Holds the values of one mediation ad request in final public fields that are set once in the
 * constructor. The Context, Bundles and Location are kept as the given references, not copied, so
 * the fields never change but their contents still can through the caller's objects.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

/** Keeps the values of a mediation ad request, as its subclasses hand them on. */
public class MediationAdConfiguration {
    public final Context context;
    public final String string;
    public final Bundle bundle;
    public final Bundle secondBundle;
    public final boolean flag;
    public final Location location;
    public final int number;
    public final int secondNumber;
    public final String secondString;
    public final String thirdString;

    /**
     * Stores all ten arguments in the order given, with no checks, so a null reference argument
     * stays null in its field.
     */
    public MediationAdConfiguration(Context context, String string, Bundle bundle, Bundle secondBundle, boolean flag, Location location,
             int number, int secondNumber, String secondString, String thirdString) {
        this.context = context;
        this.string = string;
        this.bundle = bundle;
        this.secondBundle = secondBundle;
        this.flag = flag;
        this.location = location;
        this.number = number;
        this.secondNumber = secondNumber;
        this.secondString = secondString;
        this.thirdString = thirdString;
    }
}
