/*
 * GoogleApi client for the auth service, using no API options and default settings; all instances
 * share one Api descriptor.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

/**
 * Google auth service client; GoogleAuthServiceClientBuilder builds its connection.
 */
final class GoogleAuthServiceClientImpl
  extends GoogleApi
  implements GoogleAuthServiceClient
{
  /**
   * Created once when the class loads and shared by every client.
   */
  private static final Api API = new Api("GoogleAuthService.API", new GoogleAuthServiceClientBuilder(), new Api.ClientKey());
  
  GoogleAuthServiceClientImpl(Context context)
  {
    super(context, API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
  }
}
