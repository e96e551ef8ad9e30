package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad listener (Google's registry is not reached here): c() runs when a
 * shown ad closes.
 */
public abstract class a_2 {
    public void c() {
    }
}
