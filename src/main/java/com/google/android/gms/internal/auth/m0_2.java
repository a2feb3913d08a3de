package com.google.android.gms.internal.auth;

/**
 * Source of configuration values by key.
 */
interface m0_2
{
  Object zzb(String key);
}
