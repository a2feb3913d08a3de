/*
 * Wraps a supplier so its value is computed on the first zza call and returned to every caller
 * after that.
 */
package com.google.android.gms.internal.auth;

import java.util.Objects;

import javax.annotation.CheckForNull;

final class NonSerializableMemoizingSupplier
  implements Supplier
{
  /**
   * Written after m; since this flag is volatile, a thread that sees it true also sees the stored
   * result.
   */
  volatile boolean d;
  @CheckForNull
  Object m;
  @CheckForNull
  volatile Supplier c;
  
  @Override
  public final String toString()
  {
    Object supplier = this.c;
    if (supplier == null) {
      supplier = "<supplier that returned " + this.m + ">";
    }
    return "Suppliers.memoize(" + supplier + ")";
  }
  
  @Override
  public final Object zza()
  {
    // Double-checked: the delegate is asked only once, then dropped.
    if (!this.d)
    {
      synchronized (this)
      {
        if (!this.d)
        {
          Supplier supplier = this.c;
          Objects.requireNonNull(supplier);
          Object result = supplier.zza();
          this.m = result;
          this.d = true;
          // Dropping the delegate lets it be garbage collected; toString then shows the remembered
          // result instead.
          this.c = null;
          return result;
        }
      }
    }
    return this.m;
  }
  
  NonSerializableMemoizingSupplier(Supplier supplier)
  {
    this.c = supplier;
  }
}
