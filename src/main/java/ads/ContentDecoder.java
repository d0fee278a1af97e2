/*
 * Keeps a shared static key, and decode returns its input text unchanged.
 */
package ads;

/**
 * Stand-in for the app's content cipher, which is not rebuilt here. It keeps the key that
 * HomeScreen sets, and decode hands the stored text back as it is.
 */
public class ContentDecoder {
    public static String key;

    public static String decode(String text) {
        return text;
    }
}
