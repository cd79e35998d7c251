/*
 * Singleton zero-argument function returning "_display_name"; MediaLibrary reads image file names
 * through it.
 */
package app.media;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class ImageDisplayNameColumn extends Lambda implements Function0 {
	public static final ImageDisplayNameColumn INSTANCE = new ImageDisplayNameColumn();

	public ImageDisplayNameColumn() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return "_display_name";
	}
}
