package de.pelvafen.CampBuddyNewZealand;

import android.widget.ZoomButtonsController;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowZoomButtonsController;

/**
 * Robolectric's shadow skips ZoomButtonsController's constructor, so the real setters would fail on
 * the views it never made; these do nothing instead, so that osmdroid's MapView can call them.
 */
@Implements(ZoomButtonsController.class)
public class ZoomButtonsControllerShadow extends ShadowZoomButtonsController {

	/**
	 * Each call is ignored, so the zoom buttons' state never changes under tests.
	 */
	@Implementation
	protected void setZoomInEnabled(boolean enabled) {
	}

	@Implementation
	protected void setZoomOutEnabled(boolean enabled) {
	}

	@Implementation
	protected void setVisible(boolean visible) {
	}
}
