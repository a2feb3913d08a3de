package com.google.android.gms.internal.auth;

/**
 * Text form of message fields.
 */
final class MessageLiteToString
{
  /**
   * Appends one field on a new line, indented by indent spaces, as "name: value".
   */
  static void printField(StringBuilder builder, int indent, String name, Object value)
  {
    builder.append('\n');
    // A zero or negative indent adds no spaces.
    for (int i = 0; i < indent; i++) {
      builder.append(' ');
    }
    // StringBuilder.append(Object) prints a null value as "null".
    builder.append(name).append(": ").append(value);
  }
}
