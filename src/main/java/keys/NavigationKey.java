package keys;

/**
 * The LG webOS remote keys, each with the button name that the TV's pointer input socket takes.
 * POWEROFF, SOURCE, NETFLIX, YOUTUBE and APPLETV go through power, input or app control instead
 * and carry no button name.
 */
public enum NavigationKey {
    UP("UP"),
    DOWN("DOWN"),
    LEFT("LEFT"),
    RIGHT("RIGHT"),
    ENTER("ENTER"),
    BACK("BACK"),
    EXIT("EXIT"),
    RED("RED"),
    GREEN("GREEN"),
    YELLOW("YELLOW"),
    BLUE("BLUE"),
    PLAY("PLAY"),
    PAUSE("PAUSE"),
    STOP("STOP"),
    HOME("HOME"),
    FASTFORWARD("FASTFORWARD"),
    REWIND("REWIND"),
    REC("RECORD"),
    MUTE("MUTE"),
    VOLDOWN("VOLUMEDOWN"),
    VOLUP("VOLUMEUP"),
    CHDOWN("CHANNELDOWN"),
    CHUP("CHANNELUP"),
    MENU("MENU"),
    THREED("3D_MODE"),
    GUIDE("GUIDE"),
    CHLIST("LIST"),
    DASH("DASH"),
    KEY0("0"),
    KEY1("1"),
    KEY2("2"),
    KEY3("3"),
    KEY4("4"),
    KEY5("5"),
    KEY6("6"),
    KEY7("7"),
    KEY8("8"),
    KEY9("9"),
    SOURCE(null),
    POWEROFF(null),
    NETFLIX(null),
    YOUTUBE(null),
    APPLETV(null);

    public final String code;

    NavigationKey(String code) {
        this.code = code;
    }
}
