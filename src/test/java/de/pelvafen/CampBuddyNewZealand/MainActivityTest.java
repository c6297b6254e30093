/*
 * Robolectric tests that start MainActivity and check what a user sees and what its buttons do.
 * Each test gets a fresh activity from launch() and reads the activity's fields directly: mapView,
 * adView, poiMarkers and the buttons. It then asserts on map state, overlays, dialogs, started
 * intents or location listeners. The first-run and map-state tests call launch() twice in one
 * test. They depend on shared preferences and shown dialogs carrying over from the first activity
 * to the second within that test.
 */
package de.pelvafen.CampBuddyNewZealand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.bonuspack.clustering.RadiusMarkerClusterer;
import org.osmdroid.bonuspack.overlays.Marker;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static MainActivity launch() {
		// setup() takes the activity through create, start, postCreate, resume and visible, so the
		// first-run dialog and the ad request have already happened when the test gets it.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void startShowsTheMapWithItsButtonsAndLocation() {
		MainActivity activity = launch();
		assertSame(TileSourceFactory.DEFAULT_TILE_SOURCE, activity.mapView.getTileProvider().getTileSource());
		assertEquals(4, activity.mapView.getMinZoomLevel());
		assertEquals(5, activity.mapView.getZoomLevel());
		ViewGroup layout = (ViewGroup) activity.mapView.getParent();
		// Children later in a ViewGroup are drawn over earlier ones, so this checks that the
		// banner lies over the map.
		assertTrue(layout.indexOfChild(activity.adView) > layout.indexOfChild(activity.mapView));
		int imageButtons = 0;
		for (int i = 0; i < layout.getChildCount(); i++) {
			imageButtons += layout.getChildAt(i) instanceof ImageButton ? 1 : 0;
		}
		// Counts only direct children of the map's parent, so a button nested in another group
		// would not count towards the nine.
		assertEquals(9, imageButtons);
		assertTrue(activity.mapView.getOverlays().get(0) instanceof MyLocationNewOverlay);
	}

	@Test
	public void adBannerIsHiddenWhenNoAdLoads() {
		MainActivity activity = launch();
		// The AdView used here reports every load as failed, so this checks that MainActivity
		// hides the banner when that callback comes.
		assertEquals(View.GONE, activity.adView.getVisibility());
	}

	@Test
	public void firstRunNoticeClosedWithItsButtonNeverComesBack() {
		launch();
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(notice.isShowing());
		notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the messages the click posted on the main looper, so the choice is stored before
		// the activity starts again.
		shadowOf(Looper.getMainLooper()).idle();
		// This is the count of every dialog shown so far in this test; if the second launch showed
		// the notice again, the count would grow by one.
		int shown = ShadowDialog.getShownDialogs().size();
		launch();
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void firstRunNoticeLeftAnotherWayShowsAtTheNextStart() {
		MainActivity activity = launch();
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		// getBoolean defaults to true, so this passes whether the flag was left true or never
		// written.
		assertTrue(activity.getSharedPreferences("localPreferences", Context.MODE_PRIVATE).getBoolean("isFirstRun", true));
		launch();
		// The newest dialog must belong to the second activity, not be the first one's notice
		// still counted.
		assertNotSame(activity, ShadowAlertDialog.getLatestAlertDialog().getOwnerActivity());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	/** Clicks the button and checks the markers it puts on the map: how many, and the first one's position. */
	private static void assertMarkersShown(MainActivity activity, ImageButton button, int count, double latitude, double longitude) {
		button.performClick();
		// An alpha of 0.4 marks a switched-on layer; the second click below restores 1.0.
		assertEquals(0.4f, button.getAlpha(), 0.001f);
		List<Overlay> overlays = activity.mapView.getOverlays();
		assertTrue(overlays.contains(activity.poiMarkers));
		List<Marker> markers = activity.poiMarkers.getItems();
		assertEquals(count, markers.size());
		// Positions are kept in integer millionths of a degree, so dividing by 1E6 gives degrees;
		// a tolerance of 1E-6 allows one unit of rounding.
		assertEquals(latitude, markers.get(0).getPosition().getLatitudeE6() / 1E6, 1E-6);
		assertEquals(longitude, markers.get(0).getPosition().getLongitudeE6() / 1E6, 1E-6);

		// Holds the clusterer that was on the map, since the activity may put a new, empty one in
		// poiMarkers when the layer is switched off. The asserts check that the old one is gone
		// from the overlays and that the current one is empty.
		RadiusMarkerClusterer shown = activity.poiMarkers;
		button.performClick();
		assertEquals(1.0f, button.getAlpha(), 0.001f);
		assertFalse(activity.mapView.getOverlays().contains(shown));
		assertTrue(activity.poiMarkers.getItems().isEmpty());
	}

	@Test
	public void campSitesButtonShowsDocAndOtherCampSites() {
		MainActivity activity = launch();
		// The position is in degrees and decimal minutes, negative for south: -(40 + 49.356 / 60)
		// = -40.8226 and 173 + 0.156 / 60 = 173.0026.
		assertMarkersShown(activity, activity.show_camp_sites, 5 + 11, -(40 + 49.356 / 60), 173 + 0.156 / 60);
	}

	@Test
	public void hutsButtonShowsDocHuts() {
		MainActivity activity = launch();
		assertMarkersShown(activity, activity.show_huts, 5, -(45 + 23.040 / 60), 167 + 37.020 / 60);
	}

	@Test
	public void holidayParksButtonShowsTop10Parks() {
		MainActivity activity = launch();
		assertMarkersShown(activity, activity.show_holiday_parks, 48, -44.097448, 170.831952);
	}

	@Test
	public void movieLocationsButtonShowsFilmLocations() {
		MainActivity activity = launch();
		// given in degrees, minutes and seconds: 37 51' 29" S, 175 40' 53" E
		assertMarkersShown(activity, activity.show_movie_locations, 24, -37.858056, 175.681389);
	}

	@Test
	public void changeMapSwitchesTheTileSourceAndBack() {
		MainActivity activity = launch();
		activity.change_map.performClick();
		assertSame(TileSourceFactory.MAPQUESTOSM, activity.mapView.getTileProvider().getTileSource());
		activity.change_map.performClick();
		// A second click goes back to the default source, so the button toggles between exactly
		// two sources.
		assertSame(TileSourceFactory.DEFAULT_TILE_SOURCE, activity.mapView.getTileProvider().getTileSource());
	}

	@Test
	public void myLocationFollowsTheDevicesFix() {
		MainActivity activity = launch();
		// Switches following on before the fix arrives, so the simulated fix is delivered to a
		// registered listener.
		activity.show_location.performClick();
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(-43.5321);
		fix.setLongitude(172.6362);
		fix.setAccuracy(10);
		fix.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		// Advancing the clock by 2 seconds runs the delayed main-looper work that passes the fix
		// on to the location overlay.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// the map moves to the fix when it is next drawn
		activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)));
		// A tolerance of 0.1 degree allows for the map's integer pixel centre at its zoom level.
		assertEquals(-43.5321, activity.mapView.getMapCenter().getLatitudeE6() / 1E6, 0.1);
		assertEquals(172.6362, activity.mapView.getMapCenter().getLongitudeE6() / 1E6, 0.1);
	}

	@Test
	public void communityPageOpensInTheBrowser() {
		MainActivity activity = launch();
		activity.add_location.performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://www.community-page.example/", intent.getDataString());
	}

	@Test
	public void helpOpensWithTheAppsTitleAndCloseDismissesIt() {
		MainActivity activity = launch();
		activity.show_help.performClick();
		Dialog help = ShadowDialog.getLatestDialog();
		assertTrue(help.isShowing());
		assertEquals("CampBuddy New Zealand", shadowOf(help).getTitle().toString());
		// The help dialog's own close button must dismiss it; the back key is not tested.
		help.findViewById(R.id.cancelButton).performClick();
		assertFalse(help.isShowing());
	}

	@Test
	public void mapStateIsStoredOnPauseAndRestoredAtTheNextStart() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		activity.mapView.getController().setZoom(7);
		// scrollTo sets the MapView's scroll in pixels at zoom 7; the same pixel values are
		// expected back after restart.
		activity.mapView.scrollTo(31000, 20400);
		activity.show_huts.performClick();
		controller.pause();
		// Pausing must unregister every location listener, and resuming must register one again.
		assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
		controller.resume();
		assertFalse(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
		// Full teardown, so the only way the next activity gets zoom 7 and the scroll is from
		// state stored while this one paused.
		controller.pause().stop().destroy();

		MainActivity next = launch();
		assertEquals(7, next.mapView.getZoomLevel());
		assertEquals(31000, next.mapView.getScrollX());
		assertEquals(20400, next.mapView.getScrollY());
	}
}
