/*
 * Immutable native ad request options built through the nested Builder. Each setter stores one
 * value and returns the builder for chaining, and build copies every field into a new
 * NativeAdOptions. Later setter calls therefore do not alter options already built, and one
 * builder can make several instances. Only the VideoOptions reference is copied, not the object it
 * points to.
 */
package app.nativead;

import app.ads.VideoOptions;

public final class NativeAdOptions {
    private final boolean returnUrlsForImageAssetsOnly;
    private final int adChoicesPlacement;
    private final int mediaAspectRatio;
    private final boolean requestMultipleImages;
    private final int imageOrientation;
    private final VideoOptions videoOptions;
    private final boolean requestCustomMuteThisAd;

    public static final class Builder {
        private boolean returnUrlsForImageAssetsOnly = false;
        /**
         * Values left unset keep these defaults: adChoicesPlacement -1, mediaAspectRatio 0,
         * imageOrientation 1, videoOptions null, and every boolean flag false.
         */
        private int adChoicesPlacement = -1;
        private int mediaAspectRatio = 0;
        private VideoOptions videoOptions;
        private boolean requestMultipleImages = false;
        private int imageOrientation = 1;
        private boolean requestCustomMuteThisAd = false;

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }

        /**
         * No setter validates its argument: any value is stored and then returned unchanged by the
         * matching getter.
         */
        public Builder setImageOrientation(int orientation) {
            imageOrientation = orientation;
            return this;
        }

        public Builder setAdChoicesPlacement(int adChoicesPlacement) {
            this.adChoicesPlacement = adChoicesPlacement;
            return this;
        }

        public Builder setMediaAspectRatio(int aspectRatio) {
            mediaAspectRatio = aspectRatio;
            return this;
        }

        public Builder setRequestCustomMuteThisAd(boolean requestStatus) {
            requestCustomMuteThisAd = requestStatus;
            return this;
        }

        public Builder setRequestMultipleImages(boolean requestStatus) {
            requestMultipleImages = requestStatus;
            return this;
        }

        public Builder setReturnUrlsForImageAssetsOnly(boolean onlyImageAsset) {
            returnUrlsForImageAssetsOnly = onlyImageAsset;
            return this;
        }

        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }
    }

    /**
     * The constructor is private, so instances come only from Builder.build.
     */
    private NativeAdOptions(Builder builder) {
        returnUrlsForImageAssetsOnly = builder.returnUrlsForImageAssetsOnly;
        adChoicesPlacement = builder.adChoicesPlacement;
        mediaAspectRatio = builder.mediaAspectRatio;
        requestMultipleImages = builder.requestMultipleImages;
        imageOrientation = builder.imageOrientation;
        videoOptions = builder.videoOptions;
        requestCustomMuteThisAd = builder.requestCustomMuteThisAd;
    }

    public int getImageOrientation() {
        return imageOrientation;
    }

    public int getAdChoicesPlacement() {
        return adChoicesPlacement;
    }

    public int getMediaAspectRatio() {
        return mediaAspectRatio;
    }

    /**
     * Null unless setVideoOptions was called with a non-null value.
     */
    public VideoOptions getVideoOptions() {
        return videoOptions;
    }

    public boolean shouldRequestMultipleImages() {
        return requestMultipleImages;
    }

    public boolean shouldReturnUrlsForImageAssetsOnly() {
        return returnUrlsForImageAssetsOnly;
    }

    public final boolean shouldRequestCustomMuteThisAd() {
        return requestCustomMuteThisAd;
    }
}
