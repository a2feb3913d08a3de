/*
 * Receiver for the auth proxy service: J takes a proxy response and d a message string; either may
 * throw RemoteException.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.auth.api.proxy.ProxyResponse;

/**
 * Callbacks of the auth proxy service.
 */
public abstract class AuthCallbacks
{
  public abstract void J(ProxyResponse response)
    throws RemoteException;
  
  public abstract void d(String message)
    throws RemoteException;
}
