package gta.apokalypt.youtube.glitch;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Tutorial of one glitch, named by the "glitch" intent extra: its category key and slot number, such
 * as "rp3". It shows that glitch's title and description in the chosen language.
 */
public class TutorielGlitch extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.information);

        // Same rule as ChoixGlitch: 1 is French, and 2 or nothing stored is English.
        int indice = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getInt("langue", 2);
        String langue = indice == 1 ? "fr" : "en";

        final TextView titre = (TextView) findViewById(R.id.titre);
        final TextView description = (TextView) findViewById(R.id.description);
        FirebaseFirestore.getInstance().collection("glitch").document(getIntent().getStringExtra("glitch"))
                .collection(langue).document("données").get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        titre.setText((String) documentSnapshot.get("titre"));
                        description.setText((String) documentSnapshot.get("description"));
                    }
                });
    }
}
