/*
 * Stand-in for the YouTube player API, which talks to the YouTube app's service and is served by
 * no registry. It holds only what the app calls.
 */
package com.google.android.youtube.player;

/** Why a player could not be initialized; the stand-in never fails. */
public enum YouTubeInitializationResult {
}
