package com.google.android.gms.internal.auth;

import android.content.Context;

import javax.annotation.Nullable;

/**
 * Flags context: the app context and its optional hermetic file overrides.
 */
abstract class z0_2
{
  abstract Context a();
  
  @Nullable
  abstract f1_2 b();
}
