/*
 * String keys for a stored level, a notification click, a game id and a game status.
 */
package com.fenberen.infrastructure.constants;

public class StorageKeys {

    public static String LEVEL_KEY = "LEVEL";
    public static String NOTIFICATION_CLICK_KEY = "notification_click";

    public static String GAME_ID_KEY
            = "game_id";
    public static String GAME_STATUS_KEY
            = "game_status";

}
