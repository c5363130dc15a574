/*
 * Lets the user enter one email address and then either sends a password-reset email or changes
 * the signed-in user's email through Firebase Authentication, chosen by the "action" string extra
 * of the launching intent ("mdp" or "mail"). onCreate sizes each view from the screen's pixel
 * dimensions by dividing them by fixed ratios, and derives a font scale factor for text sizes. The
 * send button checks the address against a regex before calling Firebase asynchronously; success
 * shows a toast and closes the screen, while a bad format or a failed call hides the form and
 * shows a warning panel. Tapping that panel brings the form back, and the back button closes the
 * screen.
 */
package gta.apokalypt.youtube.glitch;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpdatePasswordMail extends Activity {
    /**
     * width, height and ratio are scratch values reassigned for each view in turn, so each view's
     * layout params must be built before the next reassignment.
     */
    private int width;
    private int height;
    private double ratio;
    private float size;
    EditText email;
    Button envoie;
    FirebaseUser user;
    FirebaseAuth mAuth;
    TextView warn;
    /**
     * WARN (the warning panel) and inscription_connexion (the form) are kept in opposite
     * visibility: one is VISIBLE while the other is GONE.
     */
    LinearLayout inscription_connexion, WARN;
    /**
     * Launching intent; its "action" extra is read both to set the hint and button text and, on
     * every click, to choose which Firebase call to make.
     */
    Intent  type;
    /**
     * Font scale factor, at least 1, multiplied into every point-based text size below.
     */
    private float ratio2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.updatepasswordmail);

        // conversion des tailles

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Display display = getWindowManager().getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();
        // Integer division truncates before the float conversion, so scaleW is 0 below 1080 pixels
        // wide, giving ratio2 = 1.
        final float scaleW = screenWidth/1080;
        if (scaleW>=1){
            final float scaleH = screenHeight/1920;
            if (scaleH>=1){
                // On 1440x2560, scaleW = 1 and scaleH = 1, so the else branch runs and ratio2 =
                // 1440/1080.0 ≈ 1.33; any equal pair of scales takes the width branch.
                if (scaleW>scaleH){
                    ratio2 = (float) (screenHeight/1920.0);
                }else {
                    ratio2 = (float) (screenWidth/1080.0);
                }
            }else{
                ratio2=1;
            }
        }else{
            ratio2=1;
        }

        // instance Firebase

        mAuth = FirebaseAuth.getInstance();
        user = FirebaseAuth.getInstance().getCurrentUser();
        type = getIntent();

        // valeur globale

        inscription_connexion = (LinearLayout) findViewById(R.id.inscription_connexion) ;
        WARN = (LinearLayout) findViewById(R.id.ERROR);

        // configuration de la taille des composants (LOGO / SPACE)

        ratio = 8.275862068965518;
        // Each spacer and image height is a fixed fraction of the screen height, so the layout
        // scales with the display; on a 1920-pixel-tall screen this spacer gets 232 pixels.
        height = (int) Math.round(screenHeight/ratio);
        ((TextView) findViewById(R.id.spaceup)).setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height));
        ratio = 3.4532374100719423;
        height = (int) Math.round(screenHeight/ratio);
        ((ImageView) findViewById(R.id.logo)).setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height));
        ratio = 6.575342465753424;
        height = (int) Math.round(screenHeight/ratio);
        ((TextView) findViewById(R.id.spacedown)).setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height));

        // configuration de la taille des composants (BOUTON / SPACE)

        ratio = 11.428571428571429;
        // This height is shared by the three left spacers below; width comes from the next ratio.
        height = (int) Math.round(screenHeight/ratio);

        ratio = 13.012048192771084;
        width = (int) Math.round(screenWidth/ratio);
        ((TextView) findViewById(R.id.spaceleft1)).setLayoutParams(new FrameLayout.LayoutParams(width,height));
        ((TextView) findViewById(R.id.spaceleft2)).setLayoutParams(new FrameLayout.LayoutParams(width,height));
        ((TextView) findViewById(R.id.spaceleft3)).setLayoutParams(new FrameLayout.LayoutParams(width,height));

        // SAISIE EMAIL

        // LOGO

        ratio = 6.428571428571429;
        width = (int) Math.round(screenWidth /ratio);
        ratio = 24;
        height = (int) Math.round(screenHeight /ratio);
        ((ImageView) findViewById(R.id.logo_email)).setLayoutParams(new FrameLayout.LayoutParams(width,height,Gravity.CENTER_VERTICAL));

        // EMAIL

        size = ratio2*8;
        // On a 1080-pixel-wide screen the email field gets 746 pixels of width.
        ratio = 1.447721179624665;
        width = (int) Math.round(screenWidth /ratio);
        ratio = 11.428571428571429;
        height = (int) Math.round(screenHeight /ratio);
        email = (EditText) findViewById(R.id.email);
        email.setLayoutParams(new FrameLayout.LayoutParams(width,height));
        // Text is sized in points, so with ratio2 = 1 the field's text is 8pt.
        email.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);

        // BOUTON

        size = (float)(ratio2*6.3);
        ratio = 15.36;
        height = (int) Math.round(screenHeight /ratio);
        ratio = 2.4324324324324325;
        width = (int) Math.round(screenWidth /ratio);
        Button retour = (Button) findViewById(R.id.retour);
        retour.setLayoutParams(new FrameLayout.LayoutParams(width,height));
        retour.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);
        envoie = (Button) findViewById(R.id.envoie);
        envoie.setLayoutParams(new FrameLayout.LayoutParams(width,height));
        envoie.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);

        // SPACE

        ratio = 41.53846153846154;
        // The space between the two buttons reuses the button height still held in height.
        width = (int) Math.round(screenWidth /ratio);
        ((TextView) findViewById(R.id.space_button)).setLayoutParams(new FrameLayout.LayoutParams(width,height));

        // MESSAGE D'AVERTISSEMENT

        size = ratio2*6;
        ratio = 3.116883116883117;
        height = (int) Math.round(screenHeight /ratio);
        ratio = 1.2;
        width = (int) Math.round(screenWidth /ratio);
        warn = (TextView) findViewById(R.id.warn);
        warn.setLayoutParams(new FrameLayout.LayoutParams(width,height));
        warn.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);

        // Centers the warning text horizontally: on a 1080-wide screen the text is 900 wide, so
        // the left spacer is (1080 - 900) / 2 = 90.
        width = (screenWidth-width)/2;
        ((TextView) findViewById(R.id.spaceleftwarn)).setLayoutParams(new FrameLayout.LayoutParams(width,height));

        ratio = 5.597667638483965;
        // Centers the warning text plus the warning image vertically, using the text height
        // computed above before height is overwritten; on a 1920-tall screen, 1920 - (616 + 343) =
        // 961, halved by integer division to 480.
        height = (int) (screenHeight - (height + screenHeight/ratio)) / 2;
        ((TextView) findViewById(R.id.spaceup_warn)).setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height));

        ratio = 5.597667638483965;
        height = (int) Math.round(screenHeight /ratio);
        ratio = 2.7979274611398965;
        width = (int) Math.round(screenWidth /ratio);
        ((ImageView) findViewById(R.id.warning)).setLayoutParams(new FrameLayout.LayoutParams(width,height));

        // Same centering for the warning image: on a 1080-wide screen it is 386 wide, so the
        // spacer is (1080 - 386) / 2 = 347.
        width = (screenWidth-width)/2;
        ((TextView) findViewById(R.id.spaceleftimage)).setLayoutParams(new FrameLayout.LayoutParams(width,height));

        // DETECTION CLICK UTILISATEUR

        retour.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish ();
            }
        });

        envoie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Constant-first equals returns false on a missing extra, so an intent without
                // "mdp" or "mail" makes the button do nothing.
                if(("mdp".equals(type.getStringExtra("action")))){
                    // controle si le champ respecte un format d'email
                    Pattern pattern_email = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
                    Matcher matcher_email = pattern_email.matcher(String.valueOf(email.getText()));
                    if (matcher_email.matches()) {
                        // The request is asynchronous; onComplete runs later on completion, and
                        // only then is the screen closed or the warning shown.
                        mAuth.sendPasswordResetEmail(String.valueOf(email.getText()))
                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(Task<Void> task) {
                                        if (task.isSuccessful()) {
                                            // Reads the field again at completion time, so the
                                            // toast shows whatever text the field holds then.
                                            String message = getString(R.string.validation_envoie)+" "+email.getText();
                                            Toast.makeText(getApplicationContext(),message,Toast.LENGTH_LONG).show();
                                            finish();
                                        }else{
                                            // Swapping to the warning panel hides the form until
                                            // the panel is tapped.
                                            WARN.setVisibility(View.VISIBLE);
                                            inscription_connexion.setVisibility(View.GONE);
                                            warn.setText(R.string.changement_erreur_autre);
                                        }
                                    }
                                });
                    }else{
                        WARN.setVisibility(View.VISIBLE);
                        inscription_connexion.setVisibility(View.GONE);
                        warn.setText(R.string.changement_format_mail);
                    }
                }else if(("mail".equals(type.getStringExtra("action")))){
                    Pattern pattern_email = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
                    Matcher matcher_email = pattern_email.matcher(String.valueOf(email.getText()));
                    if (matcher_email.matches()) {
                        // Updates the email of the user obtained once in onCreate, not one looked
                        // up at click time.
                        user.updateEmail(String.valueOf(email.getText()))
                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(Task<Void> task) {
                                        if (task.isSuccessful()) {
                                            // Here the address comes before the confirmation text,
                                            // the reverse order of the password-reset toast.
                                            String message = email.getText()+" "+getString(R.string.validation_changement);
                                            Toast.makeText(getApplicationContext(),message,Toast.LENGTH_LONG).show();
                                            finish();
                                        }else{
                                            WARN.setVisibility(View.VISIBLE);
                                            inscription_connexion.setVisibility(View.GONE);
                                            warn.setText(R.string.changement_erreur_autre);
                                        }
                                    }
                                });
                    }else{
                        WARN.setVisibility(View.VISIBLE);
                        inscription_connexion.setVisibility(View.GONE);
                        warn.setText(R.string.changement_format_mail);
                    }
                }
            }
        });

        // configuration des valeurs du layout

        if (type.getStringExtra("action") != null){
            if((type.getStringExtra("action").equals("mdp"))){
                email.setHint(R.string.hint_changement_mdp);
                envoie.setText(R.string.envoie_email);
            }else if((type.getStringExtra("action").equals("mail"))){
                email.setHint(R.string.hint_changement_email);
                envoie.setText(R.string.changement_email);
            }
        }

        // Tapping anywhere on the warning panel restores the form with its current text, so the
        // user can correct the address and send again.
        WARN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WARN.setVisibility(View.GONE);
                inscription_connexion.setVisibility(View.VISIBLE);
            }
        });
    }
}
