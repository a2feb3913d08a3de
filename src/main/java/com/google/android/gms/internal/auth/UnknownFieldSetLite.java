/*
 * Accumulates (wire tag, value) pairs in two parallel arrays, in the order they are added, along
 * with a count of the slots in use. New sets start with room for eight pairs and are mutable.
 * storeField appends pairs, growing the arrays as needed, until makeImmutable freezes the set.
 * mutableCopyOf joins two sets into a new mutable one. Equality and hashing compare only the used
 * tags and values, in order.
 */
package com.google.android.gms.internal.auth;

import java.util.Arrays;

public final class UnknownFieldSetLite
{
  /**
   * Shared empty set created immutable, so storeField on it always throws.
   */
  private static final UnknownFieldSetLite e = new UnknownFieldSetLite(0, new int[0], new Object[0], false);
  private int a;
  private int[] b;
  private Object[] c;
  private boolean d;
  
  final void printWithIndent(StringBuilder builder, int indent)
  {
    for (int i = 0;; i++)
    {
      if (i >= this.a) {
        return;
      }
      // Shifting the tag right by three drops the low three bits, leaving the field number that is
      // printed.
      MessageLiteToString.printField(builder, indent, String.valueOf(this.b[i] >>> 3), this.c[i]);
    }
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (other == null) {
      return false;
    }
    if (!(other instanceof UnknownFieldSetLite)) {
      return false;
    }
    UnknownFieldSetLite otherSet = (UnknownFieldSetLite)other;
    int size = this.a;
    if (size != otherSet.a) {
      return false;
    }
    int[] tags = this.b;
    int[] otherTags = otherSet.b;
    for (int i = 0; i < size; i++) {
      if (tags[i] != otherTags[i]) {
        return false;
      }
    }
    Object[] values = this.c;
    Object[] otherValues = otherSet.c;
    int count = this.a;
    for (int i = 0; i < count; i++) {
      if (!values[i].equals(otherValues[i])) {
        return false;
      }
    }
    return true;
  }
  
  final void storeField(int tag, Object value)
  {
    if (!this.d) {
      // Adding to an instance that was frozen by makeImmutable() or is the shared empty one throws.
      throw new UnsupportedOperationException();
    }
    if (this.a == this.b.length)
    {
      int i;
      // Arrays below four slots grow by eight, and larger ones grow by half. For example, a full
      // array of 8 grows to 12, and 12 then grows to 18.
      if (this.a < 4) {
        i = 8;
      } else {
        i = this.a >> 1;
      }
      int j = this.a + i;
      this.b = Arrays.copyOf(this.b, j);
      this.c = Arrays.copyOf(this.c, j);
    }
    this.b[this.a] = tag;
    this.c[this.a] = value;
    int k = 1 + this.a;
    this.a = k;
  }
  
  @Override
  public final int hashCode()
  {
    int size = this.a;
    // Mixes the count, then a 31-based rolling hash of the tags, then one of the values. This is
    // consistent with equals, which compares the same count, tags and values.
    int result = (size + 527) * 31;
    int[] tags = this.b;
    int tagsHash = 17;
    for (int k = 0; k < size; k++) {
      tagsHash = tagsHash * 31 + tags[k];
    }
    result = (result + tagsHash) * 31;
    Object[] values = this.c;
    int count = this.a;
    int valuesHash = 17;
    for (int k = 0; k < count; k++) {
      valuesHash = valuesHash * 31 + values[k].hashCode();
    }
    return result + valuesHash;
  }
  
  private UnknownFieldSetLite()
  {
    this(0, new int[8], new Object[8], true);
  }
  
  private UnknownFieldSetLite(int size, int[] tags, Object[] values, boolean mutable)
  {
    this.a = size;
    this.b = tags;
    this.c = values;
    this.d = mutable;
  }
  
  public static UnknownFieldSetLite getDefaultInstance()
  {
    return e;
  }
  
  static UnknownFieldSetLite newInstance()
  {
    return new UnknownFieldSetLite(0, new int[8], new Object[8], true);
  }
  
  static UnknownFieldSetLite mutableCopyOf(UnknownFieldSetLite first, UnknownFieldSetLite second)
  {
    // The result holds every pair of first followed by every pair of second, in new arrays, so
    // neither input is changed.
    int i = first.a + second.a;
    int[] tags = Arrays.copyOf(first.b, i);
    System.arraycopy(second.b, 0, tags, first.a, second.a);
    Object[] values = Arrays.copyOf(first.c, i);
    System.arraycopy(second.c, 0, values, first.a, second.a);
    return new UnknownFieldSetLite(i, tags, values, true);
  }
  
  /**
   * Freezes the set; any later storeField() call throws.
   */
  public final void makeImmutable()
  {
    this.d = false;
  }
}
