/*
 * Lets the screen tests open activities through the whole lifecycle, act on their views and read
 * the intent each screen started. The main looper is idled after opening or clicking, so posted
 * work and Firebase callbacks have run before any assertion. Settings come from the same default
 * preferences the screens read, which lets tests store langue or CGU_PDC before opening a screen.
 * Accounts and glitch documents are written through the FirebaseAuth and Firestore instances
 * before a screen reads them.
 */
package gta.apokalypt.youtube.glitch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** What the screen tests share: the main looper, the stored settings and the stand-ins' data. */
final class Ecrans {

    /**
     * Runs the main-looper tasks that are due now; tests call it so callbacks finish before they
     * assert.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SharedPreferences reglages() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static <T extends Activity> T ouvrir(Class<T> ecran, Intent intent) {
        // setup runs create, start, postCreate, resume and visible, so the screen is fully shown
        // before the idle.
        T activity = Robolectric.buildActivity(ecran, intent).setup().get();
        idle();
        return activity;
    }

    static <T extends Activity> T ouvrir(Class<T> ecran) {
        return ouvrir(ecran, new Intent());
    }

    static Intent suivante(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so a second call gives the next
        // one, or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    static String suivanteNom(Activity activity) {
        // Throws a NullPointerException when the activity started nothing.
        return suivante(activity).getComponent().getClassName();
    }

    static void cliquer(Activity activity, int id) {
        // performClick runs the listener at once, and the idle then lets any work it started
        // finish.
        activity.findViewById(id).performClick();
        idle();
    }

    static void taper(Activity activity, int id, String texte) {
        ((EditText) activity.findViewById(id)).setText(texte);
    }

    static String texte(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    static int visibilite(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /** An account made in the sign-in stand-in, then signed out. */
    static void compte(String email, String motDePasse) {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, motDePasse);
        // The sign-out leaves no user signed in once the account exists.
        FirebaseAuth.getInstance().signOut();
    }

    /** An account made in the sign-in stand-in and signed in. */
    static void connecte(String email, String motDePasse) {
        compte(email, motDePasse);
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, motDePasse);
    }

    /** One glitch in the Firestore replacement, at the paths ChoixGlitch reads. */
    static void glitch(String id, String langue, String titre, String description, boolean... plateformes) {
        Map<String, Object> donnees = new HashMap<>();
        donnees.put("titre", titre);
        donnees.put("description", description);
        // Title and description go under glitch/{id}/{langue}/données, the same path
        // TutorielGlitch reads.
        FirebaseFirestore.getInstance().collection("glitch").document(id).collection(langue).document("données").set(donnees);
        String[] noms = {"XboxOne", "Xbox360", "PS4", "PS3", "PC"};
        Map<String, Object> drapeaux = new HashMap<>();
        for (int i = 0; i < noms.length; i++) {
            // plateformes needs at least five values or this throws
            // ArrayIndexOutOfBoundsException; values past the fifth are ignored.
            drapeaux.put(noms[i], plateformes[i]);
        }
        // Platform flags sit on the glitch document itself, keyed by platform name.
        FirebaseFirestore.getInstance().collection("glitch").document(id).set(drapeaux);
    }
}
