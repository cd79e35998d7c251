/*
 * Singleton zero-argument function returning "bucket_id"; MediaLibrary wraps INSTANCE lazily for
 * image bucket queries.
 */
package app.media;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class BucketIdColumn extends Lambda implements Function0 {
	public static final BucketIdColumn INSTANCE = new BucketIdColumn();

	public BucketIdColumn() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return "bucket_id";
	}
}
