/*
 * Static fields shared between screens: text size, start position, category, table names,
 * auto-scroll flag, and the selected title and image.
 */
package app.ads;

/**
 * Shared settings and state.
 *
 */
public class AppConfig {
    public static int textSize = 21;
    public static int bookmarkPosition = 21;
    public static int categoryId = 21;

    public static String dataTable = "data";
    public static String categoryTable = "category";

    public static boolean autoScroll = false;
    public static String imageName = "";
    public static String title = "";
}
