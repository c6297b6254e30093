// Small working replacement for the osmdroid bonus pack's RadiusMarkerClusterer, which no registry
// here serves: an overlay that draws markers lying within a radius of each other on screen as one
// cluster icon with their count, draws a lone marker as itself, and opens a lone marker's info
// bubble (the app's layout bonuspack_bubble) when it is tapped.
package org.osmdroid.bonuspack.clustering;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.osmdroid.bonuspack.overlays.Marker;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.Overlay;

public class RadiusMarkerClusterer extends Overlay {

	/** Markers closer than this on screen, in density-independent pixels, form one cluster. */
	private static final int RADIUS_DP = 40;

	private final ArrayList<Marker> items = new ArrayList<Marker>();
	private final Map<Marker, Rect> loneMarkerBounds = new HashMap<Marker, Rect>();
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Bitmap clusterIcon;
	private View bubble;

	public RadiusMarkerClusterer(Context context) {
		super(context);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(14 * mScale);
	}

	public void setIcon(Bitmap icon) {
		this.clusterIcon = icon;
	}

	public void add(Marker marker) {
		items.add(marker);
	}

	public ArrayList<Marker> getItems() {
		return items;
	}

	/**
	 * This stub works the clusters out again on every draw from the current projection, while the
	 * bonus pack's clusterer rebuilds them only when the zoom level has changed and the map is not
	 * animating.
	 */
	@Override
	protected void draw(Canvas canvas, MapView mapView, boolean shadow) {
		if (shadow) {
			return;
		}
		Projection projection = mapView.getProjection();
		Map<Marker, Point> points = new HashMap<Marker, Point>();
		for (Marker marker : items) {
			points.put(marker, projection.toPixels(marker.getPosition(), null));
		}
		loneMarkerBounds.clear();
		ArrayList<Marker> unclustered = new ArrayList<Marker>(items);
		float radius = RADIUS_DP * mScale;
		while (!unclustered.isEmpty()) {
			Point first = points.get(unclustered.get(0));
			ArrayList<Marker> cluster = new ArrayList<Marker>();
			for (Marker marker : unclustered) {
				Point point = points.get(marker);
				if (Math.hypot(point.x - first.x, point.y - first.y) <= radius) {
					cluster.add(marker);
				}
			}
			unclustered.removeAll(cluster);
			if (cluster.size() == 1) {
				Marker marker = cluster.get(0);
				marker.draw(canvas, first);
				loneMarkerBounds.put(marker, marker.getBounds(first));
				continue;
			}
			int x = 0;
			int y = 0;
			for (Marker marker : cluster) {
				x += points.get(marker).x;
				y += points.get(marker).y;
			}
			x /= cluster.size();
			y /= cluster.size();
			canvas.drawBitmap(clusterIcon, x - clusterIcon.getWidth() / 2, y - clusterIcon.getHeight() / 2, null);
			canvas.drawText(String.valueOf(cluster.size()), x, y + textPaint.getTextSize() / 3, textPaint);
		}
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent event, MapView mapView) {
		if (bubble != null) {
			mapView.removeView(bubble);
			bubble = null;
		}
		Projection projection = mapView.getProjection();
		// the tap in the coordinates that toPixels gives the markers
		Point tap = projection.toPixels(projection.fromPixels((int) event.getX(), (int) event.getY()), null);
		for (Map.Entry<Marker, Rect> entry : loneMarkerBounds.entrySet()) {
			if (entry.getValue().contains(tap.x, tap.y)) {
				showBubble(entry.getKey(), entry.getValue(), mapView);
				return true;
			}
		}
		return false;
	}

	private void showBubble(Marker marker, Rect bounds, MapView mapView) {
		Context context = mapView.getContext();
		int layout = context.getResources().getIdentifier("bonuspack_bubble", "layout", context.getPackageName());
		bubble = LayoutInflater.from(context).inflate(layout, mapView, false);
		setText(bubble, "bubble_title", marker.getTitle());
		setText(bubble, "bubble_description", marker.getSnippet());
		setText(bubble, "bubble_subdescription", marker.getSubDescription());
		int iconAbovePosition = bounds.top - mapView.getProjection().toPixels(marker.getPosition(), null).y;
		mapView.addView(bubble, new MapView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, marker.getPosition(), MapView.LayoutParams.BOTTOM_CENTER, 0,
				iconAbovePosition));
	}

	private static void setText(View bubble, String idName, String text) {
		Context context = bubble.getContext();
		int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
		((TextView) bubble.findViewById(id)).setText(text);
	}
}
