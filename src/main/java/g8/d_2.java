/*
 * Holds a non-null LockFreeLinkedListNode reference and prints it as Removed[node]. A null
 * reference is rejected at construction.
 */
package g8;

import kotlin.jvm.internal.Intrinsics;


public final class d_2 {
    public final kotlinx.coroutines.internal.LockFreeLinkedListNode a;

    @Override
    public final String toString() {
        return new StringBuilder().append("Removed[").append(a).append(']').toString();
    }

    public d_2(kotlinx.coroutines.internal.LockFreeLinkedListNode ref) {
        Intrinsics.checkNotNullParameter(ref, "ref");
        this.a = ref;
    }
}
