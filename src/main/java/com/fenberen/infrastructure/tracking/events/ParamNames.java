/*
 * Holds the parameter-name strings that go with tracked events, one public static field per
 * parameter, each value being the snake_case form of its field name.
 */
package com.fenberen.infrastructure.tracking.events;

public class ParamNames {
    public static String appLaunchCounter = "app_launch_counter";
    public static String exitAnswer = "exit_answer";
    public static String gameId = "game_id";
    public static String longPress = "long_press";
    public static String selfAdsApp = "self_ads_app";
    public static String notification1DayTriggered = "notification_1_day_triggered";
    public static String notification2DayTriggered = "notification_2_day_triggered";
    public static String notification1DayClick = "notification_1_day_click";
    public static String notification2DayClick = "notification_2_day_click";
    /**
     * Holds the same string as EventNames.purchaseGameRef, just as gameId here matches
     * EventNames.gameId.
     */
    public static String purchaseGameRef = "purchase_game_ref";
    public static String purchaseOrderId = "purchase_order_id";
    public static String installButtonClick = "install_button_click";
}
