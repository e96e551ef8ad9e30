package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad request and its builder a (Google's registry is not reached here).
 * The stand-in ads never fill, so the request carries nothing.
 */
public class c_2 {
    public static class a {
        public a b(String testDevice) {
            return this;
        }

        public c_2 a() {
            return new c_2();
        }
    }
}
