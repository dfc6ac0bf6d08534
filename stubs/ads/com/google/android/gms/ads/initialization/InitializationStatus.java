// Stand-in for the Google Mobile Ads SDK, which no registry serves here: only the members that the
// app calls. Loads answer later on the main looper; a null or empty unit id fails, any other loads.
package com.google.android.gms.ads.initialization;

/**
 * Carries nothing, where the SDK's status gives each adapter's state.
 */
public class InitializationStatus {
}
