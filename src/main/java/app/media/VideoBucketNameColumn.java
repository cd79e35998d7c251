/*
 * Singleton zero-argument function returning "bucket_display_name"; MediaLibrary reads video
 * bucket names through it.
 */
package app.media;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class VideoBucketNameColumn extends Lambda implements Function0 {
	public static final VideoBucketNameColumn INSTANCE = new VideoBucketNameColumn();

	public VideoBucketNameColumn() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return "bucket_display_name";
	}
}
