package com.google.android.gms.internal.auth;

/**
 * Base of protobuf-lite message builders.
 */
public abstract class AbstractMessageLiteBuilder<MessageType, BuilderType>
  implements MessageLiteBuilder
{}
