/*
 * Builds a settings screen that, each time it comes to the foreground, inflates its layout, locks
 * portrait orientation, scales every label's text size from the display size and attaches click
 * handlers. Contact, rating, feedback and contract rows open external pages or a mail app through
 * ACTION_VIEW intents. The account rows switch between a sign-up entry and a sign-out entry
 * depending on whether FirebaseAuth reports a current user. A code typed by the user is checked
 * against a fixed phrase and kept in default shared preferences. All setup lives in onResume, so
 * signing out simply calls onResume again to rebuild the screen.
 */
package gta.apokalypt.youtube.glitch;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public class Parametres extends BaseActivity {
    /**
     * Account rows are kept as fields because the sign-in branch and the click handlers below both
     * reach them.
     */
    TextView Compte_mail, Compte_mdp, Compte_deco;
    /**
     * Signed-in user read at each resume; null means nobody is signed in, and that selects which
     * account branch runs.
     */
    FirebaseUser userid;

    /*
     *Variables pour le code
    */
    SharedPreferences.Editor editor;

    /*
    * Variable pour l'authentification
    * */
    FirebaseAuth mAuth;

    /**
     * Text size in points applied to every label, equal to ratio2 times 6.8.
     */
    private float size;
    // 2 = ratio reel
    private float ratio2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Nothing is built here; layout and handlers are created in onResume, so they are rebuilt
        // every time the screen returns to the foreground.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //On lie la page avec le layout "parametres"
        setContentView(R.layout.parametres);

        //Empeche le téléphone de tourné la page
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Kept in a field so the sign-out handler calls signOut on this instance.
        mAuth = FirebaseAuth.getInstance();

        /*
         * On prend la taille de l'écran de l'utilisateur qu'on utilise après pour redimensionner les champs
         * */
        Display display = getWindowManager().getDefaultDisplay();

        // Pixel width and height of the default display, held as ints so the divisions below
        // truncate.
        int w = display.getWidth();
        int h = display.getHeight();

        // Scale factor against a 1080 by 1920 reference. If either dimension is below it, integer
        // division gives 0 and ratio2 stays 1. Otherwise the truncated quotients choose which
        // exact ratio is used: 2160 by 2560 gives 2 against 1, so ratio2 is 2560/1920 ≈ 1.33; 1440
        // by 2000 ties at 1 and 1, so the width ratio 1440/1080 ≈ 1.33 is used.
        int ratio = w / 1080;
        if (ratio >= 1) {
            ratio = h / 1920;
            if (ratio >= 1) {
                if (w / 1080 > h / 1920) {
                    ratio2 = (float) (h / 1920.0);

                } else {
                    ratio2 = (float) (w / 1080.0);

                }
            } else {
                ratio2 = 1;

            }
        } else {
            ratio2 = 1;

        }
        // With ratio2 = 1 every label is 6.8 pt; with ratio2 ≈ 1.33 it is about 9.07 pt.
        size = (float) (ratio2 * 6.8);

        /*
         * Page Contact
         * */
        TextView contact = findViewById(R.id.Contact);
        // COMPLEX_UNIT_PT sizes text in physical points, so labels keep a similar physical size
        // across screen densities before the ratio2 scaling.
        contact.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);

        TextView youtube = findViewById(R.id.Youtube);
        youtube.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);

        TextView mail = findViewById(R.id.Mail);
        mail.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);

        LinearLayout contact_youtube = findViewById(R.id.Contact_Youtube);
        contact_youtube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/ExampleChannel/about"));
                startActivity(intent);
            }
        });

        LinearLayout contact_mail = findViewById(R.id.Contact_Mail);
        contact_mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A mailto URI lets the user's mail app open a new message to the contact address.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:contact@mail.example"));
                startActivity(intent);
            }
        });

        /*
        * Page Compte
        * */
        TextView compte = findViewById(R.id.Compte);
        compte.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);

        Compte_mail = findViewById(R.id.Compte_mail);
        Compte_mail.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);

        Compte_mdp = findViewById(R.id.Compte_mdp);
        Compte_mdp.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);

        Compte_deco = findViewById(R.id.Compte_deco);
        Compte_deco.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);

        // Read on every resume, so a sign-in or sign-out done on another screen is reflected when
        // the user comes back here.
        userid = FirebaseAuth.getInstance().getCurrentUser();

        // Signed out: the email and password rows are hidden and the last row becomes a sign-up
        // entry leading to Registration.
        if (userid == null) {
            Compte_mail.setVisibility(View.GONE);
            Compte_mdp.setVisibility(View.GONE);
            Compte_deco.setText(R.string.Compte_ins);
            Compte_deco.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Parametres.this, Registration.class);
                    // Sends an int under the accented key; the email and password rows send string
                    // extras under different keys.
                    intent.putExtra("activité", 1);
                    startActivity(intent);
                }
            });
        } else {
            Compte_mail.setVisibility(View.VISIBLE);
            Compte_mdp.setVisibility(View.VISIBLE);
            Compte_deco.setText(R.string.Compte_deco);
            Compte_deco.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAuth.signOut();
                    Toast.makeText(Parametres.this, R.string.Info_deco, Toast.LENGTH_SHORT).show();
                    // Calling onResume directly re-inflates the layout, and since getCurrentUser
                    // now returns null the signed-out branch is shown without leaving the
                    // activity.
                    onResume();
                }
            });
        }

        // Listeners are attached in both states; while these rows are GONE they cannot receive
        // clicks.
        Compte_mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Parametres.this, Registration.class);
                intent.putExtra("activity", "paramètres");
                intent.putExtra("action", "mail");
                startActivity(intent);
            }
        });

        Compte_mdp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the email row, the password row opens UpdatePasswordMail; both send the
                // same activity extra and differ only in the action value.
                Intent intent = new Intent(Parametres.this, UpdatePasswordMail.class);
                intent.putExtra("activity", "paramètres");
                intent.putExtra("action", "mdp");
                startActivity(intent);
            }
        });

        /*
         *Page Code
         */
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // The editor is stored in a field and reused by the confirm handler on every click.
        editor = prefs.edit();
        EditText code = findViewById(R.id.code);
        code.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);
        // An empty stored value means no code has been saved, so the field then keeps its layout
        // text.
        if (!prefs.getString("code", "").equals("")) {
            code.setText(prefs.getString("code", ""));
        }

        Button confirmer_code = findViewById(R.id.confirmer_code);
        confirmer_code.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);
        confirmer_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exact, case-sensitive match is saved. Any other input stores an empty
                // string, so a wrong attempt also erases a code that was valid before.
                if (String.valueOf(code.getText()).equals("Obese Giraffe")) {
                    Toast.makeText(Parametres.this, R.string.Valide_code, Toast.LENGTH_SHORT).show();
                    editor.putString("code", String.valueOf(code.getText()));
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so the next resume reads the new value.
                    editor.apply();
                } else {
                    Toast.makeText(Parametres.this, R.string.Invalide_code, Toast.LENGTH_SHORT).show();
                    editor.putString("code", "");
                    editor.apply();
                }
            }
        });

        /*
          * Page Langue
          * */
        TextView langue = findViewById(R.id.Langue);
        langue.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);

        TextView langue_choix = findViewById(R.id.Langue_choix);
        langue_choix.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);
        langue_choix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Parametres.this, ChoixLangue.class);
                // Same int extra as the sign-up entry, under the same accented key.
                intent.putExtra("activité", 1);
                startActivity(intent);
            }
        });

        /*
         * Page à Propos
         * */
        TextView application = findViewById(R.id.Application);
        application.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);


        TextView application_note = findViewById(R.id.Application_note);
        application_note.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);
        application_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=gta.apokalypt.youtube.glitch"));
                startActivity(intent);
            }
        });


        TextView application_version = findViewById(R.id.Application_version);
        application_version.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);

        TextView application_version_num = findViewById(R.id.Application_version_num);
        application_version_num.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);
        try {
            // Flag 0 asks for no extra package details; only versionName is read.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            application_version_num.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        TextView application_amelioration = findViewById(R.id.Application_améliorations);
        application_amelioration.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);
        application_amelioration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://feedback.example/form"));
                startActivity(intent);
            }
        });

        /*
         * Page Contrat
         * */
        TextView contrat = findViewById(R.id.Contrats);
        contrat.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);


        TextView contrat_CGU = findViewById(R.id.Contrats_CGU);
        contrat_CGU.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);
        // Each contract row opens its own fixed web page through ACTION_VIEW, handled by whichever
        // app claims the URL.
        contrat_CGU.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/CGU.html"));
                startActivity(intent);
            }
        });


        TextView contrat_PDC = findViewById(R.id.Contrats_PDC);
        contrat_PDC.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);
        contrat_PDC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/PDC.html"));
                startActivity(intent);
            }
        });
    }
}
