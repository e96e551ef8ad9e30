package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for the support library's AppCompatActivity (Google's registry is not reached here):
 * the platform Activity it extends.
 */
public class AppCompatActivity extends Activity {
}
