/*
 * Reads and writes one text file, named at construction, in the app's private files directory.
 * read checks that the file exists first and returns null for a missing or failed file. write
 * replaces the whole file and reports failures only by printing the stack trace, so callers cannot
 * tell that a write failed.
 */
package com.fenberen.infrastructure.storage;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class TextFile {

    private Context context;
    private String fileName = null;
    FileOutputStream output;


    public TextFile(Context c, String fileName) {
        context = c;
        this.fileName = fileName;
    }

    /**
     * getFileStreamPath resolves the name in the same private directory that openFileInput uses.
     */
    private boolean exists() {
        File file = context.getFileStreamPath(this.fileName);
        if (file.exists()) {
            return true;
        } else return false;
    }


    /**
     * Returns null when the file does not exist or cannot be read. Lines are joined with no
     * separator, so "a\nb" reads back as "ab".
     */
    public String read() {
        if (exists()) {
            BufferedReader bufferedReader = null;
            try {
                FileInputStream in = context.openFileInput(this.fileName);
                InputStreamReader inputStreamReader = new InputStreamReader(in);
                bufferedReader = new BufferedReader(inputStreamReader);
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                // readLine strips line terminators, which is why the lines join with nothing
                // between them.
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                return stringBuilder.toString();
            } catch (Exception e) {
                return null;
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else return null;
    }

    public void write(String content) {
        try {
            // MODE_PRIVATE without MODE_APPEND truncates, so the file holds only this content;
            // getBytes uses the platform default charset.
            output = context.openFileOutput(this.fileName, Context.MODE_PRIVATE);
            output.write(content.getBytes());
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
