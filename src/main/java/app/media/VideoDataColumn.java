/*
 * Singleton zero-argument function returning "_data"; MediaLibrary treats that column as a video
 * file path.
 */
package app.media;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class VideoDataColumn extends Lambda implements Function0 {
	public static final VideoDataColumn INSTANCE = new VideoDataColumn();

	public VideoDataColumn() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return "_data";
	}
}
