/*
 * Singleton zero-argument function returning the column name "_id", for use wherever a Function0
 * supplying it is expected.
 */
package app.media;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class IdColumn extends Lambda<String> implements Function0<String> {
	public static final IdColumn INSTANCE = new IdColumn();

	public IdColumn() {
		super(0);
	}

	@NotNull
	@Override
	public final String invoke() {
		return "_id";
	}
}
