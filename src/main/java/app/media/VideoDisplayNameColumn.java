/*
 * Singleton zero-argument function returning "_display_name"; MediaLibrary reads video file names
 * through it.
 */
package app.media;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class VideoDisplayNameColumn extends Lambda implements Function0 {
	public static final VideoDisplayNameColumn INSTANCE = new VideoDisplayNameColumn();

	public VideoDisplayNameColumn() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return "_display_name";
	}
}
