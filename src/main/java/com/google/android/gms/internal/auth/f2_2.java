package com.google.android.gms.internal.auth;

/**
 * Extension field set of j2_2, read only to load this class (j2_2 cannot be constructed).
 */
final class f2_2
{
  static int c;
}
