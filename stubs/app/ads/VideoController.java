package app.ads;

/**
 * Stand-in for the ads SDK's video controller, which NativeAd hands out; it has no members.
 */
public class VideoController {
}
