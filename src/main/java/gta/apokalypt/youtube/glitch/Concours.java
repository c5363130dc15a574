/*
 * Fills the shared information layout with the contest title and text from string resources;
 * Developpement and TutorielGlitch use the same layout.
 */
package gta.apokalypt.youtube.glitch;

import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the contest information, opened from the menu item concour.
 */
public class Concours extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.information);
        ((TextView) findViewById(R.id.titre)).setText(R.string.concours_titre);
        ((TextView) findViewById(R.id.description)).setText(R.string.concours_texte);
    }
}
