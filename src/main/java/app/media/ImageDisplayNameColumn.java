package app.media;

import app.functions.EditorActionListener;
import app.runtime.Lambda;

/**
 * Supplies the fixed column name "_display_name" for image queries.
 */
public final class ImageDisplayNameColumn extends Lambda implements EditorActionListener {
	public static final ImageDisplayNameColumn INSTANCE = new ImageDisplayNameColumn();

	public ImageDisplayNameColumn() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return "_display_name";
	}
}
