package app.ads;

import android.util.Log;

/**
 * Stand-in for the ads library's ping sender: it sends nothing off the machine and logs the url it
 * was given, so a caller can see what would be pinged.
 */
final class PingSender {
    static final String TAG = "PingSender";

    static void send(String url) {
        Log.i(TAG, url);
    }
}
