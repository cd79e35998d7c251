package app.media;

import app.functions.EditorActionListener;
import app.runtime.Lambda;

/**
 * Supplies the fixed column name "bucket_display_name" on every invoke.
 */
public final class BucketNameColumn extends Lambda implements EditorActionListener {
	public static final BucketNameColumn INSTANCE = new BucketNameColumn();

	public BucketNameColumn() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return "bucket_display_name";
	}
}
