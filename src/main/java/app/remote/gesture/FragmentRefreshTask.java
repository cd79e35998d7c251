/*
 * On each timer tick, reads the fragment's current scrollX and scrollY and sends them through
 * RemoteCommands.sendMouseScroll, so changes between ticks are picked up.
 */
package app.remote.gesture;

import app.remote.control.RemoteCommands;
import solmenia.app.tvremote.ui.fragments.remote.RemoteFragment;

import java.util.TimerTask;

public final class FragmentRefreshTask extends TimerTask {

    public final RemoteFragment fragment;

    public FragmentRefreshTask(RemoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void run() {
        RemoteCommands.sendMouseScroll(fragment.scrollX, fragment.scrollY);
    }
}
