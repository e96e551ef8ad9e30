package com.fenberen.infrastructure.storage;

import android.content.Context;

public class TextFileReader {

    /**
     * Gives the same results as TextFile.read: null for a missing or unreadable file.
     */
    public static String read(Context context, String fileName) {
        TextFile textFile = new TextFile(context, fileName);
        return textFile.read();
    }

}
