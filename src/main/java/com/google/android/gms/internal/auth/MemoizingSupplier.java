/*
 * Double-checked locking: b is volatile and is set after c, so a thread that sees b true also sees
 * the cached value. Both fields are transient, so a deserialized copy calls the delegate again.
 */
package com.google.android.gms.internal.auth;

import java.io.Serializable;

import javax.annotation.CheckForNull;

/**
 * Serializable memoizing supplier: the delegate is called at most once and its result is cached.
 */
final class MemoizingSupplier
  implements Serializable, Supplier
{
  final Supplier a;
  volatile transient boolean b;
  @CheckForNull
  transient Object c;
  
  MemoizingSupplier(Supplier supplier)
  {
    this.a = supplier;
  }
  
  @Override
  public final Object zza()
  {
    if (!this.b)
    {
      synchronized (this)
      {
        if (!this.b)
        {
          Object result = this.a.zza();
          this.c = result;
          this.b = true;
          return result;
        }
      }
    }
    return this.c;
  }
  
  @Override
  public final String toString()
  {
    // Shows the cached result once it has been computed, otherwise the delegate.
    Object supplier = this.b ? "<supplier that returned " + this.c + ">" : this.a;
    return "Suppliers.memoize(" + supplier + ")";
  }
}
