package com.google.android.gms.internal.auth;

/**
 * Google auth service client, as handed out by i4_2.
 */
public interface l3_2 {}
