/*
 * Singleton zero-argument function returning "duration"; MediaLibrary reads that column as a raw
 * string.
 */
package app.media;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class VideoDurationColumn extends Lambda implements Function0 {
	public static final VideoDurationColumn INSTANCE = new VideoDurationColumn();

	public VideoDurationColumn() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return "duration";
	}
}
