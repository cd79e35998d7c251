/*
 * Creation extras seeded with every entry of another extras object. The int constructor starts
 * from the empty extras instance.
 */
package viewmodel.factory;

import intrinsics.Intrinsics;

public final class MutableCreationExtras extends CreationExtras {
    public MutableCreationExtras(CreationExtras creationExtras) {
        Intrinsics.checkNotNullParameter(creationExtras, "initialExtras");
        this.extras.putAll(creationExtras.extras);
    }

    public MutableCreationExtras(int i) {
        this(CreationExtras.Empty.INSTANCE);
    }
}
