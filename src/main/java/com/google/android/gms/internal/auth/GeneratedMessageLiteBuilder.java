/*
 * Builds a protobuf-lite message by merging into a working instance d made from the default
 * instance c; m records that d has been built and so made immutable. build freezes d once and
 * hands back that same object on later calls. mergeFrom first swaps a built d for a fresh mutable
 * copy, so earlier built results stay unchanged.
 */
package com.google.android.gms.internal.auth;

public class GeneratedMessageLiteBuilder<MessageType extends GeneratedMessageLite<MessageType, BuilderType>, BuilderType extends GeneratedMessageLiteBuilder<MessageType, BuilderType>>
  extends AbstractMessageLiteBuilder<MessageType, BuilderType>
{
  private final GeneratedMessageLite c;
  protected GeneratedMessageLite d;
  protected boolean m;
  
  public final GeneratedMessageLiteBuilder mergeFrom(GeneratedMessageLite other)
  {
    // A built message is immutable, so merge into a fresh copy first.
    if (this.m)
    {
      GeneratedMessageLite copy = (GeneratedMessageLite)this.d.dynamicMethod(4);
      GeneratedMessageLite current = this.d;
      Protobuf.getInstance().schemaFor(copy.getClass()).mergeFrom(copy, current);
      this.d = copy;
      this.m = false;
    }
    GeneratedMessageLite target = this.d;
    Protobuf.getInstance().schemaFor(target.getClass()).mergeFrom(target, other);
    return this;
  }
  
  public final MessageType build()
  {
    if (this.m) {
      // Already built: returns the same frozen instance without running makeImmutable again.
      return (MessageType)this.d;
    }
    GeneratedMessageLite target = this.d;
    Protobuf.getInstance().schemaFor(target.getClass()).makeImmutable(target);
    // From here on, the next mergeFrom copies before writing.
    this.m = true;
    return (MessageType)this.d;
  }
  
  @Override
  public final Object clone()
    throws CloneNotSupportedException
  {
    // The value 5 passed to dynamicMethod creates a new builder, which is then filled from this builder's
    // built message.
    GeneratedMessageLiteBuilder builder = (GeneratedMessageLiteBuilder)this.c.dynamicMethod(5);
    builder.mergeFrom(build());
    return builder;
  }
  
  protected GeneratedMessageLiteBuilder(MessageType defaultInstance)
  {
    this.c = defaultInstance;
    this.d = ((GeneratedMessageLite)defaultInstance.dynamicMethod(4));
    this.m = false;
  }
  
  @Override
  public final MessageLite zzh()
  {
    // Returns the default instance, not the message being built.
    return this.c;
  }
}
