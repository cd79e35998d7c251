/*
 * Singleton zero-argument function returning "_data"; MediaLibrary treats that column as an image
 * file path.
 */
package app.media;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class ImageDataColumn extends Lambda implements Function0 {
	public static final ImageDataColumn INSTANCE = new ImageDataColumn();

	public ImageDataColumn() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return "_data";
	}
}
