package com.google.android.gms.internal.auth;

/**
 * Source of configuration values by key.
 */
interface FlagLoader
{
  /**
   * ConfigurationContentLoader returns a String, or null for keys it does not have.
   */
  Object zzb(String key);
}
