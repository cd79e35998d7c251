package app.media;

import app.functions.EditorActionListener;
import app.runtime.Lambda;

/**
 * Supplies the fixed column name "_display_name" for video queries.
 */
public final class VideoDisplayNameColumn extends Lambda implements EditorActionListener {
	public static final VideoDisplayNameColumn INSTANCE = new VideoDisplayNameColumn();

	public VideoDisplayNameColumn() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return "_display_name";
	}
}
