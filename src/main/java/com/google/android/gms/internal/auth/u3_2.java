package com.google.android.gms.internal.auth;

/**
 * Protobuf-lite schema of one message class.
 */
interface u3_2
{
  void c(Object message);
  
  void f(Object message, Object other);
}
