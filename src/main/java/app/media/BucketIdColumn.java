package app.media;

import app.functions.EditorActionListener;
import app.runtime.Lambda;

/**
 * Supplies the fixed column name "bucket_id" on every invoke.
 */
public final class BucketIdColumn extends Lambda implements EditorActionListener {
	public static final BucketIdColumn INSTANCE = new BucketIdColumn();

	public BucketIdColumn() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return "bucket_id";
	}
}
