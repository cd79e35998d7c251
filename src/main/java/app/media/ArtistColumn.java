package app.media;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


/**
 * Supplies the fixed column name "artist" on every invoke.
 */
public final class ArtistColumn extends Lambda implements Function0 {
	public static final ArtistColumn INSTANCE = new ArtistColumn();

	public ArtistColumn() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return "artist";
	}
}
