// Small working replacement for the osmdroid bonus pack's Marker, which no registry here serves:
// it keeps what the app sets and draws its icon with the anchor point on its position. A
// RadiusMarkerClusterer draws it and opens its info bubble.
package org.osmdroid.bonuspack.overlays;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

/**
 * Not an Overlay, unlike the bonus pack's Marker, so it is drawn only when a clusterer calls draw.
 */
public class Marker {

	public static final float ANCHOR_CENTER = 0.5f;
	public static final float ANCHOR_BOTTOM = 1.0f;

	private Drawable icon;
	private String title;
	private String snippet;
	private String subDescription;
	private GeoPoint position;
	private float anchorU = ANCHOR_CENTER;
	private float anchorV = ANCHOR_CENTER;

	public Marker(MapView mapView) {
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setSnippet(String snippet) {
		this.snippet = snippet;
	}

	public String getSnippet() {
		return snippet;
	}

	public void setSubDescription(String subDescription) {
		this.subDescription = subDescription;
	}

	public String getSubDescription() {
		return subDescription;
	}

	public void setPosition(GeoPoint position) {
		this.position = position;
	}

	public GeoPoint getPosition() {
		return position;
	}

	public void setAnchor(float anchorU, float anchorV) {
		this.anchorU = anchorU;
		this.anchorV = anchorV;
	}

	/** Where the icon stands on the canvas when its position is projected to the given point. */
	public Rect getBounds(Point projected) {
		int left = projected.x - (int) (anchorU * icon.getIntrinsicWidth());
		int top = projected.y - (int) (anchorV * icon.getIntrinsicHeight());
		return new Rect(left, top, left + icon.getIntrinsicWidth(), top + icon.getIntrinsicHeight());
	}

	public void draw(Canvas canvas, Point projected) {
		icon.setBounds(getBounds(projected));
		icon.draw(canvas);
	}
}
