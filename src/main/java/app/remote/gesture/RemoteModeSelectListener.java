/*
 * Saves the newly selected segment index as the TV remote mode in the shared preference store,
 * then posts a remote event on the default EventBus so subscribers can react.
 */
package app.remote.gesture;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

import org.greenrobot.eventbus.EventBus;

import app.media.PreferenceStore;
import remote.RemoteEvent;

import solmenia.app.tvremote.ui.fragments.remote.RemoteFragment;

public final class RemoteModeSelectListener implements SegmentedButtonGroup.OnPositionChangedListener {
    public final RemoteFragment fragment;
    public final int position;

    public RemoteModeSelectListener(RemoteFragment fragment,
                                    int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onPositionChanged(int selected) {
        // Creates the shared store lazily so the write below always has an instance.
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = new PreferenceStore();
        }
        PreferenceStore.instance.setTvRcuMode(selected);
        EventBus.getDefault().post(new RemoteEvent());
    }

}
