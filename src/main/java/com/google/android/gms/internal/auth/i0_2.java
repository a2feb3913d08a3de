package com.google.android.gms.internal.auth;

import android.database.ContentObserver;

/**
 * Invalidates the loader's cache whenever the observed content changes.
 */
final class i0_2
  extends ContentObserver
{
  final j0_2 a;
  
  i0_2(j0_2 loader)
  {
    // No handler is given, so onChange runs on the thread that delivers the notification.
    super(null);
    this.a = loader;
  }
  
  @Override
  public final void onChange(boolean selfChange)
  {
    this.a.d();
  }
}
