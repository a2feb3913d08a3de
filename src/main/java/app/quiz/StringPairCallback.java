/*
 * Callback that receives one pair of strings, a key and a value.
 */
package app.quiz;

public interface StringPairCallback {
    void onPairReceived(String key, String value);
}
