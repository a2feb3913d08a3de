package com.google.android.gms.internal.auth;

/**
 * Flag value cache of the process.
 */
final class PhenotypeFlag
{
  /**
   * Invalidates cached flag values. Nothing in this app caches flag values, so there is nothing
   * to drop.
   */
  static void invalidateProcessCache() {}
}
