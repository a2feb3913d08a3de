/*
 * Stand-in for the Google Mobile Ads SDK (not served by Maven Central): the state of its ad
 * networks after start-up; the stand-in has none.
 */
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
