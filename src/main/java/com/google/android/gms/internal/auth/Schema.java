package com.google.android.gms.internal.auth;

/**
 * Protobuf-lite schema of one message class.
 */
interface Schema
{
  void makeImmutable(Object message);
  
  /**
   * Writes into message, which the builder copies to a mutable instance first when needed.
   */
  void mergeFrom(Object message, Object other);
}
