/*
 * Opens every screen that sizes its text under three display qualifiers and compares one view's
 * text size with the expected value. That value is the screen's base point size times ratio2,
 * turned into pixels with the activity's own display metrics. ecrans, vues and points are parallel
 * arrays, so each index pairs a screen with its view and base size.
 */
package gta.apokalypt.youtube.glitch;

import static gta.apokalypt.youtube.glitch.Ecrans.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Text scales by ratio2 from 1080x1920 up, never down, on every screen that sizes its text. */
@RunWith(RobolectricTestRunner.class)
public class EchelleTest {

    @Test
    public void texteSuitLEcranAPartirDe1080x1920() {
        Class<?>[] ecrans = {Accueil.class, ChoixLangue.class, ChoixTypeArgent.class, ChoixTypeGlitch.class,
                ChoixGlitch.class, Parametres.class, Registration.class, UpdatePasswordMail.class};
        int[] vues = {R.id.info_CGU_PDC, R.id.langue, R.id.solo, R.id.texte_rp, R.id.titre1, R.id.Contact, R.id.email, R.id.email};
        float[] points = {6f, 10f, 8f, 6.5f, 7f, 6.8f, 8f, 8f};
        // 720x1280, 1080x1920 and 1440x2560 pixels, with ratio2 1, 1 and 1440 / 1080.
        String[] ecransPhysiques = {"w360dp-h640dp-xhdpi", "w360dp-h640dp-xxhdpi", "w360dp-h640dp-xxxhdpi"};
        // At 1440x2560 both whole quotients are 1, so the width ratio 1440/1080 wins; the two
        // smaller screens scale by 1.
        float[] ratio2 = {1f, 1f, 1440f / 1080f};
        for (int e = 0; e < ecransPhysiques.length; e++) {
            RuntimeEnvironment.setQualifiers(ecransPhysiques[e]);
            for (int i = 0; i < ecrans.length; i++) {
                // The glitch extra is there for ChoixGlitch, which needs a category key to build
                // its slot paths.
                Activity activity = ouvrir(ecrans[i].asSubclass(Activity.class), new Intent().putExtra("glitch", "echelle"));
                // For example, ChoixLangue at 1440x2560 expects 10 × 1.333 ≈ 13.33 pt before
                // applyDimension turns it into pixels.
                float attendu = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, points[i] * ratio2[e],
                        activity.getResources().getDisplayMetrics());
                // A 0.01 px tolerance absorbs float rounding in the product and in the conversion.
                assertEquals(ecrans[i].getSimpleName() + " " + ecransPhysiques[e], attendu,
                        ((TextView) activity.findViewById(vues[i])).getTextSize(), 0.01f);
            }
        }
    }
}
