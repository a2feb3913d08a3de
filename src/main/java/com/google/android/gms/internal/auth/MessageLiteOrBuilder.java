/*
 * Shared by messages and builders; zzh returns a message instance.
 */
package com.google.android.gms.internal.auth;

public abstract interface MessageLiteOrBuilder
{
  public abstract MessageLite zzh();
}
