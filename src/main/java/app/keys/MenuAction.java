package app.keys;

/**
 * The Roku remote actions, each with the key name of the Roku External Control keypress request.
 * KEYBOARD, VOICE, NETFLIX, YOUTUBE and APPLETV are handled by the app (keyboard, voice search,
 * channel launch) and carry no key name; POWER_OFF toggles between PowerOff and PowerOn.
 */
public enum MenuAction {
    BACK("Back"),
    INFO("Info"),
    REV("Rev"),
    PLAY("Play"),
    FWD("Fwd"),
    VOLUME_MUTE("VolumeMute"),
    VOLUME_DOWN("VolumeDown"),
    VOLUME_UP("VolumeUp"),
    KEYBOARD(null),
    VOICE(null),
    NETFLIX(null),
    HOME("Home"),
    YOUTUBE(null),
    APPLETV(null),
    POWER_OFF("PowerOff"),
    UP("Up"),
    DOWN("Down"),
    LEFT("Left"),
    RIGHT("Right"),
    SELECT("Select"),
    INTANT_REPLAY("InstantReplay"),
    BACKSPACE("Backspace"),
    FIND_REMOTE("FindRemote"),
    INPUTTUNER("InputTuner"),
    INPUTHDMI1("InputHDMI1"),
    INPUTHDMI2("InputHDMI2"),
    INPUTHDMI3("InputHDMI3"),
    INPUTHDMI4("InputHDMI4"),
    INPUTAV1("InputAV1");

    public final String value;

    MenuAction(String value) {
        this.value = value;
    }
}
