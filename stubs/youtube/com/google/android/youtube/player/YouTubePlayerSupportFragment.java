/*
 * Stand-in for the YouTube player API, which talks to the YouTube app's service and is served by
 * no registry. It holds only what the app calls: its player keeps what it was told and shows it
 * as text in the fragment's view.
 */
package com.google.android.youtube.player;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** A support Fragment holding one player; it initializes the player once its view exists. */
public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

	private YouTubePlayer.OnInitializedListener listener;
	private TextView screen;

	public static YouTubePlayerSupportFragment newInstance() {
		return new YouTubePlayerSupportFragment();
	}

	@Override
	public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
		this.listener = listener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		screen = new TextView(getActivity());
		return screen;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (listener != null) {
			listener.onInitializationSuccess(this, new Player(), savedInstanceState != null);
		}
	}

	private class Player implements YouTubePlayer {
		private String videoId;
		private PlayerStyle style;
		private boolean fullscreen;
		private boolean playing;

		@Override
		public void setFullscreen(boolean fullscreen) {
			this.fullscreen = fullscreen;
			show();
		}

		@Override
		public void loadVideo(String videoId) {
			// The real player's loadVideo also starts playback, but this one only records the id,
			// and playing stays false until play() is called.
			this.videoId = videoId;
			show();
		}

		@Override
		public void setPlayerStyle(PlayerStyle style) {
			this.style = style;
			show();
		}

		@Override
		public void play() {
			playing = true;
			show();
		}

		private void show() {
			screen.setText("video " + videoId + ", style " + style
					+ (fullscreen ? ", fullscreen" : "") + (playing ? ", playing" : ""));
		}
	}
}
