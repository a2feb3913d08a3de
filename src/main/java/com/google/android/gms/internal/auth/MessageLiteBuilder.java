package com.google.android.gms.internal.auth;

/**
 * Protobuf-lite message builder.
 */
public interface MessageLiteBuilder
  extends MessageLiteOrBuilder
{}
