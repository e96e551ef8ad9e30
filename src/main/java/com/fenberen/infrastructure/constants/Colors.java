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

}
