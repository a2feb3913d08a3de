package com.google.android.gms.internal.auth;

import android.content.Context;

import javax.annotation.Nullable;

/**
 * Pairs a Context with optional overrides and compares both by value; the overrides may be null.
 */
final class h0_2
  extends z0_2
{
  private final Context a;
  private final f1_2 b;
  
  @Override
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    // Equality spans any z0_2, comparing through the accessors rather than the fields.
    if (other instanceof z0_2)
    {
      z0_2 otherContext = (z0_2)other;
      if (this.a.equals(otherContext.a()))
      {
        f1_2 overrides = this.b;
        if (overrides == null ? otherContext.b() == null : overrides.equals(otherContext.b())) {
          return true;
        }
      }
    }
    return false;
  }
  
  @Override
  public final int hashCode()
  {
    // 0xF4243 is 1000003, the same multiplier used below.
    int i = this.a.hashCode() ^ 0xF4243;
    f1_2 overrides = this.b;
    int i2 = overrides == null ? 0 : overrides.hashCode();
    // Multiplication binds tighter than XOR, so only the context part is scaled.
    return i2 ^ i * 1000003;
  }
  
  h0_2(Context context, @Nullable f1_2 overrides)
  {
    this.a = context;
    this.b = overrides;
  }
  
  @Override
  final Context a()
  {
    return this.a;
  }
  
  @Override
  @Nullable
  final f1_2 b()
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
