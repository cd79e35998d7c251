package app.media;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


/**
 * Supplies the fixed column name "_id" on every invoke.
 */
public final class IdColumn extends Lambda implements Function0 {
	public static final IdColumn INSTANCE = new IdColumn();

	public IdColumn() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return "_id";
	}
}
