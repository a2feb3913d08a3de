/*
 * Overrides both callbacks, the one taking a ProxyResponse and the one taking a String, to throw
 * UnsupportedOperationException, so a subclass must override whichever of them it can receive.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.auth.api.proxy.ProxyResponse;

public class BaseAuthCallbacks
  extends AuthCallbacks
{
  @Override
  public void J(ProxyResponse response)
    throws RemoteException
  {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public void d(String message)
    throws RemoteException
  {
    throw new UnsupportedOperationException();
  }
}
