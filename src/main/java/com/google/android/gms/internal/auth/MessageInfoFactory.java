package com.google.android.gms.internal.auth;

/**
 * Supplies message info for message classes it supports.
 */
interface MessageInfoFactory
{
  /**
   * Implementations may throw for classes that isSupported rejects.
   */
  MessageInfo messageInfoFor(Class messageClass);
  
  boolean isSupported(Class messageClass);
}
