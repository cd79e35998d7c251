/*
 * Singleton zero-argument function returning "bucket_id"; MediaLibrary wraps INSTANCE lazily for
 * video bucket queries.
 */
package app.media;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class VideoBucketIdColumn extends Lambda implements Function0 {
	public static final VideoBucketIdColumn INSTANCE = new VideoBucketIdColumn();

	public VideoBucketIdColumn() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return "bucket_id";
	}
}
