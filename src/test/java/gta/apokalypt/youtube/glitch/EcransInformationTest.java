/*
 * Checks three screens reached from the menus under Robolectric. The two information screens must
 * show their own title and body strings in the titre and description views. The glitch submission
 * screen must refuse an empty entry, then hand a filled one to a mail app. The Ecrans helpers open
 * each screen and drive its views.
 */
package gta.apokalypt.youtube.glitch;

import static gta.apokalypt.youtube.glitch.Ecrans.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Concours, Developpement and AddGlitch. */
@RunWith(RobolectricTestRunner.class)
public class EcransInformationTest {

    @Test
    public void concoursMontreLInformation() {
        Concours concours = ouvrir(Concours.class);
        assertEquals(concours.getString(R.string.concours_titre), texte(concours, R.id.titre));
        assertEquals(concours.getString(R.string.concours_texte), texte(concours, R.id.description));
    }

    @Test
    public void developpementMontreLInformation() {
        Developpement developpement = ouvrir(Developpement.class);
        assertEquals(developpement.getString(R.string.developpement_titre), texte(developpement, R.id.titre));
        assertEquals(developpement.getString(R.string.developpement_texte), texte(developpement, R.id.description));
    }

    @Test
    public void ajoutEnvoieLeGlitchParMail() {
        AddGlitch ajout = ouvrir(AddGlitch.class);
        // Sending while the glitch field is still empty must mark it with the requis error and
        // start nothing, hence the null from suivante.
        cliquer(ajout, R.id.envoyer);
        assertEquals(ajout.getString(R.string.requis), ((EditText) ajout.findViewById(R.id.glitch)).getError());
        assertNull(suivante(ajout));

        taper(ajout, R.id.glitch, "Stand on the plane wing");
        cliquer(ajout, R.id.envoyer);
        // Once text is typed, the same button must yield an ACTION_VIEW mailto intent that carries
        // that text as EXTRA_TEXT.
        Intent mail = suivante(ajout);
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:contact@mail.example", mail.getDataString());
        assertEquals("Stand on the plane wing", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
