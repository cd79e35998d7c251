package app.media;

import app.functions.EditorActionListener;
import app.runtime.Lambda;

/**
 * Supplies the fixed column name "_data" for video queries.
 */
public final class VideoDataColumn extends Lambda implements EditorActionListener {
	public static final VideoDataColumn INSTANCE = new VideoDataColumn();

	public VideoDataColumn() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return "_data";
	}
}
