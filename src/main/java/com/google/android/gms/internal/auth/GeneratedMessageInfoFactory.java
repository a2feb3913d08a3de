/*
 * A single shared factory whose isSupported and messageInfoFor apply the same test: assignability
 * to GeneratedMessageLite.
 */
package com.google.android.gms.internal.auth;

/**
 * Singleton that supplies message info only for GeneratedMessageLite subclasses.
 */
final class GeneratedMessageInfoFactory
  implements MessageInfoFactory
{
  private static final GeneratedMessageInfoFactory a = new GeneratedMessageInfoFactory();
  
  @Override
  public final MessageInfo messageInfoFor(Class messageClass)
  {
    // Other classes are rejected before any lookup, with the class named in the message.
    if (!GeneratedMessageLite.class.isAssignableFrom(messageClass)) {
      throw new IllegalArgumentException("Unsupported message type: ".concat(String.valueOf(messageClass.getName())));
    }
    try
    {
      Class subclass = messageClass.asSubclass(GeneratedMessageLite.class);
      // The value 3 passed to dynamicMethod yields the message info object for that class.
      return (MessageInfo)GeneratedMessageLite.getDefaultInstance(subclass).dynamicMethod(3);
    }
    catch (Exception exception)
    {
      // Any failure fetching the default instance or its info, including getDefaultInstance
      // throwing, becomes a RuntimeException that names the class and keeps the cause.
      String str = String.valueOf(messageClass.getName());
      throw new RuntimeException("Unable to get message info for ".concat(str), exception);
    }
  }
  
  private GeneratedMessageInfoFactory() {}
  
  public static GeneratedMessageInfoFactory getInstance()
  {
    return a;
  }
  
  @Override
  public final boolean isSupported(Class messageClass)
  {
    return GeneratedMessageLite.class.isAssignableFrom(messageClass);
  }
}
