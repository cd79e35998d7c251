/*
 * Adds a plain, non-observable item list to the player state, so changes to it notify no observer.
 */
package app.tvremote.viewmodels;

import java.util.ArrayList;
import java.util.List;

public final class ItemListViewModel extends PlayerStateViewModel {
    public List items = new ArrayList();
}
