package app.media;

import app.functions.EditorActionListener;
import app.runtime.Lambda;

/**
 * Supplies the fixed column name "_size" on every invoke.
 */
public final class VideoSizeColumn extends Lambda implements EditorActionListener {
	public static final VideoSizeColumn INSTANCE = new VideoSizeColumn();

	public VideoSizeColumn() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return "_size";
	}
}
