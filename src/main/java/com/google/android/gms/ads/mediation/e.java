/*
 * Extends MediationAdConfiguration with a constructor that takes an AdRequestMetadata as an extra
 * last argument and forwards the other ten arguments, in order, to the superclass constructor.
 */
package com.google.android.gms.ads.mediation;

import common.AdRequestMetadata;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Marks every parameter in this class as non-null by default for nullness checkers.
 */
@ParametersAreNonnullByDefault
public class e extends MediationAdConfiguration {
  // The metadata argument is not passed on.
  public e(
      Context context,
      String string,
      Bundle bundle,
      Bundle secondBundle,
      boolean flag,
      Location location,
      int number,
      int secondNumber,
      String secondString,
      String thirdString,
      AdRequestMetadata metadata
  ) {
    super(context,
        string,
        bundle,
        secondBundle,
        flag,
        location,
        number,
        secondNumber,
        secondString,
        thirdString);
  }

}
