/*
 * Tests the sign-up and sign-in screen under Robolectric against the in-memory FirebaseAuth.
 * formulaire fills in and submits the form, and erreurAffichee checks the error panel that
 * replaces the form when an attempt fails. Success opens ChoixTypeGlitch and finishes the screen,
 * but when the activité extra is 1 the screen only finishes. Each test starts signed out and
 * registers the accounts it needs through compte beforehand.
 */
package gta.apokalypt.youtube.glitch;

import static gta.apokalypt.youtube.glitch.Ecrans.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    @Before
    public void deconnecte() {
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * choix is the tab to open first, choix_inscription for sign-up or choix_connexion for
     * sign-in. The fields are filled after that click, then the registration button submits them.
     */
    private static Registration formulaire(int choix, Intent intent, String email, String motDePasse) {
        Registration registration = ouvrir(Registration.class, intent);
        cliquer(registration, choix);
        taper(registration, R.id.email, email);
        taper(registration, R.id.password, motDePasse);
        cliquer(registration, R.id.registration);
        return registration;
    }

    /**
     * After a failed attempt the error panel must show the given message, while the form and the
     * loading view are both hidden.
     */
    private static void erreurAffichee(Registration registration, int message) {
        assertEquals(View.VISIBLE, visibilite(registration, R.id.ERROR));
        assertEquals(View.GONE, visibilite(registration, R.id.inscription_connexion));
        assertEquals(View.GONE, visibilite(registration, R.id.loading));
        assertEquals(registration.getString(message), texte(registration, R.id.warn));
    }

    @Test
    public void inscriptionCreeLeCompteEtOuvreLeMenu() {
        Registration registration = formulaire(R.id.choix_inscription, new Intent(), "nouveau@mail.example", "secret1");

        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(ChoixTypeGlitch.class.getName(), suivanteNom(registration));
        assertTrue(registration.isFinishing());
    }

    @Test
    public void inscriptionDepuisLesParametresSeFermeSeulement() {
        Registration registration = formulaire(R.id.choix_inscription, new Intent().putExtra("activité", 1),
                "parametres@mail.example", "secret1");

        assertNull(suivante(registration));
        assertTrue(registration.isFinishing());
    }

    @Test
    public void erreursDInscriptionEtRetourAuFormulaire() {
        // createUserWithEmailAndPassword checks the address format, then the password length, then
        // whether the address is taken, so each case below trips one check. 12345 has 5
        // characters, under the minimum of 6; pas-une-adresse fails the format; the third address
        // was registered just above.
        compte("pris@mail.example", "secret1");
        erreurAffichee(formulaire(R.id.choix_inscription, new Intent(), "faible@mail.example", "12345"),
                R.string.erreur_password_format);
        erreurAffichee(formulaire(R.id.choix_inscription, new Intent(), "pas-une-adresse", "secret1"),
                R.string.erreur_mail_format_ins);
        Registration registration = formulaire(R.id.choix_inscription, new Intent(), "pris@mail.example", "autre12");
        erreurAffichee(registration, R.string.erreur_mail_connue);

        // Tapping the warning must dismiss the error panel and bring the same form back.
        cliquer(registration, R.id.warning);
        assertEquals(View.VISIBLE, visibilite(registration, R.id.inscription_connexion));
        assertEquals(View.GONE, visibilite(registration, R.id.ERROR));
    }

    @Test
    public void champsVidesMontrentRequisSurLesDeux() {
        // An email of only spaces must count as empty, like the blank password, so both fields get
        // the requis error and nothing is started.
        Registration registration = formulaire(R.id.choix_connexion, new Intent(), "  ", "");

        String requis = registration.getString(R.string.requis);
        assertEquals(requis, ((EditText) registration.findViewById(R.id.email)).getError());
        assertEquals(requis, ((EditText) registration.findViewById(R.id.password)).getError());
        assertEquals(View.VISIBLE, visibilite(registration, R.id.inscription_connexion));
        assertNull(suivante(registration));
    }

    @Test
    public void connexionAvecUnCompteConnuOuvreLeMenu() {
        compte("connu@mail.example", "secret1");
        Registration registration = formulaire(R.id.choix_connexion, new Intent(), "connu@mail.example", "secret1");

        assertEquals(ChoixTypeGlitch.class.getName(), suivanteNom(registration));
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void erreursDeConnexion() {
        compte("vrai@mail.example", "secret1");
        // signInWithEmailAndPassword checks the format before looking the account up, so the
        // address cut off after the @ is refused as malformed. An unknown address and a wrong
        // password each get their own message, and no attempt may leave a user signed in.
        erreurAffichee(formulaire(R.id.choix_connexion, new Intent(), "inconnu@mail.example", "secret1"),
                R.string.erreur_mail);
        erreurAffichee(formulaire(R.id.choix_connexion, new Intent(), "vrai@mail.example", "mauvais"),
                R.string.erreur_password);
        erreurAffichee(formulaire(R.id.choix_connexion, new Intent(), "vrai@", "secret1"),
                R.string.erreur_mail_format_co);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void ignorerEtRetour() {
        Registration registration = ouvrir(Registration.class);
        cliquer(registration, R.id.ignorer);
        assertEquals(ChoixTypeGlitch.class.getName(), suivanteNom(registration));

        // The same screen is reused after ignorer: choosing sign-in hides the choice panel, and
        // retour must restore it and hide the form.
        cliquer(registration, R.id.choix_connexion);
        assertEquals(View.GONE, visibilite(registration, R.id.choix));
        cliquer(registration, R.id.retour);
        assertEquals(View.VISIBLE, visibilite(registration, R.id.choix));
        assertEquals(View.GONE, visibilite(registration, R.id.inscription_connexion));
    }

    @Test
    public void motDePasseOublieOuvreLEnvoiDuMail() {
        Registration registration = ouvrir(Registration.class);
        cliquer(registration, R.id.choix_connexion);
        cliquer(registration, R.id.forgot);

        Intent oubli = suivante(registration);
        assertEquals(UpdatePasswordMail.class.getName(), oubli.getComponent().getClassName());
        assertEquals("mdp", oubli.getStringExtra("action"));
    }
}
