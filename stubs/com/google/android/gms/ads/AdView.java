// Stand-in for Google's ad banner: there is no ad network here, so every request fails and the
// listener is told so. Only the members that MainActivity calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	/** The error code the real service gives when it has no ad to serve. */
	private static final int ERROR_CODE_NO_FILL = 3;

	private AdListener adListener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * Reports no fill at once, whereas Google's banner loads ads asynchronously.
	 */
	public void loadAd(AdRequest adRequest) {
		if (adListener != null) {
			adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
		}
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
