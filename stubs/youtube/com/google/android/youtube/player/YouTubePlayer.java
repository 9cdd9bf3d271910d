/*
 * Stand-in for the YouTube player API, which talks to the YouTube app's service and is served by
 * no registry. It holds only what the app calls.
 */
package com.google.android.youtube.player;

/** A player that the app tells which video to load and how to show it. */
public interface YouTubePlayer {

	void setFullscreen(boolean fullscreen);

	void loadVideo(String videoId);

	void setPlayerStyle(PlayerStyle style);

	void play();

	enum PlayerStyle {
		/**
		 * Only MINIMAL exists here, while the real PlayerStyle also has DEFAULT and CHROMELESS.
		 */
		MINIMAL
	}

	/** What hands out players. */
	interface Provider {
		void initialize(String developerKey, OnInitializedListener listener);
	}

	interface OnInitializedListener {
		void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

		void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
	}
}
