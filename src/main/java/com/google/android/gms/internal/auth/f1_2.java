package com.google.android.gms.internal.auth;

/**
 * Supplier of a value.
 */
public interface f1_2
{
  Object zza();
}
