package com.google.android.gms.internal.auth;

/**
 * Supplier of a value.
 */
public interface Supplier
{
  /**
   * The memoizing wrappers call this at most once.
   */
  Object zza();
}
