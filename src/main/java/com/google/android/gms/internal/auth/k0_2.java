package com.google.android.gms.internal.auth;

/**
 * Told when a configuration source has changed.
 */
interface k0_2
{
  void zza();
}
