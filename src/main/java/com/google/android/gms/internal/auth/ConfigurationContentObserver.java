/*
 * Forwards every change notification for the observed URI to its loader, which then drops its
 * cached map and notifies its listeners.
 */
package com.google.android.gms.internal.auth;

import android.database.ContentObserver;

final class ConfigurationContentObserver
  extends ContentObserver
{
  final ConfigurationContentLoader loader;
  
  ConfigurationContentObserver(ConfigurationContentLoader loader)
  {
    super(null);
    this.loader = loader;
  }
  
  @Override
  public final void onChange(boolean selfChange)
  {
    this.loader.invalidateCache();
  }
}
