package de.pelvafen.CampBuddyNewZealand;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.osmdroid.util.GeoPoint;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: starts the app as Android does, from the manifest's launcher activity
 * through create, start and resume on a phone-sized screen, and saves a picture of its window
 * under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-mdpi")
public class StartApp {

	@Test
	public void start() throws Exception {
		// Goes through the manifest's launcher entry, so this fails if no launcher activity is
		// declared for the package.
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("de.pelvafen.CampBuddyNewZealand");
		Class<? extends Activity> activityClass = Class.forName(launcher.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() drives create, start, postCreate, resume and visible.
		Activity activity = Robolectric.buildActivity(activityClass, launcher).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		save(activity, "target/start.png");
		// as a user would, pan to New Zealand and switch on the four kinds of markers
		MainActivity app = (MainActivity) activity;
		app.mapView.getController().setCenter(new GeoPoint(-41.0, 173.0));
		app.show_camp_sites.performClick();
		app.show_huts.performClick();
		app.show_holiday_parks.performClick();
		app.show_movie_locations.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		save(activity, "target/start-markers.png");
	}

	private static void save(Activity activity, String path) throws Exception {
		View window = activity.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		// The path is relative to the working directory; if target/ is missing, FileOutputStream
		// throws.
		File file = new File(path).getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality of 100 is ignored.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Window picture: " + file);
	}
}
