/*
 * Singleton zero-argument function returning the column name "artist", usable wherever a Function0
 * supplying that name is expected.
 */
package app.media;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ArtistColumn extends Lambda<String> implements Function0<String> {
	public static final ArtistColumn INSTANCE = new ArtistColumn();

	public ArtistColumn() {
		super(0);
	}

	@NotNull
	@Override
	public final String invoke() {
		return "artist";
	}
}
