package com.google.android.gms.internal.auth;

/**
 * Supplies message info for message classes it supports.
 */
interface f3_2
{
  e3_2 a(Class messageClass);
  
  boolean b(Class messageClass);
}
