package app.media;

import app.functions.EditorActionListener;
import app.runtime.Lambda;

/**
 * Supplies the fixed column name "_data" on every invoke.
 */
public final class ImageDataColumn extends Lambda implements EditorActionListener {
	public static final ImageDataColumn INSTANCE = new ImageDataColumn();

	public ImageDataColumn() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return "_data";
	}
}
