/*
 * On a load failure, this ad listener null-checks the error, lets the base class handle it, then
 * builds its string form and checks it without keeping it.
 */
package app.media;


import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import kotlin.jvm.internal.Intrinsics;

public final class AdErrorLogger extends AdListener {
	@Override
	public void onAdFailedToLoad(LoadAdError loadAdError) {
		Intrinsics.checkNotNullParameter(loadAdError, "adError");
		super.onAdFailedToLoad(loadAdError);
		Intrinsics.checkNotNullExpressionValue(loadAdError.toString(), "adError.toString()");
	}
}
