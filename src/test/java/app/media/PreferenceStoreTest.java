package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import keys.KeyDirection;
import app.keys.MenuAction;
import app.keys.RemoteButton2;
import remotekeys.RemoteButton;
import solmenia.app.tvremote.models.FavoriteApp;

/** The stored settings the jobs read, and the key codes they send. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {

    @Test
    public void missingValuesReadAsDefaultsAndValuesKeepTheirType() {
        PreferenceStore store = new PreferenceStore();
        assertFalse(store.get(boolean.class, "disable_vibrate"));
        assertEquals(0L, (long) store.get(long.class, "google_token_expired"));
        assertEquals("", store.get(String.class, "google_access_token"));

        store.put(true, "disable_vibrate");
        store.put(1234L, "google_token_expired");
        store.put(2, "type_control");
        assertTrue(store.get(Boolean.TYPE, "disable_vibrate"));
        assertEquals(1234L, (long) store.get(long.class, "google_token_expired"));
        assertEquals(2, store.getTvRcuMode());
    }

    @Test
    public void favouritesAndTokenMapsComeFromTheirJson() {
        PreferenceStore store = new PreferenceStore();
        assertTrue(store.getFavoriteApps().isEmpty());
        store.put("[{\"id\":\"12\",\"name\":\"Netflix\"}]", "favorite_apps");
        List<FavoriteApp> favourites = store.getFavoriteApps();
        assertEquals(1, favourites.size());
        assertEquals("12", favourites.get(0).getId());

        store.put("{\"127.0.0.1\":\"token-1\"}", "ss_connected_token");
        assertEquals("token-1", store.getSavedTokens().get("127.0.0.1"));
        store.put("not json", "garralia_connected_token");
        assertTrue(store.getTokenMap().isEmpty());
    }

    @Test
    public void keyEnumsCarryEachBrandsCodes() {
        assertEquals("KEY_CYAN", KeyDirection.BLUE.code);
        assertEquals("InputHDMI1", MenuAction.INPUTHDMI1.value);
        assertEquals("AAAAAQAAAAEAAAAVAw==", RemoteButton.POWER.code);
        assertEquals(5, (int) RemoteButton2.VOLUP.code.get(0));
        assertEquals(1, (int) RemoteButton2.VOLUP.code.get(1));
    }
}
