/*
 * Checks both language buttons. Each stores its langue value, 1 for French and 2 for English, and
 * switches the string resources. The next screen depends on the activité extra: without it the
 * user goes to registration, and with 1, as Parametres sends, Accueil restarts on a cleared new
 * task.
 */
package gta.apokalypt.youtube.glitch;

import static gta.apokalypt.youtube.glitch.Ecrans.*;
import static org.junit.Assert.*;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChoixLangueTest {

    @Test
    public void francaisEnregistreLaLangueEtOuvreLInscription() {
        ChoixLangue langue = ouvrir(ChoixLangue.class);
        cliquer(langue, R.id.francais);

        assertEquals(1, reglages().getInt("langue", 0));
        // getString returns French, so the locale is switched on the activity's resources and not
        // only stored.
        assertEquals("Retour", langue.getString(R.string.retour));
        assertEquals(Registration.class.getName(), suivanteNom(langue));
    }

    @Test
    public void anglaisDepuisLesParametresRelanceLApplication() {
        ChoixLangue langue = ouvrir(ChoixLangue.class, new Intent().putExtra("activité", 1));
        cliquer(langue, R.id.anglais);

        assertEquals(2, reglages().getInt("langue", 0));
        assertEquals("Back", langue.getString(R.string.retour));
        Intent relance = suivante(langue);
        assertEquals(Accueil.class.getName(), relance.getComponent().getClassName());
        // Masking keeps other flags on the intent from failing the check, while still requiring
        // both flags to be set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK,
                relance.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
