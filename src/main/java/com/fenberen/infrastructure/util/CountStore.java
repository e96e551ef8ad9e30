/*
 * Keeps one count as text in a single storage file and creates it with "0" on the first read.
 * Callers pass and receive strings, and nothing is parsed here.
 */
package com.fenberen.infrastructure.util;

import android.content.Context;

import com.fenberen.infrastructure.constants.FileNames;
import com.fenberen.infrastructure.storage.TextFile;

public class CountStore {
    private Context context;
    private String storageKey;
    private String unusedKey;

    public CountStore(Context context) {
        this.context = context;
        this.storageKey = FileNames.GALLERY_SELECTED_ITEM_FILE;
        this.unusedKey = FileNames.GALLERY_UNLOCKED_ITEMS_FILE;
    }

    private String loadValue() {
        TextFile file = new TextFile(context, storageKey);
        return file.read();
    }

    private void saveValue(String countStr) {
        TextFile file = new TextFile(context, storageKey);
        file.write(countStr);
    }

    public String getCount() {
        String countStr = loadValue();
        // A null read means the file does not exist yet. Writing "0" here means later reads find a
        // value.
        if (countStr != null) {
            return countStr;
        }
        saveValue("0");
        return "0";
    }

    public void setCount(String countStr) {
        saveValue(countStr);
    }

}
