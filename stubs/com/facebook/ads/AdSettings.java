/*
 * Stand-in for Facebook Audience Network (com.facebook.ads), an ad service that no registry here serves
 * and no network reaches: only the members the app calls. Every load answers "no fill" on the main
 * thread, unless a test turns on setTestMode(true), which answers with a test ad.
 */
package com.facebook.ads;

public class AdSettings {
    static boolean testMode;

    /** Test ads instead of "no fill"; only a test's own call turns this on. */
    public static void setTestMode(boolean testMode) {
        AdSettings.testMode = testMode;
    }
}
