package com.google.android.gms.internal.auth;

/**
 * Base of protobuf-lite message builders.
 */
public abstract class k1_2<MessageType, BuilderType>
  implements g3_2
{}
