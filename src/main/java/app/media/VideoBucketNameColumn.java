package app.media;

import app.functions.EditorActionListener;
import app.runtime.Lambda;

/**
 * Supplies the fixed column name "bucket_display_name" for video queries.
 */
public final class VideoBucketNameColumn extends Lambda implements EditorActionListener {
	public static final VideoBucketNameColumn INSTANCE = new VideoBucketNameColumn();

	public VideoBucketNameColumn() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return "bucket_display_name";
	}
}
