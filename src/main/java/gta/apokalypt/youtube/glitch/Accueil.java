/*
 * Shows a logo splash, applies the saved language choice, sizes the logo and consent texts to the
 * display, and fades the logo in while a 4.8-second timer runs. When the timer fires, one of two
 * things happens. If the "CGU_PDC" preference is not yet true, it shows the terms-and-privacy
 * panel. Otherwise it routes onward, and the accept button stores that preference and routes the
 * same way. Routing goes to ChoixLangue when no language is stored, otherwise to ChoixTypeGlitch
 * for a signed-in Firebase user or to Registration. onResume starts the animation and timer, and
 * onPause cancels the timer so a paused screen does not navigate.
 */
package gta.apokalypt.youtube.glitch;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own animation listener so the end of the delayed fade can start the second fade on
 * the logo.
 */
public class Accueil extends Activity implements Animation.AnimationListener{
    Animation animFadein_wait;
    Animation animFadein;
    ImageView logo;
    private int height;

    FirebaseAuth mAuth;
    Timer t;
    LinearLayout CGU_PDC;
    /**
     * Default shared preferences and an editor on them, both set in onCreate and used by the
     * accept handler and the timer callback through the keys "langue" and "CGU_PDC".
     */
    SharedPreferences settings;
    SharedPreferences.Editor editor;
    /**
     * Timer for the delayed routing; a new one is created on every onResume and the current one is
     * cancelled in onPause.
     */
    Timer timer;
    private double ratio;
    private float size;
    /**
     * Display scale factor, never below 1, computed in onCreate and multiplied by 6 to get the
     * point size of the consent texts and buttons.
     */
    private float ratio2;
    private int width;
    int ignorer=1;
    /**
     * In-memory copy of the consent flag, set by the accept button and reread from preferences
     * when the timer fires.
     */
    boolean CGU_PDC_confirmation=false;

    @Override
    protected void onCreate(Bundle saveInstanceState){
        super.onCreate(saveInstanceState);

        settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        editor = settings.edit();

        // A value of 1 selects French and 2 selects English; 0, the default, leaves the device
        // locale and later sends the user to ChoixLangue.
        int lang = settings.getInt("langue", 0);

        // The locale is changed before setContentView so the layout inflated below takes its
        // strings from the chosen language.
        if (lang == 1){
            Locale myLocale = new Locale("fr");
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.locale = myLocale;
            res.updateConfiguration(conf, dm);
        } else if(lang == 2){
            Locale myLocale = new Locale("en");
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.locale = myLocale;
            res.updateConfiguration(conf, dm);
        }

        setContentView(R.layout.accueil);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        mAuth = FirebaseAuth.getInstance();

        // ADAPTATION ECRAN //
        Display d = getWindowManager().getDefaultDisplay();
        // These locals hold the display size and hide the fields of the same name; the fields are
        // written through this. further down.
        int width = d.getWidth();
        int height = d.getHeight();
        // Integer division makes a scale 0 when the display is under 1080 wide or 1920 high, so
        // ratio2 stays 1 there. For 1440x2560 both scales are 1, so ratio2 = 1440/1080 = 1.33; for
        // 2160x2880 they are 2 and 1, so ratio2 = 2880/1920 = 1.5.
        int scaleW = width/1080;
        if (scaleW >= 1){
            int scaleH = height/1920;
            if (scaleH >= 1){
                if (scaleW > scaleH){
                    ratio2 =(float)(height/1920.0);
                } else {
                    ratio2 =(float)(width/1080.0);
                }
            } else {ratio2 =1;}
        } else {ratio2 =1;}
        // ADAPTATION ECRAN

        CGU_PDC = (LinearLayout)findViewById(R.id.conditions);
        // The logo gets the display height divided by about 2.30, so a 1920-pixel display gives an
        // 834-pixel logo.
        ratio = 2.302158273381295;
        this.height = (int) Math.round(height/ratio);
        logo = (ImageView) findViewById(R.id.logo);
        FrameLayout.LayoutParams paramsim = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, this.height);
        logo.setLayoutParams(paramsim);

        // this.height is reused for the spacer above the logo, half the height left over, which
        // centres the logo vertically: (1920 - 834) / 2 = 543.
        this.height = (height - this.height)/2;
        TextView vide = (TextView) findViewById(R.id.spaceup);
        FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, this.height);
        vide.setLayoutParams(params3);

        // Text size in points: 6 when ratio2 is 1, 8 when it is 1.33.
        size = ratio2*6;
        TextView info_CGU_PDC = (TextView) findViewById(R.id.info_CGU_PDC);
        info_CGU_PDC.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);


        TextView CGU = (TextView) findViewById(R.id.CGU);
        // LinkMovementMethod makes the links inside the terms and privacy texts respond to taps.
        CGU.setMovementMethod(LinkMovementMethod.getInstance());
        CGU.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);

        TextView PDC = (TextView) findViewById(R.id.PDC);
        PDC.setMovementMethod(LinkMovementMethod.getInstance());
        PDC.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);

        Button accepter = (Button) findViewById(R.id.accepter);
        accepter.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);
        // Accepting hides the panel, subscribes to the "weather" topic, requests the instance ID,
        // and stores consent so later resumes skip the panel. It then routes the same way as the
        // timer callback in onResume.
        accepter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CGU_PDC.setVisibility(View.GONE);
                FirebaseMessaging.getInstance().subscribeToTopic("weather")
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                String msg = getString(R.string.msg_subscribed);
                                if (!task.isSuccessful()) {
                                    msg = getString(R.string.msg_subscribe_failed);
                                }
                            }
                        });
                FirebaseInstanceId.getInstance().getInstanceId()
                        .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                            @Override
                            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                                if (!task.isSuccessful()) {
                                    return;
                                }

                                // Get new Instance ID token
                                String token = task.getResult().getToken();
                            }
                        });
                CGU_PDC_confirmation = true;
                editor.putBoolean("CGU_PDC",CGU_PDC_confirmation);
                editor.apply();

                int lang = settings.getInt("langue", 0);
                // The stored language is checked first, so a user without one goes to ChoixLangue
                // even when already signed in.
                if (lang == 0){
                    Intent i = new Intent(Accueil.this, ChoixLangue.class);
                    startActivity(i);
                } else {

                    if (mAuth.getCurrentUser() != null) {
                        Intent i = new Intent(Accueil.this, ChoixTypeGlitch.class);
                        startActivity(i);
                    } else {
                        Intent i = new Intent(Accueil.this, Registration.class);
                        startActivity(i);
                    }
                }
            }
        });

        Button refus = (Button) findViewById(R.id.refus);
        refus.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);
        refus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining ends the whole process with status 0, not just this activity.
                System.exit(0);
            }
        });
        // END ADAPTATION ECRAN
    }

    /**
     * Cancelling here stops a pending routing from firing after the user leaves; a cancelled Timer
     * cannot schedule again, so onResume builds a new one.
     */
    protected void onPause(){
        super.onPause();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        //Animation du logo de glitch en onglet
        animFadein = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fade_in);
        animFadein_wait = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fade_in_wait);
        animFadein_wait.setAnimationListener(this);
        logo.startAnimation(animFadein_wait);
        timer = new Timer();
        // After 4800 ms the check runs; TimerTask runs on the timer's own thread, so the view and
        // navigation work is posted to the UI thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Accueil.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Consent is reread from preferences each time, so a value stored by the
                        // accept button is seen on the next resume.
                        CGU_PDC_confirmation = settings.getBoolean("CGU_PDC",false);
                        if (CGU_PDC_confirmation == false){

                            CGU_PDC.setVisibility(View.VISIBLE);

                        } else {

                            FirebaseMessaging.getInstance().subscribeToTopic("weather")
                                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(@NonNull Task<Void> task) {
                                            String msg = getString(R.string.msg_subscribed);
                                            if (!task.isSuccessful()) {
                                                msg = getString(R.string.msg_subscribe_failed);
                                            }
                                        }
                                    });
                            FirebaseInstanceId.getInstance().getInstanceId()
                                    .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                                        @Override
                                        public void onComplete(@NonNull Task<InstanceIdResult> task) {
                                            if (!task.isSuccessful()) {
                                                return;
                                            }

                                            // Get new Instance ID token
                                            String token = task.getResult().getToken();
                                        }
                                    });

                            int lang = settings.getInt("langue", 0);
                            if (lang == 0){
                                Intent i = new Intent(Accueil.this, ChoixLangue.class);
                                startActivity(i);
                            } else {

                                if (mAuth.getCurrentUser() != null) {
                                    Intent i = new Intent(Accueil.this, ChoixTypeGlitch.class);
                                    startActivity(i);
                                } else {
                                    Intent i = new Intent(Accueil.this, Registration.class);
                                    startActivity(i);
                                }
                            }
                        }
                    }
                });
            }
                    }, 4800);

        }

        @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Only the end of the waiting fade starts the second fade, so the chain runs once per
        // resume.
        if(animation == animFadein_wait){
            logo.startAnimation(animFadein);}

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
