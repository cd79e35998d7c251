package model;

import app.keys.RemoteButton2;

/**
 * The Garralia touchpad directions and OK, each standing for its key of the Garralia remote.
 */
public enum NavigationButton {
    DOWN(RemoteButton2.DOWN),
    LEFT(RemoteButton2.LEFT),
    RIGHT(RemoteButton2.RIGHT),
    UP(RemoteButton2.UP),
    ENTER(RemoteButton2.ENTER);

    public final RemoteButton2 button;

    NavigationButton(RemoteButton2 button) {
        this.button = button;
    }
}
