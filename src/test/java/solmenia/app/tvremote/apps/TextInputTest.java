package solmenia.app.tvremote.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import app.cast.CastManager;
import app.tvremote.input.TextInputDialog;
import roku.helper.RokuRemoteHelper;
import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.ui.activities.MainActivity;
import solmenia.app.tvremote.ui.activities.UpgradePremiumActivity;
import solmenia.app.tvremote.ui.fragments.remote.RemoteFragment;
import standin.tv.RokuEcpServer;

/** The text dialog on a Roku: each typed character goes to the TV as a Lit_ key, a deletion as Backspace. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class TextInputTest {

    private RokuEcpServer roku;

    @Before
    public void startTv() throws Exception {
        roku = new RokuEcpServer(8060);
        roku.start();
    }

    @After
    public void stopTv() {
        roku.stop();
        CastManager.connectedDevice = null;
        RokuRemoteHelper.client = null;
    }

    @Test
    public void keyboardKeyOpensTheDialogAndTypedTextReachesRoku() throws Exception {
        AppsTabTest.connectRoku();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        TextInputDialog dialog = openByKeyboardKey(main);
        // Closing an untouched dialog with Done must remove the fragment and send no keypress at
        // all.
        dialog.editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag("INPUT_Fragment"));
        assertFalse(roku.requests.stream().anyMatch(r -> r.path.startsWith("/keypress")));

        // The second dialog is opened again through the upgrade step.
        dialog = openByKeyboardKey(main);
        dialog.editText.append("a");
        AppsTabTest.waitFor(() -> roku.typed.toString().equals("a"));
        dialog.editText.append("b");
        AppsTabTest.waitFor(() -> roku.typed.toString().equals("ab"));
        // delete(1, 2) removes the b from "ab", which must reach the TV as a single deletion,
        // leaving "a".
        dialog.editText.getText().delete(1, 2);
        AppsTabTest.waitFor(() -> roku.typed.toString().equals("a"));
        // a Delete key press (down and up) removes one character on the TV too
        dialog.editText.append("b");
        AppsTabTest.waitFor(() -> roku.typed.toString().equals("ab"));
        // The down and up events together must remove only one character on the TV, taking "ab" to
        // "a".
        dialog.editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        dialog.editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        AppsTabTest.waitFor(() -> roku.typed.toString().equals("a"));
        dialog.editText.append("c");
        // Typing c after the key press gives "ac", so later typing continues from the state the
        // deletion left.
        AppsTabTest.waitFor(() -> roku.typed.toString().equals("ac"));

        dialog.editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag("INPUT_Fragment"));
    }

    /** Taps the Roku remote's keyboard key; a free user closes the upgrade screen that comes first. */
    public static TextInputDialog openByKeyboardKey(MainActivity main) {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        ((RemoteFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).binding.layoutRoku.btnKeyboard.performClick();
        // Activities started without a result come back with a negative requestCode, so the loop
        // skips them until it reaches the one started for a result.
        ShadowActivity.IntentForResult upgrade = shadowOf(main).getNextStartedActivityForResult();
        while (upgrade.requestCode < 0) {
            upgrade = shadowOf(main).getNextStartedActivityForResult();
        }
        assertEquals(UpgradePremiumActivity.class.getName(), upgrade.intent.getComponent().getClassName());
        // Returning RESULT_OK to the upgrade screen lets the dialog open, and the idle lets its
        // fragment transaction commit before the lookup by tag.
        shadowOf(main).receiveResult(upgrade.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        return (TextInputDialog) main.getSupportFragmentManager().findFragmentByTag("INPUT_Fragment");
    }
}
