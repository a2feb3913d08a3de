/*
 * Supplier that always returns the fixed value it was built with. Two instances are equal when
 * their values are the same object or equal.
 */
package com.google.android.gms.internal.auth;

import java.io.Serializable;
import java.util.Arrays;

import javax.annotation.CheckForNull;

final class SupplierOfInstance
  implements Serializable, Supplier
{
  final Object c;
  
  @Override
  public final boolean equals(@CheckForNull Object other)
  {
    if (other instanceof SupplierOfInstance)
    {
      SupplierOfInstance otherSupplier = (SupplierOfInstance)other;
      Object value = this.c;
      Object otherValue = otherSupplier.c;
      return value == otherValue || value.equals(otherValue);
    }
    return false;
  }
  
  SupplierOfInstance(Object value)
  {
    this.c = value;
  }
  
  @Override
  public final int hashCode()
  {
    // Equals 31 plus the value's hash code, so a null value hashes to 31 instead of throwing.
    return Arrays.hashCode(new Object[] { this.c });
  }
  
  @Override
  public final String toString()
  {
    String str = String.valueOf(this.c);
    return "Suppliers.ofInstance(" + str + ")";
  }
  
  @Override
  public final Object zza()
  {
    return this.c;
  }
}
