/*
 * Tests the screen that either sends a password reset mail or changes the account address, as the
 * action extra chooses: mdp asks for a reset and mail changes the address. envoyer types an
 * address and sends it. avertissement checks the warning panel and then dismisses it, so the next
 * attempt starts from the form again. The last test follows an address change from the settings
 * screen, through typing the credentials again, to a new sign-in with the new address.
 */
package gta.apokalypt.youtube.glitch;

import static gta.apokalypt.youtube.glitch.Ecrans.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdatePasswordMailTest {

    /**
     * Every intent built here says it comes from registration, and only the action value differs
     * between tests.
     */
    private static Intent action(String action) {
        return new Intent().putExtra("activity", "registration").putExtra("action", action);
    }

    private static void envoyer(UpdatePasswordMail ecran, String email) {
        taper(ecran, R.id.email, email);
        cliquer(ecran, R.id.envoie);
    }

    private static void avertissement(UpdatePasswordMail ecran, int message) {
        assertEquals(View.VISIBLE, visibilite(ecran, R.id.ERROR));
        assertEquals(View.GONE, visibilite(ecran, R.id.inscription_connexion));
        assertEquals(ecran.getString(message), texte(ecran, R.id.warn));
        cliquer(ecran, R.id.ERROR);
        assertEquals(View.GONE, visibilite(ecran, R.id.ERROR));
        assertEquals(View.VISIBLE, visibilite(ecran, R.id.inscription_connexion));
    }

    @Test
    public void motDePasseOublieEnvoieLeMailEtFerme() {
        compte("oubli@mail.example", "secret1");
        UpdatePasswordMail ecran = ouvrir(UpdatePasswordMail.class, action("mdp"));
        assertEquals(ecran.getString(R.string.hint_changement_mdp), String.valueOf(((EditText) ecran.findViewById(R.id.email)).getHint()));
        envoyer(ecran, "oubli@mail.example");

        // sendPasswordResetEmail succeeds only for a registered address, which compte has just
        // created. The toast is the confirmation text, a space, then the address.
        assertEquals(ecran.getString(R.string.validation_envoie) + " oubli@mail.example", ShadowToast.getTextOfLatestToast());
        assertTrue(ecran.isFinishing());
    }

    @Test
    public void motDePasseOublieMalFormeOuInconnuMontreLAvertissement() {
        UpdatePasswordMail ecran = ouvrir(UpdatePasswordMail.class, action("mdp"));
        // An address with no account fails the reset and shows the general error. Each malformed
        // address in the loop must show the format warning instead, and the screen must stay open
        // through all of them.
        envoyer(ecran, "absent@mail.example");
        avertissement(ecran, R.string.changement_erreur_autre);
        for (String mauvaise : new String[] {"sans-arobase.example", "a@b", "a b@mail.example", "@mail.example", "a@mail.c"}) {
            envoyer(ecran, mauvaise);
            avertissement(ecran, R.string.changement_format_mail);
        }
        assertFalse(ecran.isFinishing());

        cliquer(ecran, R.id.retour);
        assertTrue(ecran.isFinishing());
    }

    @Test
    public void sansActionEnvoyerNeFaitRien() {
        // With no action extra, sending must neither switch to the warning nor close the screen.
        UpdatePasswordMail ecran = ouvrir(UpdatePasswordMail.class, new Intent());
        envoyer(ecran, "oubli@mail.example");
        assertEquals(View.VISIBLE, visibilite(ecran, R.id.inscription_connexion));
        assertFalse(ecran.isFinishing());
    }

    @Test
    public void changementDeMailDepuisLesParametres() {
        connecte("ancien@mail.example", "secret1");
        Parametres parametres = ouvrir(Parametres.class);
        cliquer(parametres, R.id.Compte_mail);
        // The intent from the mail row opens Registration straight on its form, where the current
        // credentials must be typed again before the address may change.
        Registration registration = ouvrir(Registration.class, suivante(parametres));
        assertEquals(View.VISIBLE, visibilite(registration, R.id.inscription_connexion));
        taper(registration, R.id.email, "ancien@mail.example");
        taper(registration, R.id.password, "secret1");
        cliquer(registration, R.id.registration);

        Intent changement = suivante(registration);
        assertEquals("mail", changement.getStringExtra("action"));
        UpdatePasswordMail ecran = ouvrir(UpdatePasswordMail.class, changement);
        envoyer(ecran, "a@b");
        avertissement(ecran, R.string.changement_format_mail);
        envoyer(ecran, "nouveau.nom@mail.example");
        // Here the toast puts the new address first, the reverse of the reset confirmation.
        assertEquals("nouveau.nom@mail.example " + ecran.getString(R.string.validation_changement), ShadowToast.getTextOfLatestToast());
        assertTrue(ecran.isFinishing());

        // updateEmail moves the stored password from the old address to the new one. After signing
        // out, the new address with the same password must therefore lead to the menu.
        FirebaseAuth.getInstance().signOut();
        Registration connexion = ouvrir(Registration.class);
        cliquer(connexion, R.id.choix_connexion);
        taper(connexion, R.id.email, "nouveau.nom@mail.example");
        taper(connexion, R.id.password, "secret1");
        cliquer(connexion, R.id.registration);
        assertEquals(ChoixTypeGlitch.class.getName(), suivanteNom(connexion));
    }
}
