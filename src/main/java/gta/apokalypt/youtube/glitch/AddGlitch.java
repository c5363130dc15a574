/*
 * Checks the one text field before anything leaves the screen. An empty entry only puts an error
 * on the field. A filled one hides the keyboard and starts an ACTION_VIEW mail intent that carries
 * the text as EXTRA_TEXT.
 */
package gta.apokalypt.youtube.glitch;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

/**
 * Lets a user propose a glitch: the typed text is handed to the mail app, addressed like the mail
 * row of Parametres.
 */
public class AddGlitch extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_glitch);

        final EditText glitch = (EditText) findViewById(R.id.glitch);
        findViewById(R.id.envoyer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String texte = String.valueOf(glitch.getText());
                // TextUtils.isEmpty is true only for a zero-length string, so an entry of only
                // spaces still counts as text and is sent.
                if (TextUtils.isEmpty(texte)) {
                    glitch.setError(getString(R.string.requis));
                    return;
                }
                // Hides the soft keyboard with the clicked view before the mail app takes over;
                // BaseActivityTest checks this helper.
                hideKeyboard(v);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:contact@mail.example"));
                intent.putExtra(Intent.EXTRA_TEXT, texte);
                startActivity(intent);
            }
        });
    }
}
