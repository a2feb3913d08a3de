package com.google.android.gms.internal.auth;

import java.io.Serializable;

public final class j1_2
{
  // Wraps the supplier so its value is computed only once; already wrapped suppliers are returned as they are.
  public static f1_2 a(f1_2 supplier)
  {
    // Avoids double-wrapping; serializable suppliers keep a serializable wrapper.
    if ((!(supplier instanceof h1_2)) && (!(supplier instanceof g1_2))) {
      return (supplier instanceof Serializable) ? new g1_2(supplier) : new h1_2(supplier);
    }
    return supplier;
  }
}
