/*
 * Checks clustering and marker taps on the window as the map actually draws it, using native
 * graphics so that pixels can be read back. drawWindowAt centres and zooms the map and renders the
 * whole window to a bitmap. colourOffCentre reads a pixel at an offset from the map's centre. tap
 * sends a down and an up event to the map and runs the looper so the tap is handled. JUnit makes a
 * new instance for each test, so each test gets its own fully set up activity.
 */
package de.pelvafen.CampBuddyNewZealand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MarkersTest {

	/**
	 * Opaque ARGB colours that the cluster icon and the Top10 marker icon show at the sampled
	 * pixels.
	 */
	private static final int CLUSTER_RED = 0xFFC62828;
	private static final int TOP10_AMBER = 0xFFFFB300;

	private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

	/** Centres the map on the point at the zoom level, draws the window and returns it. */
	private Bitmap drawWindowAt(double latitude, double longitude, int zoom) {
		activity.mapView.getController().setZoom(zoom);
		activity.mapView.getController().setCenter(new GeoPoint(latitude, longitude));
		View window = activity.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		return picture;
	}

	/** The colour drawn dx, dy pixels off the map's centre. */
	private int colourOffCentre(Bitmap window, int dx, int dy) {
		int[] mapOnWindow = new int[2];
		activity.mapView.getLocationInWindow(mapOnWindow);
		// getLocationInWindow gives the map's top-left corner in the window. Adding half the map's
		// size gives its centre pixel in the bitmap.
		return window.getPixel(mapOnWindow[0] + activity.mapView.getWidth() / 2 + dx,
				mapOnWindow[1] + activity.mapView.getHeight() / 2 + dy);
	}

	@Test
	public void nearbyMarkersAreOneClusterUntilZoomedIn() {
		activity.show_holiday_parks.performClick();
		// Top10 Rotorua City and Blue Lake, about 10 km apart: one cluster at zoom 8, centred between them
		Bitmap window = drawWindowAt((-38.136621 - 38.187142) / 2, (176.240951 + 176.332463) / 2, 8);
		// 12 px left of the centre lands on the cluster icon beside the white count, which is
		// drawn centred on the cluster.
		assertEquals(CLUSTER_RED, colourOffCentre(window, -12, 0));
		// apart at zoom 13: Rotorua City is its own marker, anchored bottom-centre on its position
		window = drawWindowAt(-38.136621, 176.240951, 13);
		// With a bottom-centre anchor the icon stands above its position, so the pixel 20 px above
		// the centre lies on the icon.
		assertEquals(TOP10_AMBER, colourOffCentre(window, 0, -20));
	}

	private void tap(int x, int y) {
		long now = SystemClock.uptimeMillis();
		activity.mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		// The down and the up 50 ms apart at the same point make a single tap.
		activity.mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		// A single tap is confirmed only after the double-tap timeout, so the clock is advanced by
		// a second before the bubble is checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void tappingAMarkerShowsItsBubbleAndTappingElsewhereClosesIt() {
		activity.show_huts.performClick();
		drawWindowAt(-(45 + 23.040 / 60), 167 + 37.020 / 60, 10);
		int centreX = activity.mapView.getWidth() / 2;
		int centreY = activity.mapView.getHeight() / 2;
		// 16 px above the centre falls on the hut's icon, which is drawn above its position at the
		// map's centre.
		tap(centreX, centreY - 16);
		assertEquals("Luxmore Hut", ((TextView) activity.mapView.findViewById(R.id.bubble_title)).getText().toString());
		assertEquals("Kepler Track", ((TextView) activity.mapView.findViewById(R.id.bubble_description)).getText().toString());
		assertEquals("Great Walk hut, book in advance in season",
				((TextView) activity.mapView.findViewById(R.id.bubble_subdescription)).getText().toString());
		// A tap away from any marker must still close the open bubble, so afterwards no bubble
		// title is found.
		tap(centreX / 2, centreY + 100);
		assertNull(activity.mapView.findViewById(R.id.bubble_title));
	}
}
