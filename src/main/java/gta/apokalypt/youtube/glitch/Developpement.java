package gta.apokalypt.youtube.glitch;

import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the information on the app's development, opened from the info tile of ChoixTypeGlitch.
 */
public class Developpement extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.information);
        ((TextView) findViewById(R.id.titre)).setText(R.string.developpement_titre);
        ((TextView) findViewById(R.id.description)).setText(R.string.developpement_texte);
    }
}
