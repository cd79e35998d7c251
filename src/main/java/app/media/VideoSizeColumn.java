/*
 * Singleton zero-argument function returning "_size"; MediaLibrary reads that column as a raw
 * string.
 */
package app.media;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class VideoSizeColumn extends Lambda implements Function0 {
	public static final VideoSizeColumn INSTANCE = new VideoSizeColumn();

	public VideoSizeColumn() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return "_size";
	}
}
