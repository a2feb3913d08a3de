/*
 * Holds an Android Context together with an optional supplier of hermetic file overrides, as an
 * immutable value with equality, hashing and a readable string over both fields. Two instances are
 * equal when their contexts are equal and their suppliers are both null or equal.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;

import javax.annotation.Nullable;

final class FlagsContextImpl
  extends FlagsContext
{
  private final Context a;
  private final Supplier b;
  
  @Override
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    // Equality spans any FlagsContext, comparing through the accessors rather than the fields.
    if (other instanceof FlagsContext)
    {
      FlagsContext otherContext = (FlagsContext)other;
      if (this.a.equals(otherContext.context()))
      {
        Supplier overrides = this.b;
        // A null supplier matches only another null supplier; otherwise the comparison is
        // delegated to the supplier's equals.
        if (overrides == null ? otherContext.hermeticFileOverrides() == null : overrides.equals(otherContext.hermeticFileOverrides())) {
          return true;
        }
      }
    }
    return false;
  }
  
  @Override
  public final int hashCode()
  {
    // 0xF4243 is 1000003. The mixed hash is ((context hash ^ 1000003) * 1000003) ^ overrides hash.
    // Multiplication binds tighter than XOR, and a null supplier contributes 0.
    int i = this.a.hashCode() ^ 0xF4243;
    Supplier overrides = this.b;
    int i2 = overrides == null ? 0 : overrides.hashCode();
    return i2 ^ i * 1000003;
  }
  
  FlagsContextImpl(Context context, @Nullable Supplier overrides)
  {
    this.a = context;
    this.b = overrides;
  }
  
  @Override
  final Context context()
  {
    return this.a;
  }
  
  @Override
  @Nullable
  final Supplier hermeticFileOverrides()
  {
    return this.b;
  }
  
  @Override
  public final String toString()
  {
    String str1 = this.a.toString();
    String str2 = String.valueOf(this.b);
    return "FlagsContext{context=" + str1 + ", hermeticFileOverrides=" + str2 + "}";
  }
}
