// Stand-in for Google's ad listener: the callback that MainActivity overrides.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdFailedToLoad(int errorCode) {
	}
}
