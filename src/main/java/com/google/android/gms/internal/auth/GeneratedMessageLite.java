package com.google.android.gms.internal.auth;

/**
 * Base of protobuf-lite messages; dynamicMethod(int) is the generated per-message method
 * (3 message info, 4 new mutable instance, 5 new builder).
 */
public abstract class GeneratedMessageLite<MessageType extends GeneratedMessageLite<MessageType, BuilderType>, BuilderType extends GeneratedMessageLiteBuilder<MessageType, BuilderType>>
  implements MessageLite
{
  /**
   * Default instances are registered by generated messages, and this app has none.
   */
  static GeneratedMessageLite getDefaultInstance(Class messageClass)
  {
    // This always throws, so GeneratedMessageInfoFactory rethrows it as its own RuntimeException.
    throw new IllegalStateException("Unable to get default instance for: ".concat(messageClass.getName()));
  }
  
  /**
   * Each message implements this; the codes used here are 3, 4 and 5.
   */
  abstract Object dynamicMethod(int method);
}
