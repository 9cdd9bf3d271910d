/*
 * The flow is a single test. The launcher is found by asking the package manager for MAIN/LAUNCHER
 * in this package, and its class is loaded by name so the test never names it. Robolectric records
 * the splash's startActivity rather than performing it, so the next screen is built by hand from
 * the recorded intent before being drawn.
 */
package com.bradaren;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part: starts the manifest's launcher activity, lets the splash pass, starts the
 * activity it opened, prints its name and saves its screen to target/screen.png. The screen is
 * the 800 x 1280 one that the layouts are designed for.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp")
public class AppHost {

	@Test
	public void start() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// get(0) throws if the manifest declares no launcher activity; if several are declared,
		// the first one resolved is used.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launcher, 0).get(0);
		launcher.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
		Activity splash = Robolectric.buildActivity(Activity.class.getClassLoader()
				.loadClass(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
		// The paused main looper runs posted work only as its clock moves, so these three seconds
		// are what let the splash's delayed work start the next activity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

		// This is null, and the next line throws, if the splash started nothing within those three
		// seconds.
		Intent next = shadowOf(splash).getNextStartedActivity();
		Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
				.asSubclass(Activity.class), next).setup().get();
		System.out.println("Started: " + screen.getClass().getName());

		// The first draw starts the screen's layout animation. A draw into a bitmap does not move
		// the animation clock on, so once their time has passed the animations are cleared as
		// finished and the screen is drawn again.
		View decor = screen.getWindow().getDecorView();
		// setup() has already laid the window out, so the decor's size is the configured screen
		// size in pixels.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		clearAnimations(decor);
		decor.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/**
	 * Walks the tree depth first, clearing each view's own animation before its children's, so no
	 * view is left mid-animation for the second draw.
	 */
	private static void clearAnimations(View view) {
		view.clearAnimation();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				clearAnimations(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
