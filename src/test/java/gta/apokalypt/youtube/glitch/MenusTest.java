/*
 * Drives the navigation menus under Robolectric. Each tile of the category screen must start
 * ChoixGlitch with its key in the glitch extra, or else open the information, submission or money
 * screen. The money screen adds the solo and multi keys. On three screens the options menu must
 * start Concours and Parametres, and the language screen must have no options menu.
 */
package gta.apokalypt.youtube.glitch;

import static gta.apokalypt.youtube.glitch.Ecrans.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The category menu, the money menu and the options menu of BaseActivity. */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {

    @Test
    public void tuilesOuvrentLeurCategorie() {
        ChoixTypeGlitch menu = ouvrir(ChoixTypeGlitch.class);
        // The two arrays are read by index, so the i-th tile must send the i-th key, and a new
        // category means extending both arrays in step.
        int[] tuiles = {R.id.rp, R.id.wtf, R.id.god, R.id.tenue, R.id.mod};
        String[] cles = {"rp", "wtf", "god", "tenue", "mod"};
        for (int i = 0; i < tuiles.length; i++) {
            cliquer(menu, tuiles[i]);
            Intent liste = suivante(menu);
            assertEquals(ChoixGlitch.class.getName(), liste.getComponent().getClassName());
            assertEquals(cles[i], liste.getStringExtra("glitch"));
        }
        cliquer(menu, R.id.info);
        assertEquals(Developpement.class.getName(), suivanteNom(menu));
        cliquer(menu, R.id.plus);
        assertEquals(AddGlitch.class.getName(), suivanteNom(menu));

        cliquer(menu, R.id.argent);
        // The money screen is opened with the very intent the argent tile produced, so it runs as
        // if the menu had started it.
        ChoixTypeArgent argent = ouvrir(ChoixTypeArgent.class, suivante(menu));
        cliquer(argent, R.id.solo);
        assertEquals("argentsolo", suivante(argent).getStringExtra("glitch"));
        cliquer(argent, R.id.multi);
        Intent multi = suivante(argent);
        assertEquals(ChoixGlitch.class.getName(), multi.getComponent().getClassName());
        assertEquals("argentmulti", multi.getStringExtra("glitch"));
    }

    @Test
    public void menuDOptionsOuvreConcoursEtParametres() {
        for (Class<? extends Activity> ecran : new Class[] {ChoixTypeGlitch.class, Parametres.class, AddGlitch.class}) {
            Activity activity = ouvrir(ecran);
            assertTrue(shadowOf(activity).clickMenuItem(R.id.concour));
            assertEquals(Concours.class.getName(), suivanteNom(activity));
            assertTrue(shadowOf(activity).clickMenuItem(R.id.help));
            assertEquals(Parametres.class.getName(), suivanteNom(activity));
        }
        // ChoixLangue must offer no options menu at all, which its shadow reports as null.
        assertNull(shadowOf(ouvrir(ChoixLangue.class)).getOptionsMenu());
    }
}
