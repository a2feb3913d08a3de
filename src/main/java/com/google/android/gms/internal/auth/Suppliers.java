package com.google.android.gms.internal.auth;

import java.io.Serializable;

/**
 * Creates memoizing wrappers around a Supplier.
 */
public final class Suppliers
{
  // Wraps the supplier so its value is computed only once; already wrapped suppliers are returned as they are.
  public static Supplier memoize(Supplier supplier)
  {
    // Avoids double-wrapping; serializable suppliers keep a serializable wrapper.
    if ((!(supplier instanceof NonSerializableMemoizingSupplier)) && (!(supplier instanceof MemoizingSupplier))) {
      return (supplier instanceof Serializable) ? new MemoizingSupplier(supplier) : new NonSerializableMemoizingSupplier(supplier);
    }
    return supplier;
  }
}
