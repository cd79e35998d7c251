package mode;

public final class CastModeHelper {

    /**
     * The mirroring mode index of CastManager.state: 1 direct, 2 web, 3 miracast give 0, 1, 2.
     */
    public static int ordinal(int state) {
        return state - 1;
    }
}
