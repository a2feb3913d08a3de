package com.google.android.gms.internal.auth;

/**
 * Message base that carries an f2_2 in zzb.
 */
public abstract class j2_2
  extends k2_2
  implements i3_2
{
  protected f2_2 zzb;
  
  public j2_2()
  {
    int c = f2_2.c;
    // Construction always fails with a NullPointerException.
    throw null;
  }
}
