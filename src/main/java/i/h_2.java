package i;

/**
 * The SimpleArrayMap calls j0_2 makes on its loader map; a_2 (an androidx ArrayMap) answers them.
 */
public interface h_2 {
  Object getOrDefault(Object key, Object defaultValue);
  
  Object put(Object key, Object value);
}
