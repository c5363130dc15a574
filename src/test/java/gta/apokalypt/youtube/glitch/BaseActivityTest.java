/*
 * Checks the BaseActivity helpers through ChoixTypeGlitch. getNameClass gives the simple class
 * name, and one progress dialog is reused across hide and show. Stopping the activity takes the
 * dialog down, and hideKeyboard hides a soft input shown for a view.
 */
package gta.apokalypt.youtube.glitch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void dialogueClavierEtNomDeClasse() {
        ActivityController<ChoixTypeGlitch> controller = Robolectric.buildActivity(ChoixTypeGlitch.class).setup();
        ChoixTypeGlitch ecran = controller.get();
        assertEquals("ChoixTypeGlitch", ecran.getNameClass());

        ecran.showProgressDialog();
        ProgressDialog dialogue = ecran.mProgressDialog;
        assertTrue(dialogue.isShowing());
        ecran.hideProgressDialog();
        ecran.showProgressDialog();
        // assertSame shows that the dialog is created once and reused, not rebuilt on each show.
        assertSame(dialogue, ecran.mProgressDialog);
        assertTrue(dialogue.isShowing());
        // Pausing and then stopping the activity must leave the dialog no longer showing.
        controller.pause().stop();
        assertFalse(dialogue.isShowing());

        View vue = ecran.findViewById(R.id.rp);
        InputMethodManager clavier = (InputMethodManager) ecran.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is first shown through the shadowed input manager, so the hide has a
        // visible input to undo.
        clavier.showSoftInput(vue, 0);
        assertTrue(shadowOf(clavier).isSoftInputVisible());
        ecran.hideKeyboard(vue);
        assertFalse(shadowOf(clavier).isSoftInputVisible());
    }
}
