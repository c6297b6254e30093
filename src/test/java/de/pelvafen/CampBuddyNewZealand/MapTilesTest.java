/*
 * Tests that the map loads its tiles over HTTP and caches them for offline use. Before each test,
 * a local HTTP server is started that answers every path with the same blank 256 by 256 PNG and
 * records each requested path. MainActivity is created with its map switched to a tile source
 * pointing at that server, centred on (-41, 173) at zoom 6. The tests draw the window until the
 * centre tile is loaded. They then compare the recorded paths and the files in the tile cache with
 * tile numbers worked out by tileX and tileY.
 */
package de.pelvafen.CampBuddyNewZealand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.tileprovider.MapTile;
import org.osmdroid.tileprovider.constants.OpenStreetMapTileProviderConstants;
import org.osmdroid.tileprovider.tilesource.XYTileSource;
import org.osmdroid.util.BoundingBoxE6;
import org.osmdroid.util.GeoPoint;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/** The map's tiles come from a tile server that this test starts on this machine. */
@RunWith(RobolectricTestRunner.class)
public class MapTilesTest {

	/**
	 * The server's handler runs on its own thread while the test thread reads and clears this
	 * list, so a copy-on-write list is used.
	 */
	private final List<String> requestedTiles = new CopyOnWriteArrayList<String>();
	private HttpServer tileServer;
	private MainActivity activity;
	private XYTileSource localTiles;

	@Before
	public void startTileServerAndApp() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB), "png", png);
		final byte[] tile = png.toByteArray();
		// Port 0 lets the system pick a free port, which is read back after start.
		tileServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		tileServer.createContext("/", exchange -> {
			requestedTiles.add(exchange.getRequestURI().getPath());
			exchange.sendResponseHeaders(200, tile.length);
			try (OutputStream body = exchange.getResponseBody()) {
				body.write(tile);
			}
		});
		tileServer.start();

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Only create runs here, so the tile source, zoom and centre are set before the activity
		// starts and first draws.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
		activity = controller.get();
		int port = tileServer.getAddress().getPort();
		// The source's name includes the port, and the cache folder is named after the source. A
		// run on a different port therefore gets a different folder and does not find tiles cached
		// by an earlier run.
		localTiles = new XYTileSource("Local" + port, null, 0, 18, 256, ".png", new String[] {"http://127.0.0.1:" + port + "/"});
		activity.mapView.setTileSource(localTiles);
		activity.mapView.getController().setZoom(6);
		activity.mapView.getController().setCenter(new GeoPoint(-41.0, 173.0));
		controller.start().postCreate(null).resume().visible();
	}

	@After
	public void stopTileServer() {
		tileServer.stop(0);
	}

	/** Draws the window until the map has the tile under its centre, for 10 seconds at most, and returns it. */
	private Drawable centreTileOnceLoaded() throws Exception {
		View window = activity.getWindow().getDecorView();
		Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
		int zoom = activity.mapView.getZoomLevel();
		MapTile centre = new MapTile(zoom, tileX(173000000, zoom), tileY(-41000000, zoom));
		Drawable tile = null;
		// Up to 100 rounds of draw, 100 ms sleep and main-looper idle, which gives 10 seconds.
		// Drawing asks for tiles, the sleep leaves time for the download threads, and idle runs
		// the main-looper messages. The method returns null if the tile never arrives.
		for (int i = 0; i < 100 && tile == null; i++) {
			window.draw(canvas);
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			tile = activity.mapView.getTileProvider().getMapTile(centre);
		}
		return tile;
	}

	@Test
	public void mapShowsTheVisibleTilesFromTheTileServer() throws Exception {
		assertNotNull(centreTileOnceLoaded());
		// the tile under the centre at zoom 6: tiles x 0 to 63 from 180 W, y 0 to 63 from the north
		assertTrue(requestedTiles.toString(), requestedTiles.contains("/6/62/40.png"));
	}

	private static int tileX(int longitudeE6, int zoom) {
		// Splits 360 degrees of longitude into 2^zoom columns: at zoom 6 for 173 E, (173 + 180) /
		// 360 * 64 = 62.76, which gives column 62.
		return (int) Math.floor((longitudeE6 / 1E6 + 180) / 360 * (1 << zoom));
	}

	private static int tileY(int latitudeE6, int zoom) {
		double latitude = Math.toRadians(latitudeE6 / 1E6);
		// The Mercator y of the latitude, ln(tan φ + sec φ): at -41 degrees this is about -0.786.
		double mercator = Math.log(Math.tan(latitude) + 1 / Math.cos(latitude));
		// Maps the Mercator y from +π at the top to -π at the bottom onto 2^zoom rows: (1 + 0.786
		// / π) / 2 * 64 = 40.005, which gives row 40.
		return (int) Math.floor((1 - mercator / Math.PI) / 2 * (1 << zoom));
	}

	@Test
	public void downloadMapCachesTheVisibleAreaForFourZoomLevelsAndTheMapShowsItOffline() throws Exception {
		// the map loads its visible tiles at zoom 6 itself, so the download skips them
		assertNotNull(centreTileOnceLoaded());
		BoundingBoxE6 visible = activity.mapView.getBoundingBox();
		Set<String> expected = new HashSet<String>();
		Set<String> downloaded = new HashSet<String>();
		// Zoom levels 6 to 9 give the four levels. North maps to the smaller row, so y runs from
		// the north edge to the south edge.
		for (int zoom = 6; zoom <= 9; zoom++) {
			for (int x = tileX(visible.getLonWestE6(), zoom); x <= tileX(visible.getLonEastE6(), zoom); x++) {
				for (int y = tileY(visible.getLatNorthE6(), zoom); y <= tileY(visible.getLatSouthE6(), zoom); y++) {
					String tile = "/" + zoom + "/" + x + "/" + y + ".png";
					expected.add(tile);
					if (zoom > 6) {
						downloaded.add(tile);
					}
				}
			}
		}
		// Clears the requests the map made while loading, so that only the download's own requests
		// are counted.
		requestedTiles.clear();
		activity.download_map.performClick();
		File cache = new File(OpenStreetMapTileProviderConstants.TILE_PATH_BASE, localTiles.name());
		// Waits up to 20 seconds for as many requests as tiles expected. The further 500 ms lets
		// any extra requests arrive, so that they show up in the size check.
		for (int i = 0; i < 200 && requestedTiles.size() < downloaded.size(); i++) {
			Thread.sleep(100);
		}
		Thread.sleep(500);
		assertEquals(downloaded, new HashSet<String>(requestedTiles));
		// Comparing the sets alone would hide a tile fetched twice; equal sizes also rule out
		// repeats.
		assertEquals(downloaded.size(), requestedTiles.size());
		for (String tile : expected) {
			// Each cached tile is a file named zoom/x/y.png.tile in the source's folder, including
			// the zoom 6 tiles the map cached itself.
			assertTrue(tile, new File(cache, tile.substring(1) + ".tile").exists());
		}

		// With the server stopped and the in-memory tiles cleared, the zoom 7 centre tile can only
		// come from the files on disk.
		tileServer.stop(0);
		activity.mapView.getController().setZoom(7);
		activity.mapView.getTileProvider().clearTileCache();
		assertNotNull(centreTileOnceLoaded());
	}
}
