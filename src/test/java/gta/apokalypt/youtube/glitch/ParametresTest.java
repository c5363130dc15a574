/*
 * Tests the settings screen under Robolectric against the in-memory FirebaseAuth and the app's
 * stored settings. Which account rows show, and what the account button does, depend on whether a
 * user is signed in. For that reason each test signs out first, and it signs in through connecte
 * when it needs an account. The other tests cover the code field, the language row, the contact
 * and document links and the version label.
 */
package gta.apokalypt.youtube.glitch;

import static gta.apokalypt.youtube.glitch.Ecrans.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ParametresTest {

    /**
     * FirebaseAuth.getInstance() hands back one shared object whose signed-in user is cleared only
     * by signOut, so this runs before each test to start signed out.
     */
    @Before
    public void deconnecte() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void deconnecteLeCompteMeneALInscription() {
        Parametres parametres = ouvrir(Parametres.class);
        assertEquals(View.GONE, visibilite(parametres, R.id.Compte_mail));
        assertEquals(View.GONE, visibilite(parametres, R.id.Compte_mdp));
        // While signed out, the account button is labelled for registration instead of
        // disconnection.
        assertEquals(parametres.getString(R.string.Compte_ins), texte(parametres, R.id.Compte_deco));

        cliquer(parametres, R.id.Compte_deco);
        Intent inscription = suivante(parametres);
        assertEquals(Registration.class.getName(), inscription.getComponent().getClassName());
        // The activité extra of 1 tells Registration where it was opened from, and
        // RegistrationTest shows that with it Registration just closes after signing up instead of
        // opening the menu.
        assertEquals(1, inscription.getIntExtra("activité", 0));
    }

    @Test
    public void connecteMotDePasseEtDeconnexion() {
        connecte("param@mail.example", "secret1");
        Parametres parametres = ouvrir(Parametres.class);
        assertEquals(View.VISIBLE, visibilite(parametres, R.id.Compte_mail));
        assertEquals(parametres.getString(R.string.Compte_deco), texte(parametres, R.id.Compte_deco));

        cliquer(parametres, R.id.Compte_mdp);
        Intent mdp = suivante(parametres);
        assertEquals(UpdatePasswordMail.class.getName(), mdp.getComponent().getClassName());
        assertEquals("mdp", mdp.getStringExtra("action"));

        // Disconnecting must update this same screen in place, since the checks below read the
        // instance already open and not a fresh one.
        cliquer(parametres, R.id.Compte_deco);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(parametres.getString(R.string.Info_deco), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, visibilite(parametres, R.id.Compte_mail));
        assertEquals(parametres.getString(R.string.Compte_ins), texte(parametres, R.id.Compte_deco));
    }

    @Test
    public void codeValideEnregistreEtCodeFauxEfface() {
        Parametres parametres = ouvrir(Parametres.class);
        taper(parametres, R.id.code, "Obese Giraffe");
        // The code is matched exactly, case included: Obese Giraffe is accepted, stored under the
        // code key and shown again by a freshly opened screen.
        cliquer(parametres, R.id.confirmer_code);
        assertEquals(parametres.getString(R.string.Valide_code), ShadowToast.getTextOfLatestToast());
        assertEquals("Obese Giraffe", reglages().getString("code", ""));
        assertEquals("Obese Giraffe", texte(ouvrir(Parametres.class), R.id.code));

        taper(parametres, R.id.code, "obese giraffe");
        cliquer(parametres, R.id.confirmer_code);
        assertEquals(parametres.getString(R.string.Invalide_code), ShadowToast.getTextOfLatestToast());
        // A wrong code leaves an empty string under the key instead of removing it, as the absent
        // default proves, and a fresh screen shows the field empty.
        assertEquals("", reglages().getString("code", "absent"));
        assertEquals("", texte(ouvrir(Parametres.class), R.id.code));
    }

    @Test
    public void langueOuvreLeChoixDeLangue() {
        Parametres parametres = ouvrir(Parametres.class);
        cliquer(parametres, R.id.Langue_choix);
        Intent langue = suivante(parametres);
        assertEquals(ChoixLangue.class.getName(), langue.getComponent().getClassName());
        assertEquals(1, langue.getIntExtra("activité", 0));
    }

    @Test
    public void liensEtVersion() {
        Parametres parametres = ouvrir(Parametres.class);
        int[] lignes = {R.id.Contact_Youtube, R.id.Contact_Mail, R.id.Application_note, R.id.Application_améliorations,
                R.id.Contrats_CGU, R.id.Contrats_PDC};
        String[] adresses = {"https://www.youtube.com/ExampleChannel/about", "mailto:contact@mail.example",
                "http://play.google.com/store/apps/details?id=gta.apokalypt.youtube.glitch", "https://feedback.example/form",
                "https://app.example/CGU.html", "https://app.example/PDC.html"};
        // lignes and adresses pair up by index, and each row must start an ACTION_VIEW intent
        // whose data string is the matching address.
        for (int i = 0; i < lignes.length; i++) {
            cliquer(parametres, lignes[i]);
            Intent lien = suivante(parametres);
            assertEquals(Intent.ACTION_VIEW, lien.getAction());
            assertEquals(adresses[i], lien.getDataString());
        }
        assertEquals("1.0", texte(parametres, R.id.Application_version_num));
    }
}
