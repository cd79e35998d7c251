/*
 * Deletes a playlist when its row is swiped away. The swiped position selects the playlist in the
 * view model's items, and its stored copy is removed from the default Realm by id. Then the
 * adapter drops the row at that same position, the view model's enabled flag is set from whether
 * its items are now empty, and an analytics event is logged.
 */
package app.iptv.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.models.IPTVPlaylist;
import solmenia.app.tvremote.ui.fragments.iptv.IPTVFragment;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import app.adapters.IptvPlaylistAdapter;

import app.swipe.SwipeDeleteCallback;

import io.realm.Realm;
import io.realm.RealmObject;

public final class PlaylistSwipeDeleter extends SwipeDeleteCallback {
    public final IPTVFragment fragment;

    public PlaylistSwipeDeleter(Context context, IPTVFragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public final void onItemSwiped(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // This one position is used both to read the view model's items and to remove from
        // adapter.items, so the two lists must line up by index.
        int position = viewHolder.getBindingAdapterPosition();
        IPTVFragment fragment = this.fragment;
        IPTVPlaylist playlist = (IPTVPlaylist) fragment.getViewModel().items.get(position);
        Intrinsics.checkNotNullParameter(playlist, "playlist");
        Realm realm = Realm.getDefaultInstance();
        try {
            // Look up the stored playlist by its id and delete it
            // No matching row yields null. The delete is then skipped, but the row is still
            // removed from the screen.
            RealmObject stored = realm.where(IPTVPlaylist.class).equalTo("id", playlist.getId()).findFirst();
            if(stored != null) {
                realm.beginTransaction();
                stored.deleteFromRealm();
                realm.commitTransaction();
            }
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                CloseableKt.closeFinally(realm, error);
            }
        }

        CloseableKt.closeFinally(realm, null);
        IptvPlaylistAdapter adapter = this.fragment.iptvAdapter;
        if(adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iptvAdapter");
        }

        // Removal and notifyItemRemoved use the same position, so the row animation matches the
        // data change.
        adapter.items.remove(position);
        adapter.notifyItemRemoved(position);
        // enabled becomes true only when no playlists remain, for example after swiping away the
        // last one.
        this.fragment.getViewModel().enabled.setValue(this.fragment.getViewModel().items.isEmpty());
        // The 26-character name is under the 40-character limit, so it is logged whole.
        String eventName = "zz_iptv_online_delete_item".substring(0, Math.min(40, 26));
        Bundle bundle = new Bundle();
        FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
        if(analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        }

        analytics.logEvent(eventName, bundle);
    }
}
