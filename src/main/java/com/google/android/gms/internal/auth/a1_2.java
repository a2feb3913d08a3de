package com.google.android.gms.internal.auth;

/**
 * Flag value cache of the process.
 */
final class a1_2
{
  /**
   * Invalidates cached flag values. Nothing in this app caches flag values, so there is nothing
   * to drop.
   */
  static void d() {}
}
