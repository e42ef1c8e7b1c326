/*
 * Mutable holder that ActMain passes through both interstitial calls.
 */
package app.service;

/** Options of one full-screen ad request; canShowFullAd writes the timeout it used. */
public class AdConfig {
    public boolean fullScreen;
    public long timeOutMillis;
}
