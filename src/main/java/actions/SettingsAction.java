package actions;

/**
 * The settings rows that the host activity carries out.
 */
public enum SettingsAction {
    UPGRADE,
    RESTORE,
    SHARE,
    CONTACT,
    RATE
}
