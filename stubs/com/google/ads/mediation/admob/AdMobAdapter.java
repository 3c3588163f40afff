package com.google.ads.mediation.admob;

/**
 * Stand-in for the ads SDK's mediation adapter; the app passes only its class object, as the key of
 * its network extras.
 */
public class AdMobAdapter {
}
