package androidx.appcompat.view;

/**
 * Outlined helper named by the app's code: two strings joined.
 */
public final class c_2 {
    public static String a(String first, String second) {
        return first + second;
    }
}
