package com.google.android.gms.internal.auth;

/**
 * Exposes a builder through zzd.
 */
public abstract interface h3_2
  extends i3_2
{
  public abstract g3_2 zzd();
}
