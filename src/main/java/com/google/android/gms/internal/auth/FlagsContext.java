package com.google.android.gms.internal.auth;

import android.content.Context;

import javax.annotation.Nullable;

/**
 * Flags context: the app context and its optional hermetic file overrides.
 */
abstract class FlagsContext
{
  abstract Context context();
  
  /**
   * Null when there are no overrides; FlagsContextImpl's equality allows for that.
   */
  @Nullable
  abstract Supplier hermeticFileOverrides();
}
