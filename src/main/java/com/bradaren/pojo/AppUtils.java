/*
 * Static helpers with no shared state apart from the two public screen-size fields, which nothing
 * here writes. isNetworkAvailable asks the ConnectivityManager for the active network; getBitmap
 * looks a drawable up by name in the app's own package and decodes it.
 */
package com.bradaren.pojo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Shared helpers for the screens: the network state, drawables by name and the screen size.
 */
public class AppUtils {

	public static int SCREEN_WIDTH, SCREEN_HEIGHT;

	/** True when the active network is connected. */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
		// No active network, which the tests force with setActiveNetworkInfo(null), gives false
		// before isConnected is reached.
		return activeNetwork != null && activeNetwork.isConnected();
	}

	/** The drawable of the given name, decoded as a bitmap. */
	public static Bitmap getBitmap(String name, Context context) {
		// getIdentifier returns 0 when no drawable has this name.
		int id = context.getResources().getIdentifier(name, "drawable",
				context.getPackageName());
		return BitmapFactory.decodeResource(context.getResources(), id);
	}
}
