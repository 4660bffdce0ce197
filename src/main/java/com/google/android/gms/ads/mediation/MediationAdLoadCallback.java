package com.google.android.gms.ads.mediation;

import common.AdLoadError;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Both type parameters are picked by the implementer, and onSuccess must never return null.
 */
@ParametersAreNonnullByDefault
public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {

  // Returns the callback object for the given mediation ad.
  @RecentlyNonNull
  MediationAdCallbackT onSuccess(@RecentlyNonNull MediationAdT ad);

  // Receives the load error.
  void onFailure(@RecentlyNonNull AdLoadError error);
}
