package com.google.android.gms.internal.auth;

public abstract interface i3_2
{
  public abstract h3_2 zzh();
}
