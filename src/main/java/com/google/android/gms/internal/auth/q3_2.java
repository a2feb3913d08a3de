package com.google.android.gms.internal.auth;

/**
 * Protobuf-lite schema registry. Schemas come from the protobuf runtime, which this app does not
 * carry, so no message class has one.
 */
final class q3_2
{
  private static final q3_2 a = new q3_2();
  
  static q3_2 a()
  {
    return a;
  }
  
  final u3_2 b(Class messageClass)
  {
    throw new IllegalArgumentException("No schema for ".concat(messageClass.getName()));
  }
}
