package app.media;

import app.functions.EditorActionListener;
import app.runtime.Lambda;

/**
 * Supplies the fixed column name "bucket_id" for video queries.
 */
public final class VideoBucketIdColumn extends Lambda implements EditorActionListener {
	public static final VideoBucketIdColumn INSTANCE = new VideoBucketIdColumn();

	public VideoBucketIdColumn() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return "bucket_id";
	}
}
