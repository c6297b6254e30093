// Stand-in for Google's ad sizes: only the banner size that MainActivity asks for.
package com.google.android.gms.ads;

public final class AdSize {

	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
