/*
 * Holds the event-name strings for tracking, one public static field per event, each value being
 * the snake_case form of the field name.
 */
package com.fenberen.infrastructure.tracking.events;

public class EventNames {
    public static String menuGridBack = "menu_grid_back";
    public static String exitDialog = "exit_dialog";
    public static String gameDeviceBack = "game_device_back";
    public static String gameClickDone = "game_click_done";
    /**
     * Holds the same string, game_id, as ParamNames.gameId, so one key serves as both an event
     * name and a parameter name.
     */
    public static String gameId = "game_id";
    public static String gameEvent = "game_event";
    public static String selfAdsClick = "self_ads_click";
    public static String notification1Day = "notification_1_day";
    public static String notification2Day = "notification_2_day";
    public static String purchaseDeviceBack = "purchase_device_back";
    public static String purchaseGameRef = "purchase_game_ref";
    public static String purchasePaymentSuccess = "purchase_payment_success";
    public static String installButton = "install_button";
}
