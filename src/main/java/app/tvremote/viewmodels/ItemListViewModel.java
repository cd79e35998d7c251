package app.tvremote.viewmodels;

import java.util.ArrayList;

public final class ItemListViewModel extends PlayerStateViewModel {
    /**
     * A plain list, not observable, that starts empty.
     */
    public ArrayList items = new ArrayList();
}
