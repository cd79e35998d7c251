package keys;

/**
 * The Samsung remote keys, each with the key name that the TV's remote-control channel takes.
 * NETFLIX, YOUTUBE and APPLETV open an app instead and carry no key name.
 */
public enum KeyDirection {
    POWER("KEY_POWER"),
    LEFT("KEY_LEFT"),
    RIGHT("KEY_RIGHT"),
    UP("KEY_UP"),
    DOWN("KEY_DOWN"),
    ENTER("KEY_ENTER"),
    RED("KEY_RED"),
    GREEN("KEY_GREEN"),
    YELLOW("KEY_YELLOW"),
    BLUE("KEY_CYAN"),
    PLAY("KEY_PLAY"),
    PAUSE("KEY_PAUSE"),
    STOP("KEY_STOP"),
    HOME("KEY_HOME"),
    FF("KEY_FF"),
    REWIND("KEY_REWIND"),
    REC("KEY_REC"),
    MUTE("KEY_MUTE"),
    VOLDOWN("KEY_VOLDOWN"),
    VOLUP("KEY_VOLUP"),
    CHDOWN("KEY_CHDOWN"),
    CHUP("KEY_CHUP"),
    MENU("KEY_MENU"),
    SOURCE("KEY_SOURCE"),
    TOOLS("KEY_TOOLS"),
    KEY0("KEY_0"),
    KEY1("KEY_1"),
    KEY2("KEY_2"),
    KEY3("KEY_3"),
    KEY4("KEY_4"),
    KEY5("KEY_5"),
    KEY6("KEY_6"),
    KEY7("KEY_7"),
    KEY8("KEY_8"),
    KEY9("KEY_9"),
    INFO("KEY_INFO"),
    TTX_MIX("KEY_TTX_MIX"),
    PRECH("KEY_PRECH"),
    RETURN("KEY_RETURN"),
    EXIT("KEY_EXIT"),
    NETFLIX(null),
    YOUTUBE(null),
    APPLETV(null);

    public final String code;

    KeyDirection(String code) {
        this.code = code;
    }
}
