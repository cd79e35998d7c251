package app.media;

import app.functions.EditorActionListener;
import app.runtime.Lambda;

/**
 * Supplies the fixed column name "duration" on every invoke.
 */
public final class VideoDurationColumn extends Lambda implements EditorActionListener {
	public static final VideoDurationColumn INSTANCE = new VideoDurationColumn();

	public VideoDurationColumn() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return "duration";
	}
}
