package app.ads;

/**
 * Stand-in for the ads SDK's video options, which NativeAdOptions carries; it has no members.
 */
public class VideoOptions {
}
