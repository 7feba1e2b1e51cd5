package com.normetec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program the way a phone opens it: the stand-in server, the permissions that an
 * install grants (targetSdk 22: every one the manifest asks for), then the launcher activity.
 * Leaves a PNG of the screen (-Dstart.png, default target/start-screen.png) and prints what it
 * shows. Run it with: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

	@Test
	public void start() throws Exception {
		TestSupport.startServer();
		Application app = RuntimeEnvironment.getApplication();
		// Grants every permission the manifest requests, as an install at targetSdk 22 does.
		String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(),
				PackageManager.GET_PERMISSIONS).requestedPermissions;
		shadowOf(app).grantPermissions(asked);
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launcher is taken from the manifest's launch intent rather than named here.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
		// A condition that holds at once makes until() run the main looper a single time, so
		// posted work is done before drawing.
		TestSupport.until(() -> true);

		View root = screen.getWindow().getDecorView();
		// The qualifiers fix the screen at 360x640 dp. At xhdpi one dp is 2 px, giving 720x1280
		// px.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File(System.getProperty("start.png", "target/start-screen.png")).getAbsoluteFile();
		// Creates the folder for a fresh build or a custom path. The result is ignored; the write
		// below fails if the folder is still missing.
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality value has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		List<String> tiles = new ArrayList<String>();
		List<String> buttons = new ArrayList<String>();
		collect(root, screen, tiles, buttons);
		System.out.println("Started " + launcher.getName() + " (permissions granted: " + String.join(", ", asked) + ")");
		System.out.println("Screen: " + root.getWidth() + "x" + root.getHeight() + " px, saved to " + png);
		System.out.println("Buttons: " + String.join(", ", buttons));
		System.out.println(tiles.size() + " tiles: " + String.join(", ", tiles));
	}

	/** The home tiles (index_N) and the other buttons, in screen order. */
	private static void collect(View view, Activity screen, List<String> tiles, List<String> buttons) {
		// isShown() also skips buttons inside hidden parents.
		if (view instanceof Button && view.isShown()) {
			// Buttons without an id have no entry name to look up. They get "" and are listed
			// under the other buttons.
			String name = view.getId() > 0 ? screen.getResources().getResourceEntryName(view.getId()) : "";
			(name.startsWith("index_") ? tiles : buttons).add(((Button) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			// Depth-first and in child order, which gives the order of the layout tree.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), screen, tiles, buttons);
			}
		}
	}
}
