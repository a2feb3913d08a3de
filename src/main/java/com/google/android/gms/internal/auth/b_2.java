package com.google.android.gms.internal.auth;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

/**
 * Google auth service client; i5_2 builds its connection.
 */
final class b_2
  extends GoogleApi
  implements l3_2
{
  private static final Api a = new Api("GoogleAuthService.API", new i5_2(), new Api.ClientKey());
  
  b_2(Context context)
  {
    super(context, a, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
  }
}
