/*
 * Abstract accessors for a native ad's text, image, rating and video assets, with getWrappedObject
 * exposing the underlying object. OnNativeAdLoadedListener hands over an instance once it has
 * loaded.
 */
package app.nativead;

import app.ads.VideoController;

import java.util.List;

public abstract class NativeAd {
    abstract public String getAdvertiser();
    abstract public String getBody();
    abstract public String getCallToAction();
    abstract public String getHeadline();
    abstract public NativeAdImage getIcon();
    /**
     * This is a raw List with no declared element type, so callers must cast each entry.
     */
    abstract public List getImages();
    abstract public String getPrice();
    /**
     * The return type is a boxed Double, so the value can be null.
     */
    abstract public Double getStarRating();
    abstract public String getStore();
    abstract public VideoController getVideoController();
    abstract public Object getWrappedObject();

    public interface AdChoicesInfo {

    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
