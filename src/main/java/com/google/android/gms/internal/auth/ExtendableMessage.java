package com.google.android.gms.internal.auth;

/**
 * Message base that carries an FieldSet in zzb.
 */
public abstract class ExtendableMessage
  extends GeneratedMessageLite
  implements MessageLiteOrBuilder
{
  protected FieldSet zzb;
  
  public ExtendableMessage()
  {
    // This static read loads FieldSet before the throw; zzb is never assigned.
    int c = FieldSet.c;
    // Construction always fails with a NullPointerException.
    throw null;
  }
}
