package i;

import androidx.collection.ArrayMap;

/**
 * androidx ArrayMap (a java.util.Map) seen through h_2.
 */
public final class a_2
  extends ArrayMap
  implements h_2
{
  public a_2() {}
  
  public a_2(int capacity)
  {
    super(capacity);
  }
}
