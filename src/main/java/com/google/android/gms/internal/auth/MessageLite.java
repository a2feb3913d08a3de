/*
 * Message contract: zzd returns a builder for the message.
 */
package com.google.android.gms.internal.auth;

public abstract interface MessageLite
  extends MessageLiteOrBuilder
{
  public abstract MessageLiteBuilder zzd();
}
