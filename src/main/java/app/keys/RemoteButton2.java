package app.keys;

import java.util.ArrayList;

/**
 * The Garralia remote keys, each with the [codeset, code] pair that the TV's key_command takes.
 * The digits and BACKSPACE use codeset 0 with the character code, as typed text does. STOP,
 * NETFLIX, YOUTUBE and APPLETV have no key command and carry a null code.
 */
public enum RemoteButton2 {
    POWER(11, 2),
    LEFT(3, 1),
    RIGHT(3, 7),
    UP(3, 8),
    DOWN(3, 0),
    ENTER(3, 2),
    PLAY(2, 3),
    PAUSE(2, 2),
    STOP(),
    FASTFORWARD(2, 0),
    REWIND(2, 1),
    MUTE(5, 4),
    VOLDOWN(5, 0),
    VOLUP(5, 1),
    CHDOWN(8, 0),
    CHUP(8, 1),
    PRECH(8, 2),
    CC(4, 4),
    INFO(4, 6),
    INPUT(7, 1),
    HOME(4, 15),
    SETTINGS(4, 8),
    BACK(4, 0),
    EXIT(9, 0),
    KEY0(0, 48),
    KEY1(0, 49),
    KEY2(0, 50),
    KEY3(0, 51),
    KEY4(0, 52),
    KEY5(0, 53),
    KEY6(0, 54),
    KEY7(0, 55),
    KEY8(0, 56),
    KEY9(0, 57),
    BACKSPACE(0, 8),
    NETFLIX(),
    YOUTUBE(),
    APPLETV();

    public final ArrayList<Integer> code;

    RemoteButton2() {
        this.code = null;
    }

    RemoteButton2(int codeset, int code) {
        ArrayList<Integer> pair = new ArrayList<>();
        pair.add(codeset);
        pair.add(code);
        this.code = pair;
    }
}
