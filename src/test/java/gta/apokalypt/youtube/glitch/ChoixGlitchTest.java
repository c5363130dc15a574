/*
 * Drives ChoixGlitch with glitch documents written through Ecrans.glitch. The category key from
 * the "glitch" extra is joined with a slot number, so "liste" reads liste1 to liste8. The tests
 * check how slots fill or hide, and that loading ends even when reads fail. They also check how
 * the static counter co decides the offline warning, and that a card opens TutorielGlitch. co is
 * static, so it outlives activities and must be reset before each test.
 */
package gta.apokalypt.youtube.glitch;

import static gta.apokalypt.youtube.glitch.Ecrans.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChoixGlitchTest {

    @Before
    public void compteurAZero() {
        ChoixGlitch.co = 0;
    }

    private static Intent categorie(String cle) {
        return new Intent().putExtra("glitch", cle);
    }

    /**
     * Removes the active network after create and before the rest of the lifecycle, so the checks
     * that run later find no connection.
     */
    private static ChoixGlitch horsLigne(String cle) {
        ActivityController<ChoixGlitch> controller = Robolectric.buildActivity(ChoixGlitch.class, categorie(cle)).create();
        ConnectivityManager cm = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        controller.start().resume().visible();
        idle();
        return controller.get();
    }

    @Test
    public void listeMontreTitresResumesEtPlateformes() {
        // Flags go in XboxOne, Xbox360, PS4, PS3, PC order; slot 3's flags are the opposite of
        // slot 1's.
        glitch("liste1", "en", "Wall breach", "Walk through the wall", true, false, true, false, false);
        glitch("liste3", "en", "Car fly", "Fly a car", false, true, false, true, true);
        glitch("liste3", "fr", "Voiture volante", "Faire voler une voiture", false, true, false, true, true);
        ChoixGlitch liste = ouvrir(ChoixGlitch.class, categorie("liste"));

        assertEquals(View.GONE, visibilite(liste, R.id.loading));
        assertEquals(View.VISIBLE, visibilite(liste, R.id.liste));
        assertEquals("Wall breach", texte(liste, R.id.titre1));
        assertEquals("Walk through the wall", texte(liste, R.id.resume1));
        assertEquals("Car fly", texte(liste, R.id.titre3));
        int[] slot1 = {R.id.xboxone1, R.id.xbox3601, R.id.ps41, R.id.ps31, R.id.pc1};
        int[] slot3 = {R.id.xboxone3, R.id.xbox3603, R.id.ps43, R.id.ps33, R.id.pc3};
        boolean[] drapeaux1 = {true, false, true, false, false};
        for (int i = 0; i < 5; i++) {
            assertEquals(drapeaux1[i] ? View.VISIBLE : View.GONE, visibilite(liste, slot1[i]));
            // Because slot 3's flags negate slot 1's, one loop checks both shown and hidden
            // platform icons.
            assertEquals(drapeaux1[i] ? View.GONE : View.VISIBLE, visibilite(liste, slot3[i]));
        }
        assertEquals(View.VISIBLE, visibilite(liste, R.id.glitch1));
        // Slots with no document are hidden, along with space_glitch2 before slot 2.
        for (int vide : new int[] {R.id.glitch2, R.id.space_glitch2, R.id.glitch4, R.id.glitch8}) {
            assertEquals(View.GONE, visibilite(liste, vide));
        }

        // Only slot 3 has a French document, so reopening after storing langue 1 shows its French
        // title.
        reglages().edit().putInt("langue", 1).commit();
        assertEquals("Voiture volante", texte(ouvrir(ChoixGlitch.class, categorie("liste")), R.id.titre3));
    }

    @Test
    public void chargementAttendLesHuitEmplacements() {
        // Only slot 8 has data, so loading must wait until all eight slot reads are in.
        glitch("attente8", "en", "Last", "Read last", false, false, false, false, true);
        ChoixGlitch liste = ouvrir(ChoixGlitch.class, categorie("attente"));
        ((TextView) liste.findViewById(R.id.titre8)).setText("");
        // The back button reloads without idling: each slot's read, then slot 8's platform read, are queued.
        liste.findViewById(R.id.retour).performClick();
        // Runs at most 20 queued tasks one at a time until slot 8's title is back. Loading is
        // still shown then, because slot 8's platform read is still queued.
        for (int i = 0; i < 20 && texte(liste, R.id.titre8).isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals("Last", texte(liste, R.id.titre8));
        assertEquals(View.VISIBLE, visibilite(liste, R.id.loading));
        assertEquals(View.GONE, visibilite(liste, R.id.liste));
        // Idling lets the last platform read finish, which ends loading and shows slot 8's pc
        // icon.
        idle();
        assertEquals(View.GONE, visibilite(liste, R.id.loading));
        assertEquals(View.VISIBLE, visibilite(liste, R.id.liste));
        assertEquals(View.VISIBLE, visibilite(liste, R.id.pc8));
    }

    @Test
    public void lectureEchoueeFinitQuandMemeLeChargement() {
        glitch("echec1", "en", "Kept", "Read before", true, true, true, true, true);
        ChoixGlitch liste = ouvrir(ChoixGlitch.class, categorie("echec"));
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        try {
            // The slots' reads are answered at once; the platform read that slot 1 then starts fails.
            liste.findViewById(R.id.retour).performClick();
            // Cutting the network right after the click makes the platform read that slot 1 starts
            // later fail instead of answering.
            db.disableNetwork();
            idle();
            assertEquals(View.GONE, visibilite(liste, R.id.loading));
            assertEquals(View.VISIBLE, visibilite(liste, R.id.liste));
            // The failed platform read leaves the title from the successful read in place.
            assertEquals("Kept", texte(liste, R.id.titre1));

            // Offline with the warning skipped: every slot's read fails.
            ChoixGlitch.co = 1;
            // With co at 1 no warning is shown, so every read runs offline and fails, yet loading
            // still ends and the list shows.
            liste = horsLigne("echec");
            assertEquals(View.GONE, visibilite(liste, R.id.warning));
            assertEquals(View.GONE, visibilite(liste, R.id.loading));
            assertEquals(View.VISIBLE, visibilite(liste, R.id.liste));
        } finally {
            // Turned back on in finally, so later tests using the same Firestore instance are not
            // left offline.
            db.enableNetwork();
        }
    }

    @Test
    public void horsLigneAvertitPuisReessayerCompte() {
        // co is 0, so the warning shows and both loading and list stay hidden.
        ChoixGlitch liste = horsLigne("horsligne");
        assertEquals(View.VISIBLE, visibilite(liste, R.id.warning));
        assertEquals(View.GONE, visibilite(liste, R.id.loading));
        assertEquals(View.GONE, visibilite(liste, R.id.liste));

        // Retry hides the warning, loads the list and raises co from 0 to 1.
        cliquer(liste, R.id.reessayer);
        assertEquals(View.GONE, visibilite(liste, R.id.warning));
        assertEquals(View.VISIBLE, visibilite(liste, R.id.liste));
        assertEquals(1, ChoixGlitch.co);

        ChoixGlitch.co = 0;
        // Back reloads, and with co reset to 0 the warning comes back.
        cliquer(liste, R.id.retour);
        assertEquals(View.VISIBLE, visibilite(liste, R.id.warning));
        assertEquals(View.GONE, visibilite(liste, R.id.liste));
    }

    @Test
    public void avertissementAChaqueSixiemeEssaiJusquA24() {
        ChoixGlitch liste = horsLigne("regle");
        // The values sit on both sides of the rule. Multiples of 6 up to 24 show the warning and
        // leave co as it is; all others hide it and add one. For example, 24 shows, 30 does not,
        // and 25 becomes 26.
        for (int co : new int[] {0, 1, 5, 6, 7, 12, 18, 23, 24, 25, 30}) {
            ChoixGlitch.co = co;
            cliquer(liste, R.id.retour);
            boolean montre = co % 6 == 0 && co <= 24;
            assertEquals("co " + co, montre ? View.VISIBLE : View.GONE, visibilite(liste, R.id.warning));
            assertEquals("co " + co, montre ? co : co + 1, ChoixGlitch.co);
        }
    }

    @Test
    public void carteOuvreLeTutorielDansLaLangueChoisie() {
        // Slot 3 of category tuto is stored in French only, so both the card and the tutorial must
        // read the fr collection.
        glitch("tuto3", "fr", "Mur fantôme", "Traverser le mur du garage", true, true, true, true, true);
        reglages().edit().putInt("langue", 1).commit();
        ChoixGlitch liste = ouvrir(ChoixGlitch.class, categorie("tuto"));
        cliquer(liste, R.id.glitch3);
        Intent intent = suivante(liste);
        // The card passes its category key plus slot number, here tuto3, as the glitch extra.
        assertEquals("tuto3", intent.getStringExtra("glitch"));

        TutorielGlitch tutoriel = ouvrir(TutorielGlitch.class, intent);
        assertEquals("Mur fantôme", texte(tutoriel, R.id.titre));
        assertEquals("Traverser le mur du garage", texte(tutoriel, R.id.description));
    }
}
