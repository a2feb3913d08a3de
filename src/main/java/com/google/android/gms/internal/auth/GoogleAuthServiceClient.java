package com.google.android.gms.internal.auth;

/**
 * Google auth service client, as handed out by GoogleAuthServiceClientFactory.
 */
public interface GoogleAuthServiceClient {}
