package com.google.android.gms.internal.auth;

import android.content.Context;

/**
 * Factory that hides the concrete client type.
 */
public final class i4_2
{
  public static l3_2 a(Context context)
  {
    return new b_2(context);
  }
}
