package com.google.android.gms.internal.auth;

/**
 * Protobuf-lite message builder.
 */
public interface g3_2
  extends i3_2
{}
