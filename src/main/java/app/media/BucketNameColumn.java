/*
 * Singleton zero-argument function returning "bucket_display_name"; MediaLibrary reads image
 * bucket names through it.
 */
package app.media;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class BucketNameColumn extends Lambda implements Function0 {
	public static final BucketNameColumn INSTANCE = new BucketNameColumn();

	public BucketNameColumn() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return "bucket_display_name";
	}
}
