package com.google.android.gms.internal.auth;

/**
 * Message info of a protobuf-lite message class.
 */
interface MessageInfo {}
