package com.google.android.gms.internal.auth;

/**
 * Protobuf-lite schema registry. Schemas come from the protobuf runtime, which this app does not
 * carry, so no message class has one.
 */
final class Protobuf
{
  private static final Protobuf a = new Protobuf();
  
  static Protobuf getInstance()
  {
    return a;
  }
  
  final Schema schemaFor(Class messageClass)
  {
    // This always throws, so every builder mergeFrom, and build before its first success, fails
    // here.
    throw new IllegalArgumentException("No schema for ".concat(messageClass.getName()));
  }
}
