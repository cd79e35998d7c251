package app.remote.gesture;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

import solmenia.app.tvremote.ui.fragments.remote.RemoteFragment;

/**
 * Pairs the fragment with a position; both are final, so they are fixed at construction.
 */
public final class RemoteModeSelectListener implements SegmentedButtonGroup.b_2 {
    public final RemoteFragment fragment;
    public final int position;

    public RemoteModeSelectListener(RemoteFragment fragment,
                                    int position) {
        this.fragment = fragment;
        this.position = position;
    }

}
