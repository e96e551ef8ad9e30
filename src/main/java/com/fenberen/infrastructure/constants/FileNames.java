/*
 * String constants that name app-private text files and storage keys for launch counts, gallery
 * items, paint items, the current number and colour, and grid items.
 */
package com.fenberen.infrastructure.constants;

public class FileNames {

    public static String APP_LAUNCH_COUNT_FILE = "app_launch_count.txt";

    /**
     * Plain .txt names like these suit TextFile, whose Context file calls take a name with no path
     * separator.
     */
    public static String GALLERY_UNLOCKED_ITEMS_FILE = "gallery_unlocked_items.txt";
    public static String GALLERY_SELECTED_ITEM_FILE = "gallery_selected_item.txt";

    public static String PAINT_ITEM_ID_FILE = "paint_item_id.txt";
    public static String PAINT_ITEMS_FILE = "paint_items.txt";

    public static String CURRENT_NUMBER_FILE = "current_number.txt";
    public static String CURRENT_COLOR_FILE = "current_color.txt";

    public static String USER_MOVES_KEY = "user_moves";

    public static String MEM_KEY = "mem";
    public static String TRI_KEY = "tri";
    public static String NOT_KEY = "not";

    public static String GRID_ITEMS_PATH = "data/grid_items";

    public static String GRID_ITEMS_USER_KEY = "grid_items_user";

}
