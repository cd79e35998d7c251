package solmenia.app.tvremote.apps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.cast.CastManager;
import common.CallbackRouter;
import app.tvremote.input.TextInputDialog;
import roku.helper.RokuRemoteHelper;
import solmenia.app.tvremote.ui.activities.MainActivity;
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
    public void typedTextReachesRokuAndBackspaceDeletes() throws Exception {
        AppsTabTest.connectRoku();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.getMainViewModel().mode = 4;
        new CallbackRouter(main, 18).onActivityResult(null);
        shadowOf(Looper.getMainLooper()).idle();
        TextInputDialog dialog = (TextInputDialog) main.getSupportFragmentManager().findFragmentByTag("INPUT_Fragment");

        dialog.editText.append("a");
        AppsTabTest.waitFor(() -> roku.typed.toString().equals("a"));
        dialog.editText.append("b");
        AppsTabTest.waitFor(() -> roku.typed.toString().equals("ab"));
        dialog.editText.getText().delete(1, 2);
        AppsTabTest.waitFor(() -> roku.typed.toString().equals("a"));

        dialog.editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag("INPUT_Fragment"));
    }
}
