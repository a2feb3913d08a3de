package com.google.android.gms.internal.auth;

/**
 * Extension field set of ExtendableMessage, read only to load this class (ExtendableMessage cannot be constructed).
 */
final class FieldSet
{
  /**
   * Read by ExtendableMessage's constructor. Nothing here assigns it, so it stays 0.
   */
  static int c;
}
