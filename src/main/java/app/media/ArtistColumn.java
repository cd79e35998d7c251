package app.media;

import app.functions.EditorActionListener;
import app.runtime.Lambda;

/**
 * Supplies the fixed column name "artist" on every invoke.
 */
public final class ArtistColumn extends Lambda implements EditorActionListener {
	public static final ArtistColumn INSTANCE = new ArtistColumn();

	public ArtistColumn() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return "artist";
	}
}
