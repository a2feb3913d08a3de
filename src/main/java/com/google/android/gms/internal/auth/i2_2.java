package com.google.android.gms.internal.auth;

public class i2_2<MessageType extends k2_2<MessageType, BuilderType>, BuilderType extends i2_2<MessageType, BuilderType>>
  extends k1_2<MessageType, BuilderType>
{
  private final k2_2 c;
  protected k2_2 d;
  protected boolean m;
  
  /**
   * Merges other into the message being built.
   */
  public final i2_2 a(k2_2 other)
  {
    // A built message is immutable, so merge into a fresh copy first.
    if (this.m)
    {
      k2_2 copy = (k2_2)this.d.d(4);
      k2_2 current = this.d;
      q3_2.a().b(copy.getClass()).f(copy, current);
      this.d = copy;
      this.m = false;
    }
    k2_2 target = this.d;
    q3_2.a().b(target.getClass()).f(target, other);
    return this;
  }
  
  public final MessageType b()
  {
    // Building twice returns the same instance without further work.
    if (this.m) {
      return (MessageType)this.d;
    }
    k2_2 target = this.d;
    // Makes the message immutable before handing it out.
    q3_2.a().b(target.getClass()).c(target);
    this.m = true;
    return (MessageType)this.d;
  }
  
  @Override
  public final Object clone()
    throws CloneNotSupportedException
  {
    // The value 5 passed to d creates a new builder, which is then filled from this builder's
    // built message.
    i2_2 builder = (i2_2)this.c.d(5);
    builder.a(b());
    return builder;
  }
  
  protected i2_2(MessageType defaultInstance)
  {
    this.c = defaultInstance;
    // Starts from a fresh mutable copy, leaving the default instance unchanged.
    this.d = ((k2_2)defaultInstance.d(4));
    this.m = false;
  }
  
  @Override
  public final h3_2 zzh()
  {
    return this.c;
  }
}
