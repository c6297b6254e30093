// Small working replacement for the osmdroid bonus pack's CacheManager, which no registry here
// serves: it fetches every tile of an area from the map's tile source and writes it to osmdroid's
// tile cache, so that the map can show the area offline.
package org.osmdroid.bonuspack.cachemanager;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.osmdroid.tileprovider.MapTile;
import org.osmdroid.tileprovider.constants.OpenStreetMapTileProviderConstants;
import org.osmdroid.tileprovider.modules.TileWriter;
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.util.BoundingBoxE6;
import org.osmdroid.util.TileSystem;
import org.osmdroid.views.MapView;

public class CacheManager {

	private final MapView mapView;

	public CacheManager(MapView mapView) {
		this.mapView = mapView;
	}

	/** Fetches, in the background, the tiles of the area for each zoom level from zoomMin to zoomMax. */
	public void downloadAreaAsync(Context context, final BoundingBoxE6 area, final int zoomMin, final int zoomMax) {
		final OnlineTileSourceBase tileSource = (OnlineTileSourceBase) mapView.getTileProvider().getTileSource();
		// Uses a plain thread with no progress dialog, whereas the bonus pack's CacheManager shows
		// one while it downloads.
		new Thread(new Runnable() {
			@Override
			public void run() {
				TileWriter tileWriter = new TileWriter();
				for (int zoom = zoomMin; zoom <= zoomMax; zoom++) {
					Point northWest = tileOf(area.getLatNorthE6(), area.getLonWestE6(), zoom);
					Point southEast = tileOf(area.getLatSouthE6(), area.getLonEastE6(), zoom);
					for (int x = northWest.x; x <= southEast.x; x++) {
						for (int y = northWest.y; y <= southEast.y; y++) {
							download(tileSource, new MapTile(zoom, x, y), tileWriter);
						}
					}
				}
			}
		}).start();
	}

	private static Point tileOf(int latitudeE6, int longitudeE6, int zoom) {
		Point pixel = TileSystem.LatLongToPixelXY(latitudeE6 / 1E6, longitudeE6 / 1E6, zoom, null);
		return TileSystem.PixelXYToTileXY(pixel.x, pixel.y, null);
	}

	private static void download(OnlineTileSourceBase tileSource, MapTile tile, TileWriter tileWriter) {
		File cached = new File(OpenStreetMapTileProviderConstants.TILE_PATH_BASE,
				tileSource.getTileRelativeFilenameString(tile) + OpenStreetMapTileProviderConstants.TILE_PATH_EXTENSION);
		if (cached.exists()) {
			return;
		}
		try {
			InputStream in = new URL(tileSource.getTileURLString(tile)).openStream();
			try {
				tileWriter.saveFile(tileSource, tile, in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			Log.w("CacheManager", "Tile " + tile + " not downloaded", e);
		}
	}
}
