/*
 * Runs a sign-in and sign-up screen backed by Firebase Authentication. It starts on a choice panel
 * with sign-in, sign-up and skip buttons. Sign-in and sign-up both open the same email and
 * password form and record the chosen mode in the type field. Submitting validates the fields,
 * swaps the form for a loading panel and calls createAccount or signIn. Their completion listeners
 * then either move to the next activity or show an error panel that the warning image dismisses.
 * Every view's size is set once in onCreate as a share of the screen's pixel size. When the
 * launching intent carries "activity"="paramètres" and "action"="mail", the screen opens directly
 * in sign-in mode and a successful sign-in continues to UpdatePasswordMail.
 */
package gta.apokalypt.youtube.glitch;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.FirebaseAuthWeakPasswordException;
import com.google.firebase.firestore.FirebaseFirestore;

import javax.annotation.Nullable;

public class Registration extends Activity {
    /**
     * Shared auth entry point, assigned near the end of onCreate; both auth methods rely on it
     * being set before any click can reach them.
     */
    FirebaseAuth mAuth;
    EditText email;
    EditText password;
    Button registration;
    Button retour;
    /**
     * Launching intent, read to detect the settings "mail" flow in onCreate, in the back button
     * and after sign-in.
     */
    Intent info;
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    /**
     * Either "connexion" or "inscription", set by the choice buttons or the settings-flow block;
     * the submit handler branches on it.
     */
    String type;
    private String erreur = "";
    /**
     * Scratch values reused in turn for each view's computed size. Each block overwrites them, so
     * a view that sets no value of its own inherits the previous block's numbers.
     */
    private int height;
    private int width;
    private LinearLayout ERROR;
    private LinearLayout inscription_connexion;
    private TextView warn;
    private LinearLayout choix;
    private LinearLayout loading;
    private TextView forgot;
    private float size;
    private double ratio;
    /**
     * Multiplier for text sizes in points.
     */
    private float ratio2;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registration);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        final Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        // Text scale factor relative to a 1080x1920 reference screen
        double scaleW = width / 1080;
        double scaleH = height / 1920;
        // A screen below 1080x1920 in either dimension gets a factor of 1. Otherwise the factor
        // comes from the dimension with the smaller whole-number quotient. For 1440x2560 both
        // quotients are 1, so the else branch gives 1440/1080 ≈ 1.333.
        if (scaleW < 1 || scaleH < 1) {
            ratio2 = 1;
        }else{
            if (scaleW > scaleH){
                ratio2 = (float)((double)height / 1920);
            }else{
                ratio2 = (float)((double)width / 1080);
            }
        }
        choix = findViewById(R.id.choix);
        loading = findViewById(R.id.loading);
        info = getIntent();

        // Each ratio below divides a screen dimension. On a 1080x1920 screen this top spacer
        // becomes 1920/8.2758… = 232 px tall.
        ratio = 8.275862068965518;
        this.height = (int)Math.round((double) height / ratio);
        TextView v = findViewById(R.id.spaceup);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, this.height);
        v.setLayoutParams(params);

        v = findViewById(R.id.spaceup_choix);
        params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, this.height);
        v.setLayoutParams(params);

        // The logo is 1920/3.4532… = 556 px tall on a 1920 px screen, in both the form and the
        // choice panel.
        ratio = 3.4532374100719423;
        this.height = (int)Math.round((double) height / ratio);
        ImageView image = findViewById(R.id.logo);
        params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, this.height);
        image.setLayoutParams(params);

        image = findViewById(R.id.logo_choix);
        params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, this.height);
        image.setLayoutParams(params);

        ratio = 6.575342465753424;
        this.height = (int)Math.round((double) height / ratio);
        v = findViewById(R.id.spacedown);
        params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, this.height);
        v.setLayoutParams(params);

        v = findViewById(R.id.spacedown_choix);
        params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, this.height);
        v.setLayoutParams(params);

        // This height, 168 px on a 1920 px screen, carries over to the left spacers below. Their
        // width is 1080/13.012… = 83 px.
        ratio = 11.428571428571429;
        this.height = (int)Math.round((double) height / ratio);

        ratio = 13.012048192771084;
        this.width = (int)Math.round((double) width / ratio);
        v = findViewById(R.id.spaceleft1);
        params = new FrameLayout.LayoutParams(this.width, this.height);
        v.setLayoutParams(params);
        v = findViewById(R.id.spaceleft2);
        params = new FrameLayout.LayoutParams(this.width, this.height);
        v.setLayoutParams(params);
        v = findViewById(R.id.spaceleft3);
        params = new FrameLayout.LayoutParams(this.width, this.height);
        v.setLayoutParams(params);

        // The email and password icons are 1080/6.4285… = 168 px wide and 1920/24 = 80 px tall,
        // centered vertically.
        ratio = 6.428571428571429;
        this.width = (int)Math.round((double) width / ratio);
        ratio = 24.0;
        this.height = (int)Math.round((double) height / ratio);
        image = findViewById(R.id.logo_email);
        params = new FrameLayout.LayoutParams(this.width, this.height, Gravity.CENTER_VERTICAL);
        image.setLayoutParams(params);
        image = findViewById(R.id.logo_password);
        params = new FrameLayout.LayoutParams(this.width, this.height, Gravity.CENTER_VERTICAL);
        image.setLayoutParams(params);

        // The input fields get 8 pt scaled by ratio2 and are 746x168 px on a 1080x1920 screen.
        this.size = ratio2 * 8;
        ratio = 1.447721179624665;
        this.width = (int)Math.round((double) width / ratio);
        ratio = 11.428571428571429;
        this.height = (int)Math.round((double) height / ratio);
        email = findViewById(R.id.email);
        params = new FrameLayout.LayoutParams(this.width, this.height);
        email.setLayoutParams(params);
        email.setTextSize(TypedValue.COMPLEX_UNIT_PT, this.size);

        password = findViewById(R.id.password);
        params = new FrameLayout.LayoutParams(this.width, this.height);
        password.setLayoutParams(params);
        password.setTextSize(TypedValue.COMPLEX_UNIT_PT, this.size);

        // The 6.3 pt size set here also applies to the choice buttons, the back button and the
        // submit button, because none of them resets size.
        this.size = (float) (ratio2 * 6.3);
        this.forgot = findViewById(R.id.forgot);
        this.forgot.setTextSize(TypedValue.COMPLEX_UNIT_PT, this.size);
        // Opens the password screen with action "mdp" and activity "registration". This activity
        // stays on the back stack.
        this.forgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Registration.this, UpdatePasswordMail. class);
                intent.putExtra("action", "mdp");
                intent.putExtra("activity", "registration");
                startActivity(intent);
            }
        });

        ratio = 1.6615384615384616;
        this.width = (int)Math.round((double) width / ratio);
        Button button = findViewById(R.id.choix_connexion);
        params = new FrameLayout.LayoutParams(this.width, this.height);
        button.setLayoutParams(params);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PT, this.size);
        // Switches to the form in sign-in mode, with the forgotten-password link shown and both
        // fields cleared.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choix.setVisibility(View.GONE);

                inscription_connexion.setVisibility(View.VISIBLE);
                forgot.setVisibility(View.VISIBLE);
                email.setText("");
                password.setText("");

                registration.setText(R.string.connexion);
                type = "connexion";
            }
        });

        button = findViewById(R.id.choix_inscription);
        params = new FrameLayout.LayoutParams(this.width, this.height);
        button.setLayoutParams(params);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PT, this.size);
        // Same as the sign-in choice but in sign-up mode, so the forgotten-password link is
        // hidden.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choix.setVisibility(View.GONE);

                inscription_connexion.setVisibility(View.VISIBLE);
                forgot.setVisibility(View.GONE);
                email.setText("");
                password.setText("");

                registration.setText(R.string.inscription);
                type = "inscription";
            }
        });

        button = findViewById(R.id.ignorer);
        params = new FrameLayout.LayoutParams(this.width, this.height);
        button.setLayoutParams(params);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PT, this.size);
        // Opens the next screen without signing in. No finish() is called, so Back returns here.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Registration.this, ChoixTypeGlitch.class);
                startActivity(intent);
            }
        });

        ratio = 21.0989010989011;
        this.height = (int)Math.round((double) height / ratio);
        v = findViewById(R.id.space);
        params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, this.height);
        v.setLayoutParams(params);

        // The back button is 1080/2.4324… = 444 px wide and 1920/15.36 = 125 px tall. The submit
        // button below reuses these same values.
        ratio = 15.36;
        this.height = (int)Math.round((double) height / ratio);
        ratio = 2.4324324324324325;
        this.width = (int)Math.round((double) width / ratio);
        retour = findViewById(R.id.retour);
        params = new FrameLayout.LayoutParams(this.width, this.height);
        retour.setLayoutParams(params);
        retour.setTextSize(TypedValue.COMPLEX_UNIT_PT, this.size);
        // In the settings mail flow there is no choice panel to return to, so Back closes the
        // activity. Otherwise it swaps the form for the choice panel.
        retour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info.getStringExtra("activity") != null && info.getStringExtra("action") != null && info.getStringExtra("activity").equals("paramètres") && info.getStringExtra("action").equals("mail")){
                    finish();
                }else{
                    choix.setVisibility(View.VISIBLE);
                    inscription_connexion.setVisibility(View.GONE);
                }
            }
        });

        registration = findViewById(R.id.registration);
        params = new FrameLayout.LayoutParams(this.width, this.height);
        registration.setLayoutParams(params);
        registration.setTextSize(TypedValue.COMPLEX_UNIT_PT, this.size);
        // The listener captures the fields, not the views, so inscription_connexion and ERROR can
        // be assigned later in onCreate.
        registration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registration.setEnabled(false);

                // Trimmed text is written back into the fields because validateForm reads the
                // fields themselves. A field holding only spaces is therefore treated as empty.
                email.setText(String.valueOf(email.getText()).trim());
                password.setText(String.valueOf(password.getText()).trim());

                // type is only set by the choice buttons or the settings-flow block.
                if (type.equals("connexion")) {
                    signIn(email.getText().toString(), password.getText().toString());
                }else if (type.equals("inscription")){
                    createAccount(email.getText().toString(), password.getText().toString());
                }

                registration.setEnabled(true);

            }
        });

        // The gap between the two form buttons is 1080/41.538… = 26 px wide and keeps the 125 px
        // height.
        ratio = 41.53846153846154;
        this.width = (int)Math.round((double) width / ratio);
        v = findViewById(R.id.space_button);
        params = new FrameLayout.LayoutParams(this.width, this.height);
        v.setLayoutParams(params);

        ratio = 19.00990099009901;
        this.height = (int)Math.round((double) height / ratio);
        v = findViewById(R.id.space_forgot);
        params = new FrameLayout.LayoutParams(this.width, this.height);
        v.setLayoutParams(params);

        // These must be assigned before the settings-flow block at the end of onCreate, which
        // changes inscription_connexion's visibility.
        ERROR = findViewById(R.id.ERROR);
        inscription_connexion = findViewById(R.id.inscription_connexion);

        this.warn = findViewById(R.id.warn);

        // The error message is 6 pt scaled and 900x616 px on a 1080x1920 screen. The spacer beside
        // it then gets (1080−900)/2 = 90 px to center it.
        this.size = ratio2 * 6;
        ratio = 3.116883116883117;
        this.height = (int)Math.round((double) height / ratio);
        ratio = 1.2;
        this.width = (int)Math.round((double) width / ratio);
        warn = findViewById(R.id.warn);
        params = new FrameLayout.LayoutParams(this.width, this.height);
        warn.setLayoutParams(params);
        warn.setTextSize(TypedValue.COMPLEX_UNIT_PT, this.size);

        this.width =  (width - this.width) / 2;
        v = findViewById(R.id.spaceleftwarn);
        params = new FrameLayout.LayoutParams(this.width, this.height);
        v.setLayoutParams(params);

        ratio = 5.597667638483965;
        // Centers the message plus warning image vertically. The int cast applies before the
        // halving: (1920 − (616 + 343)) = 961, then 961/2 = 480 px.
        this.height = (int) ((double) height - (this.height + ((double) height / ratio ))) / 2;
        v = findViewById(R.id.spaceup_warn);
        params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, this.height);
        v.setLayoutParams(params);

        // The warning image is 386x343 px on a 1080x1920 screen. Its left spacer is (1080−386)/2 =
        // 347 px.
        ratio = 5.597667638483965;
        this.height = (int)Math.round((double) height / ratio);
        ratio = 2.7979274611398965;
        this.width = (int)Math.round((double) width / ratio);
        image = findViewById(R.id.warning);
        params = new FrameLayout.LayoutParams(this.width, this.height);
        image.setLayoutParams(params);

        this.width = (width - this.width) / 2;
        v = findViewById(R.id.spaceleftimage);
        params = new FrameLayout.LayoutParams(this.width, this.height);
        v.setLayoutParams(params);

        // Tapping the warning image dismisses the error panel and brings the form back. The
        // loading panel was already hidden by the failure path.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inscription_connexion.setVisibility(View.VISIBLE);
                ERROR.setVisibility(View.GONE);
                erreur = "";
            }
        });


        mAuth = FirebaseAuth.getInstance();

        // Enters sign-in mode the same way the sign-in choice button does, skipping the choice
        // panel.
        if (info.getStringExtra("activity") != null && info.getStringExtra("action") != null && info.getStringExtra("activity").equals("paramètres") && info.getStringExtra("action").equals("mail")){
            choix.setVisibility(View.GONE);
            inscription_connexion.setVisibility(View.VISIBLE);
            forgot.setVisibility(View.VISIBLE);
            email.setText("");
            password.setText("");
            registration.setText(R.string.connexion);
            type = "connexion";
        }
    }

    /**
     * Does nothing beyond field error marks when validation fails. Otherwise the result arrives
     * later in the completion listener.
     */
    private void createAccount(String email, String password) {
        if (!validateForm()) {
            return;
        }

        inscription_connexion.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);

        mAuth.createUserWithEmailAndPassword(email, password)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // Account created, move on to the next screen
                            if (getIntent().getIntExtra("activité", 0) == 0){
                                Intent intent = new Intent(Registration.this, ChoixTypeGlitch.class);
                                startActivity(intent);
                                finish();
                            }else{
                                finish();
                            }
                        } else {
                            // If account creation fails, display a message to the user.
                            loading.setVisibility(View.GONE);
                            try
                            {
                                // Rethrows the task's failure so the catch clauses below can pick
                                // a message by exception type.
                                throw task.getException();
                            }

                            catch (FirebaseAuthWeakPasswordException e) {
                                ERROR.setVisibility(View.VISIBLE);
                                inscription_connexion.setVisibility(View.GONE);
                                warn.setText(R.string.erreur_password_format);
                            }

                            catch (FirebaseAuthInvalidCredentialsException e) {
                                ERROR.setVisibility(View.VISIBLE);
                                inscription_connexion.setVisibility(View.GONE);

                                // Chooses between two messages by matching the text of the
                                // Firebase error. Any other invalid-credentials message gets the
                                // generic unknown error.
                                if (e.getMessage().contains("The email address is badly formatted")){
                                    warn.setText(R.string.erreur_mail_format_ins);
                                }else{
                                    warn.setText(R.string.erreur_inconnue);
                                }
                            }
                            catch (FirebaseNetworkException e){
                                ERROR.setVisibility(View.VISIBLE);
                                inscription_connexion.setVisibility(View.GONE);
                                warn.setText(R.string.erreur_co);
                            }
                            catch (FirebaseAuthUserCollisionException e){
                                ERROR.setVisibility(View.VISIBLE);
                                inscription_connexion.setVisibility(View.GONE);
                                warn.setText(R.string.erreur_mail_connue);
                            }

                            catch (Exception e) {
                                ERROR.setVisibility(View.VISIBLE);
                                inscription_connexion.setVisibility(View.GONE);
                                warn.setText(R.string.erreur_inconnue);
                            }
                        }
                    }
                });
    }

    /**
     * Follows the same flow as createAccount, with a different success route and different
     * messages.
     */
    private void signIn(String email, String password) {
        if (!validateForm()) {
            return;
        }
        inscription_connexion.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);

        mAuth.signInWithEmailAndPassword(email, password)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // Sign in success, move on to the next screen
                            if (info.getStringExtra("activity") != null && info.getStringExtra("action") != null && info.getStringExtra("activity").equals("paramètres") && info.getStringExtra("action").equals("mail")){
                                Intent intent = new Intent(Registration.this, UpdatePasswordMail.class);
                                intent.putExtra("activity", "paramètres");
                                intent.putExtra("action", "mail");
                                startActivity(intent);
                                finish();
                            }else{
                                if (getIntent().getIntExtra("activité", 0) == 0){
                                    Intent intent = new Intent(Registration.this, ChoixTypeGlitch.class);
                                    startActivity(intent);
                                    finish();
                                }else{
                                    finish();
                                }
                            }
                        } else {
                            // If sign in fails, display a message to the user.
                            loading.setVisibility(View.GONE);
                            try
                            {
                                throw task.getException();
                            }

                            catch (FirebaseAuthInvalidUserException e) {
                                ERROR.setVisibility(View.VISIBLE);
                                inscription_connexion.setVisibility(View.GONE);
                                warn.setText(R.string.erreur_mail);
                            } catch (FirebaseAuthInvalidCredentialsException e) {
                                ERROR.setVisibility(View.VISIBLE);
                                inscription_connexion.setVisibility(View.GONE);
                                // Both message tests read the Firebase error text to pick the
                                // badly-formatted-email or wrong-password message.
                                if (e.getMessage().contains("The email address is badly formatted")){
                                    warn.setText(R.string.erreur_mail_format_co);
                                }else if (e.getMessage().contains("The password is invalid or the user does not have a password")){
                                    warn.setText(R.string.erreur_password);
                                }
                            }catch (FirebaseNetworkException e){
                                ERROR.setVisibility(View.VISIBLE);
                                inscription_connexion.setVisibility(View.GONE);
                                warn.setText(R.string.erreur_co);
                            }

                            catch (Exception e) {
                                ERROR.setVisibility(View.VISIBLE);
                                inscription_connexion.setVisibility(View.GONE);
                                warn.setText(R.string.erreur_inconnue);
                            }
                        }
                    }
                });
    }
    /**
     * Checks both fields, not stopping at the first failure, so each empty field gets its own
     * "required" mark. A filled field has any earlier mark cleared. Returns true only when neither
     * field is empty.
     */
    private boolean validateForm() {
        boolean valid = true;

        String email = this.email.getText().toString();
        if (TextUtils.isEmpty(email)) {
            this.email.setError(getString(R.string.requis));
            valid = false;
        } else {
            this.email.setError(null);
        }

        String password = this.password.getText().toString();
        if (TextUtils.isEmpty(password)) {
            this.password.setError(getString(R.string.requis));
            valid = false;
        } else {
            this.password.setError(null);
        }

        return valid;
    }
}
