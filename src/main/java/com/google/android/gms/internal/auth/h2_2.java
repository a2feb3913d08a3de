package com.google.android.gms.internal.auth;

/**
 * Singleton that supplies message info only for k2_2 subclasses.
 */
final class h2_2
  implements f3_2
{
  private static final h2_2 a = new h2_2();
  
  @Override
  public final e3_2 a(Class messageClass)
  {
    if (!k2_2.class.isAssignableFrom(messageClass)) {
      throw new IllegalArgumentException("Unsupported message type: ".concat(String.valueOf(messageClass.getName())));
    }
    try
    {
      Class subclass = messageClass.asSubclass(k2_2.class);
      // The value 3 passed to d yields the message info object for that class.
      e3_2 info = (e3_2)k2_2.a(subclass).d(3);
      return info;
    }
    catch (Exception exception)
    {
      String str = String.valueOf(messageClass.getName());
      throw new RuntimeException("Unable to get message info for ".concat(str), exception);
    }
  }
  
  private h2_2() {}
  
  public static h2_2 c()
  {
    return a;
  }
  
  @Override
  public final boolean b(Class messageClass)
  {
    return k2_2.class.isAssignableFrom(messageClass);
  }
}
