package app.media;

import app.functions.EditorActionListener;
import app.runtime.Lambda;

/**
 * Supplies the fixed column name "_id" on every invoke.
 */
public final class IdColumn extends Lambda implements EditorActionListener {
	public static final IdColumn INSTANCE = new IdColumn();

	public IdColumn() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return "_id";
	}
}
