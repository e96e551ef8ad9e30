package com.fenberen.infrastructure.constants;

import android.graphics.Color;

public class Colors {

    /**
     * Parsed once, when the class loads.
     */
    public static int BLACK = Color.parseColor("#000000");

    /**
     * Stays 0 until some code assigns it.
     */
    public static int fallbackColor;

    /**
     * Colour strings of the com.fenberen screens: their page background and their progress bars.
     */
    public static String BACKGROUND = "#1E88E5";
    public static String SECONDARY = "#FFC107";

}
