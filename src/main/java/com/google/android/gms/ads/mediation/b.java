package com.google.android.gms.ads.mediation;

import common.AdLoadError;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Both type parameters are picked by the implementer, and f must never return null.
 */
@ParametersAreNonnullByDefault
public interface b<MediationAdT, MediationAdCallbackT> {

  // Returns the callback object for the given mediation ad.
  @RecentlyNonNull
  MediationAdCallbackT f(@RecentlyNonNull MediationAdT ad);

  // Receives the load error.
  void l(@RecentlyNonNull AdLoadError error);
}
