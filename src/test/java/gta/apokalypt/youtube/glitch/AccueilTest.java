/*
 * Each test opens Accueil from a signed-out state, waits out its timer and checks where it routes
 * next. The route depends on three things: the stored CGU_PDC flag, the stored langue value and
 * whether an account is signed in. Settings are written before opening, except in the last test,
 * which writes them after opening to show that the accept click reads them when it runs.
 */
package gta.apokalypt.youtube.glitch;

import static gta.apokalypt.youtube.glitch.Ecrans.*;
import static org.junit.Assert.*;

import android.view.View;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Accueil: the terms panel, then routing after the 4.8 s timer. Refuse exits the JVM, so no test clicks it. */
@RunWith(RobolectricTestRunner.class)
public class AccueilTest {

    /**
     * FirebaseAuth is a shared instance, so signing out here keeps one test's user from leaking
     * into the next.
     */
    @Before
    public void deconnecte() {
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Sleeps for a real 5 s, then idles the main looper so the delayed routing runs; every test
     * that calls this adds 5 s to the suite.
     */
    private static Accueil apresMinuteur() throws InterruptedException {
        Accueil accueil = ouvrir(Accueil.class);
        Thread.sleep(5000);
        idle();
        return accueil;
    }

    @Test
    public void premierLancementAccepterMeneAuChoixDeLangue() throws Exception {
        Accueil accueil = apresMinuteur();
        assertEquals(View.VISIBLE, visibilite(accueil, R.id.conditions));
        // On a first launch nothing is started before acceptance, because the screen waits on the
        // terms panel.
        assertNull(suivante(accueil));

        cliquer(accueil, R.id.accepter);

        assertEquals(View.GONE, visibilite(accueil, R.id.conditions));
        assertTrue(reglages().getBoolean("CGU_PDC", false));
        assertEquals(ChoixLangue.class.getName(), suivanteNom(accueil));
    }

    @Test
    public void lancementSuivantSansCompteMeneALInscription() throws Exception {
        // commit writes at once, so Accueil sees both values as soon as it opens.
        reglages().edit().putBoolean("CGU_PDC", true).putInt("langue", 2).commit();
        Accueil accueil = apresMinuteur();
        assertEquals(View.GONE, visibilite(accueil, R.id.conditions));
        assertEquals(Registration.class.getName(), suivanteNom(accueil));
    }

    @Test
    public void lancementSuivantConnecteEnFrancaisMeneAuMenu() throws Exception {
        connecte("accueil@mail.example", "secret1");
        reglages().edit().putBoolean("CGU_PDC", true).putInt("langue", 1).commit();
        Accueil accueil = apresMinuteur();
        // With langue 1 the button reads in French, so the stored language is applied to the
        // resources.
        assertEquals("Accepter", texte(accueil, R.id.accepter));
        assertEquals(ChoixTypeGlitch.class.getName(), suivanteNom(accueil));
    }

    @Test
    public void lancementSuivantSansLangueMeneAuChoixDeLangue() throws Exception {
        // The terms are accepted but no langue is stored, so the language choice still comes
        // first.
        reglages().edit().putBoolean("CGU_PDC", true).commit();
        assertEquals(ChoixLangue.class.getName(), suivanteNom(apresMinuteur()));
    }

    @Test
    public void accepterAvecUneLangueRouteSelonLeCompte() throws Exception {
        Accueil accueil = apresMinuteur();
        // langue is stored only after Accueil has opened, so routing must read it when the click
        // happens.
        reglages().edit().putInt("langue", 2).commit();
        cliquer(accueil, R.id.accepter);
        assertEquals(Registration.class.getName(), suivanteNom(accueil));

        connecte("accepte@mail.example", "secret1");
        // A second click on the same screen picks up the new sign-in state.
        cliquer(accueil, R.id.accepter);
        assertEquals(ChoixTypeGlitch.class.getName(), suivanteNom(accueil));
    }
}
