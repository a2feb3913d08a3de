package com.google.android.gms.internal.auth;

/**
 * Base of protobuf-lite messages; d(int) is the generated per-message method (3 message info,
 * 4 new mutable instance, 5 new builder).
 */
public abstract class k2_2<MessageType extends k2_2<MessageType, BuilderType>, BuilderType extends i2_2<MessageType, BuilderType>>
  implements h3_2
{
  /**
   * Default instances are registered by generated messages, and this app has none.
   */
  static k2_2 a(Class messageClass)
  {
    throw new IllegalStateException("Unable to get default instance for: ".concat(messageClass.getName()));
  }
  
  abstract Object d(int method);
}
