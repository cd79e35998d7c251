package g8;

import kotlin.jvm.internal.Intrinsics;


public final class d_2 {
    public final b_2 a;

    @Override
    public final String toString() {
        // Wraps the reference's own text as Removed[...].
        return new StringBuilder().append("Removed[").append(a).append(']').toString();
    }

    public d_2(b_2 ref) {
        Intrinsics.checkNotNullParameter(ref, "ref");
        this.a = ref;
    }
}
