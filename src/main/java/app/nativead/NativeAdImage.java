/*
 * Abstract image asset exposing its drawable, URI, scale, width and height.
 */
package app.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class NativeAdImage {
    abstract public Drawable getDrawable();
    abstract public Uri getUri();
    abstract public double getScale();
    abstract public int getWidth();
    abstract public int getHeight();
}
