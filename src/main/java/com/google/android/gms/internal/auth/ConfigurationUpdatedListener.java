package com.google.android.gms.internal.auth;

/**
 * Told when a configuration source has changed.
 */
interface ConfigurationUpdatedListener
{
  /**
   * Called with the loader's own lock held, after its cache was cleared.
   */
  void zza();
}
