/*
 * Shows a list of up to eight entries for the category id passed in the "glitch" intent extra.
 * Each entry has a title, a summary and one logo row per platform, all read from Cloud Firestore.
 * onCreate sizes the fixed views from the screen size, binds the views to fields and wires the
 * buttons. onResume checks connectivity, puts a loading view over the list and starts up to
 * sixteen reads: one text read per slot, plus one flag read for each slot whose title is not
 * empty. The callbacks share the info counter and the alert flag, and the list comes back only
 * when all eight slots have reported and no offline warning is showing.
 */
package gta.apokalypt.youtube.glitch;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Most fields come in numbered sets, one member per slot from 1 to 8. glitchN is a card, and
 * titreN and resumeN are its texts. The xboxoneN, xbox360N, ps4N, ps3N and pcN frames are its
 * platform rows, and each space_ variant is a spacer shown or hidden together with its partner.
 * onCreate fills every set with findViewById, and the onResume callbacks use those fields.
 * onCreate must therefore stay ahead of onResume, which the activity lifecycle already ensures for
 * normal starts.
 */
public class ChoixGlitch extends BaseActivity {

    // Xbox One
    FrameLayout xboxone1;
    FrameLayout xboxone2;
    FrameLayout xboxone3;
    FrameLayout xboxone4;
    FrameLayout xboxone5;
    FrameLayout xboxone6;
    FrameLayout xboxone7;
    FrameLayout xboxone8;

    // Xbox 360
    FrameLayout xbox3601;
    FrameLayout xbox3602;
    FrameLayout xbox3603;
    FrameLayout xbox3604;
    FrameLayout xbox3605;
    FrameLayout xbox3606;
    FrameLayout xbox3607;
    FrameLayout xbox3608;

    // PS4
    FrameLayout ps41;
    FrameLayout ps42;
    FrameLayout ps43;
    FrameLayout ps44;
    FrameLayout ps45;
    FrameLayout ps46;
    FrameLayout ps47;
    FrameLayout ps48;

    // PS3
    FrameLayout ps31;
    FrameLayout ps32;
    FrameLayout ps33;
    FrameLayout ps34;
    FrameLayout ps35;
    FrameLayout ps36;
    FrameLayout ps37;
    FrameLayout ps38;

    // PC
    FrameLayout pc1;
    FrameLayout pc2;
    FrameLayout pc3;
    FrameLayout pc4;
    FrameLayout pc5;
    FrameLayout pc6;
    FrameLayout pc7;
    FrameLayout pc8;

    // Xbox One
    FrameLayout space_xboxone1;
    FrameLayout space_xboxone2;
    FrameLayout space_xboxone3;
    FrameLayout space_xboxone4;
    FrameLayout space_xboxone5;
    FrameLayout space_xboxone6;
    FrameLayout space_xboxone7;
    FrameLayout space_xboxone8;

    // Xbox 360
    FrameLayout space_xbox3601;
    FrameLayout space_xbox3602;
    FrameLayout space_xbox3603;
    FrameLayout space_xbox3604;
    FrameLayout space_xbox3605;
    FrameLayout space_xbox3606;
    FrameLayout space_xbox3607;
    FrameLayout space_xbox3608;

    // PS4
    FrameLayout space_ps41;
    FrameLayout space_ps42;
    FrameLayout space_ps43;
    FrameLayout space_ps44;
    FrameLayout space_ps45;
    FrameLayout space_ps46;
    FrameLayout space_ps47;
    FrameLayout space_ps48;

    // PS3
    FrameLayout space_ps31;
    FrameLayout space_ps32;
    FrameLayout space_ps33;
    FrameLayout space_ps34;
    FrameLayout space_ps35;
    FrameLayout space_ps36;
    FrameLayout space_ps37;
    FrameLayout space_ps38;

    // PC
    FrameLayout space_pc1;
    FrameLayout space_pc2;
    FrameLayout space_pc3;
    FrameLayout space_pc4;
    FrameLayout space_pc5;
    FrameLayout space_pc6;
    FrameLayout space_pc7;
    FrameLayout space_pc8;

    /**
     * resume1 to resume8 hold the summary text of each card. onCreate sets their size, and the
     * first success callback of each slot fills them from the "description" field, using an empty
     * string when the field is absent.
     */
    TextView resume1;
    TextView resume2;
    TextView resume3;
    TextView resume4;
    TextView resume5;
    TextView resume6;
    TextView resume7;
    TextView resume8;

    private String Data;
    /**
     * Static, so the count outlives this activity instance and is shared by every instance in the
     * same process. It is moved on by one on offline resumes that show no warning and on every tap
     * of reessayer. When offline, only the values 0, 6, 12, 18 and 24 bring up the warning, and
     * connected resumes neither read nor change it.
     */
    public static int co;
    /**
     * 1 while the offline warning is showing, 0 otherwise. Every completion path checks it before
     * showing the list, so the last callback of a round never covers the warning with the card
     * list. Both warning buttons set it back to 0.
     */
    private int alert = 0;
    /**
     * Number of slots that have reported in the current round. onResume resets it to 0 and every
     * callback compares it with exactly 8. A round in which fewer than eight slots report
     * therefore leaves the loading view up and the list hidden.
     */
    private int info = 0;

    //Taille
    private double ratio;
    /**
     * width and height are scratch values. Each sizing step in onCreate divides the screen size by
     * the current ratio, rounds the result and hands the pair to the next batch of setLayoutParams
     * calls. The batch must run before the pair is reassigned, because later steps overwrite both
     * values.
     */
    private int width;
    private int height;
    /**
     * Loop index for onResume. Because it is a field, by the time any Firestore callback runs the
     * loop has ended and it holds 9. The callbacks rely on their captured finalI copy instead.
     */
    private int i;
    private int positiondebut;
    private int positionfin;
    /**
     * Shared scratch fields, written and read inside a single success callback. Each callback
     * assigns them and copies them into the views before it returns. Task listeners registered
     * without an executor run one at a time on the main thread, so one callback never sees
     * another's values half used.
     */
    private String titre;
    private String description;
    /**
     * Text size in points, derived from ratio2. Titles use 7 × ratio2 and summaries use 6.7 ×
     * ratio2, so both grow in step on large screens.
     */
    private float size;
    /**
     * Title views of the eight cards, filled from the "titre" field of each slot's language
     * document when that field is not empty.
     */
    TextView titre1;
    TextView titre2;
    TextView titre3;
    TextView titre4;
    TextView titre5;
    TextView titre6;
    TextView titre7;
    TextView titre8;
    /**
     * glitch1 to glitch8 are the cards themselves. onCreate gives each one a click listener. In
     * onResume a card is hidden when its title comes back empty and shown again when a title is
     * present, so a card emptied in Firestore disappears on the next resume.
     */
    FrameLayout glitch1;
    FrameLayout glitch2;
    FrameLayout glitch3;
    FrameLayout glitch4;
    FrameLayout glitch5;
    FrameLayout glitch6;
    FrameLayout glitch7;
    FrameLayout glitch8;
    /**
     * Spacers that are shown and hidden together with cards 1 to 7. Card 8 is toggled on its own.
     */
    FrameLayout space_glitch1;
    FrameLayout space_glitch2;
    FrameLayout space_glitch3;
    FrameLayout space_glitch4;
    FrameLayout space_glitch5;
    FrameLayout space_glitch6;
    FrameLayout space_glitch7;
    /**
     * Category id read from the "glitch" intent extra. Every Firestore document id and every id
     * passed on to TutorielGlitch is this string followed by a slot digit. For example, "X" gives
     * "X1" up to "X8".
     */
    private String glitch;
    /**
     * Id last sent to TutorielGlitch. It is rebuilt on each tap from glitch and the tapped card's
     * digit, so it only ever holds the most recent choice.
     */
    private String glitch_value;
    /**
     * Three panels share one area. loading takes the place of liste while a round of reads is
     * running, and warning takes its place while the offline notice is up. The code keeps at most
     * one of liste and warning visible.
     */
    LinearLayout loading;
    LinearLayout liste;
    LinearLayout warning;
    /**
     * Text scale factor computed in onCreate by comparing the screen size with a 1080 × 1920
     * reference; the worked cases are next to that computation.
     */
    private float ratio2;

    //Multi-Langue
    private int indice;
    /**
     * Name of the Firestore subcollection for the chosen language: "fr" when the stored value is 1
     * and "en" when it is 2. Any other stored value leaves it null, and it then goes into the
     * document path unchanged.
     */
    private String langue;


    /**
     * Builds the fixed part of the screen. It locks the orientation, picks the language, sizes
     * every fixed view from the display size, binds the per-slot views to fields and attaches the
     * click handlers. Nothing here reads Firestore; onResume does that after this method, and
     * again on every return to the screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choix_glitch);

        // Portrait only. Every height below is derived from the screen height and every width from
        // the screen width.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        loading = (LinearLayout) findViewById(R.id.loading);

        // The language choice is an int stored under the key "langue" in the default shared
        // preferences. The fallback is 2, so when nothing is stored the screen uses "en".
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        indice = preference.getInt("langue", 2);

        if (indice == 1){
            langue = "fr";
        } else if (indice == 2){
            langue = "en";
        }

        Display display = getWindowManager().getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();


        // Integer division, so each scale is the whole number of times the 1080 × 1920 reference
        // fits. A 720 × 1280 screen gives 0 and 0, 1440 × 2560 gives 1 and 1, and 2160 × 3840
        // gives 2 and 2.
        int scaleX = screenWidth / 1080;
        int scaleY = screenHeight / 1920;

        // Set ratio
        if (scaleX >= 1 && scaleY >= 1) {
            // Both scales of at least 1 mean the screen is at least 1080 × 1920. ratio2 is then
            // the exact width quotient, unless the whole-number width scale is larger than the
            // height scale. At 1440 × 2560 the scales are 1 and 1, so ratio2 = 1440 / 1080 ≈
            // 1.333. At 2160 × 2880 the scales are 2 and 1, so ratio2 = 2880 / 1920 = 1.5.
            if (scaleX > scaleY) {
                ratio2 = (float) (screenHeight / 1920.0);
            } else {
                ratio2 = (float) (screenWidth / 1080.0);
            }
        } else {
            // Any screen below the reference in either dimension keeps unscaled text. For example,
            // 720 × 1280 and 1080 × 1800 (where scaleY is 0) both give ratio2 = 1.
            ratio2 = 1;
        }


        // Every size from here on is a screen dimension divided by a fixed ratio and rounded to
        // whole pixels. On a 1080 × 1920 screen, 1920 / 37.0909… ≈ 51.76 rounds to 52 px. That is
        // the height of the eight full-width gaps space1 to space8.
        ratio = 37.09090909090909;
        height = (int) Math.round(screenHeight / ratio);
        TextView space1 = (TextView) findViewById(R.id.space1);
        space1.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        TextView space2 = (TextView) findViewById(R.id.space2);
        space2.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        TextView space3 = (TextView) findViewById(R.id.space3);
        space3.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        TextView space4 = (TextView) findViewById(R.id.space4);
        space4.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        TextView space5 = (TextView) findViewById(R.id.space5);
        space5.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        TextView space6 = (TextView) findViewById(R.id.space6);
        space6.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        TextView space7 = (TextView) findViewById(R.id.space7);
        space7.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        TextView space8 = (TextView) findViewById(R.id.space8);
        space8.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));

        // Card height: 1920 / 6.2769… ≈ 305.9, which rounds to 306 px on a 1080 × 1920 screen. The
        // height is taken before ratio is reused for the width below, so these two steps must stay
        // in this order.
        ratio = 6.276923076923077;
        height = (int) Math.round(screenHeight / ratio);

        // set ratio width
        ratio = 1.0210526315789474;
        // Card width: 1080 / 1.0210… ≈ 1057.7, which rounds to 1058 px, about 22 px less than the
        // full 1080.
        width = (int) Math.round(screenWidth / ratio);

        // block1 to block8 all get the same width and height, so every card has the same size
        // whatever the length of its text.
        TextView block1 = (TextView) findViewById(R.id.block1);
        block1.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        TextView block2 = (TextView) findViewById(R.id.block2);
        block2.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        TextView block3 = (TextView) findViewById(R.id.block3);
        block3.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        TextView block4 = (TextView) findViewById(R.id.block4);
        block4.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        TextView block5 = (TextView) findViewById(R.id.block5);
        block5.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        TextView block6 = (TextView) findViewById(R.id.block6);
        block6.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        TextView block7 = (TextView) findViewById(R.id.block7);
        block7.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        TextView block8 = (TextView) findViewById(R.id.block8);
        block8.setLayoutParams(new FrameLayout.LayoutParams(width, height));

        // Small vertical gaps inside each card: 1920 / 81.6 ≈ 23.5, which rounds to 24 px on a
        // 1080 × 1920 screen.
        ratio = 81.6;
        height = (int) Math.round(screenHeight / ratio);

        // Each card has three such gaps, 24 views in all, each at this one height and full width.
        TextView spacetitre1 = (TextView) findViewById(R.id.spacetitre_resume1);
        spacetitre1.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        TextView spaceresume1 = (TextView) findViewById(R.id.spaceresume_block1);
        spaceresume1.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        TextView spacelittleblock1 = (TextView) findViewById(R.id.spacelittleblock1);
        spacelittleblock1.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        TextView spacetitre2 = (TextView) findViewById(R.id.spacetitre_resume2);
        spacetitre2.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        TextView spaceresume2 = (TextView) findViewById(R.id.spaceresume_block2);
        spaceresume2.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        TextView spacelittleblock2 = (TextView) findViewById(R.id.spacelittleblock2);
        spacelittleblock2.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        TextView spacetitre3 = (TextView) findViewById(R.id.spacetitre_resume3);
        spacetitre3.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        TextView spaceresume3 = (TextView) findViewById(R.id.spaceresume_block3);
        spaceresume3.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        TextView spacelittleblock3 = (TextView) findViewById(R.id.spacelittleblock3);
        spacelittleblock3.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        TextView spacetitre4 = (TextView) findViewById(R.id.spacetitre_resume4);
        spacetitre4.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        TextView spaceresume4 = (TextView) findViewById(R.id.spaceresume_block4);
        spaceresume4.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        TextView spacelittleblock4 = (TextView) findViewById(R.id.spacelittleblock4);
        spacelittleblock4.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        TextView spacetitre5 = (TextView) findViewById(R.id.spacetitre_resume5);
        spacetitre5.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        TextView spaceresume5 = (TextView) findViewById(R.id.spaceresume_block5);
        spaceresume5.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        TextView spacelittleblock5 = (TextView) findViewById(R.id.spacelittleblock5);
        spacelittleblock5.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        TextView spacetitre6 = (TextView) findViewById(R.id.spacetitre_resume6);
        spacetitre6.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        TextView spaceresume6 = (TextView) findViewById(R.id.spaceresume_block6);
        spaceresume6.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        TextView spacelittleblock6 = (TextView) findViewById(R.id.spacelittleblock6);
        spacelittleblock6.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        TextView spacetitre7 = (TextView) findViewById(R.id.spacetitre_resume7);
        spacetitre7.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        TextView spaceresume7 = (TextView) findViewById(R.id.spaceresume_block7);
        spaceresume7.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        TextView spacelittleblock7 = (TextView) findViewById(R.id.spacelittleblock7);
        spacelittleblock7.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        TextView spacetitre8 = (TextView) findViewById(R.id.spacetitre_resume8);
        spacetitre8.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        TextView spaceresume8 = (TextView) findViewById(R.id.spaceresume_block8);
        spaceresume8.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        TextView spacelittleblock8 = (TextView) findViewById(R.id.spacelittleblock8);
        spacelittleblock8.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));

        // Logo size on a 1080 × 1920 screen: width 1080 / 9.3103… ≈ 116 px and height 1920 / 24 =
        // 80 px. All 40 logo images, five platforms for each of the eight cards, get this size.
        ratio = 9.310344827586206;
        width = (int) Math.round(screenWidth / ratio);
        ratio = 24.0;
        height = (int) Math.round(screenHeight / ratio);

        // Grouped by card. Each block of five covers one card's Xbox One, Xbox 360, PS4, PS3 and
        // PC logos, in that order.
        ImageView logo_xboxone1 = (ImageView) findViewById(R.id.logo_xboxone1);
        logo_xboxone1.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        ImageView logo_xbox3601 = (ImageView) findViewById(R.id.logo_xbox3601);
        logo_xbox3601.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        ImageView logo_ps41 = (ImageView) findViewById(R.id.logo_ps41);
        logo_ps41.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        ImageView logo_ps31 = (ImageView) findViewById(R.id.logo_ps31);
        logo_ps31.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        ImageView logo_pc1 = (ImageView) findViewById(R.id.logo_pc1);
        logo_pc1.setLayoutParams(new FrameLayout.LayoutParams(width, height));

        ImageView logo_xboxone2 = (ImageView) findViewById(R.id.logo_xboxone2);
        logo_xboxone2.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        ImageView logo_xbox_3602 = (ImageView) findViewById(R.id.logo_xbox3602);
        logo_xbox_3602.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        ImageView logo_ps42 = (ImageView) findViewById(R.id.logo_ps42);
        logo_ps42.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        ImageView logo_ps32 = (ImageView) findViewById(R.id.logo_ps32);
        logo_ps32.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        ImageView logo_pc2 = (ImageView) findViewById(R.id.logo_pc2);
        logo_pc2.setLayoutParams(new FrameLayout.LayoutParams(width, height));

        ImageView logo_xboxone3 = (ImageView) findViewById(R.id.logo_xboxone3);
        logo_xboxone3.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        ImageView logo_xbox3603 = (ImageView) findViewById(R.id.logo_xbox3603);
        logo_xbox3603.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        ImageView logo_ps43 = (ImageView) findViewById(R.id.logo_ps43);
        logo_ps43.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        ImageView logo_ps33 = (ImageView) findViewById(R.id.logo_ps33);
        logo_ps33.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        ImageView logo_pc3 = (ImageView) findViewById(R.id.logo_pc3);
        logo_pc3.setLayoutParams(new FrameLayout.LayoutParams(width, height));

        ImageView logo_xboxone4 = (ImageView) findViewById(R.id.logo_xboxone4);
        logo_xboxone4.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        ImageView logo_xbox3604 = (ImageView) findViewById(R.id.logo_xbox3604);
        logo_xbox3604.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        ImageView logo_ps44 = (ImageView) findViewById(R.id.logo_ps44);
        logo_ps44.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        ImageView logo_ps34 = (ImageView) findViewById(R.id.logo_ps34);
        logo_ps34.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        ImageView logo_pc4 = (ImageView) findViewById(R.id.logo_pc4);
        logo_pc4.setLayoutParams(new FrameLayout.LayoutParams(width, height));

        ImageView logo_xboxone5 = (ImageView) findViewById(R.id.logo_xboxone5);
        logo_xboxone5.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        ImageView logo_xbox3605 = (ImageView) findViewById(R.id.logo_xbox3605);
        logo_xbox3605.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        ImageView logo_ps45 = (ImageView) findViewById(R.id.logo_ps45);
        logo_ps45.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        ImageView logo_ps35 = (ImageView) findViewById(R.id.logo_ps35);
        logo_ps35.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        ImageView logo_pc5 = (ImageView) findViewById(R.id.logo_pc5);
        logo_pc5.setLayoutParams(new FrameLayout.LayoutParams(width, height));

        ImageView logo_xboxone6 = (ImageView) findViewById(R.id.logo_xboxone6);
        logo_xboxone6.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        ImageView logo_xbox3606 = (ImageView) findViewById(R.id.logo_xbox3606);
        logo_xbox3606.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        ImageView logo_ps46 = (ImageView) findViewById(R.id.logo_ps46);
        logo_ps46.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        ImageView logo_ps36 = (ImageView) findViewById(R.id.logo_ps36);
        logo_ps36.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        ImageView logo_pc6 = (ImageView) findViewById(R.id.logo_pc6);
        logo_pc6.setLayoutParams(new FrameLayout.LayoutParams(width, height));

        ImageView logo_xboxone7 = (ImageView) findViewById(R.id.logo_xboxone7);
        logo_xboxone7.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        ImageView logo_xbox3607 = (ImageView) findViewById(R.id.logo_xbox3607);
        logo_xbox3607.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        ImageView logo_ps47 = (ImageView) findViewById(R.id.logo_ps47);
        logo_ps47.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        ImageView logo_ps37 = (ImageView) findViewById(R.id.logo_ps37);
        logo_ps37.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        ImageView logo_pc7 = (ImageView) findViewById(R.id.logo_pc7);
        logo_pc7.setLayoutParams(new FrameLayout.LayoutParams(width, height));

        ImageView logo_xboxone8 = (ImageView) findViewById(R.id.logo_xboxone8);
        logo_xboxone8.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        ImageView logo_xbox3608 = (ImageView) findViewById(R.id.logo_xbox3608);
        logo_xbox3608.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        ImageView logo_ps48 = (ImageView) findViewById(R.id.logo_ps48);
        logo_ps48.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        ImageView logo_ps38 = (ImageView) findViewById(R.id.logo_ps38);
        logo_ps38.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        ImageView logo_pc8 = (ImageView) findViewById(R.id.logo_pc8);
        logo_pc8.setLayoutParams(new FrameLayout.LayoutParams(width, height));

        // Gaps next to the logos: 1080 / 15.882… ≈ 68 px wide on a 1080 × 1920 screen, with
        // WRAP_CONTENT height. Only width is reassigned here, and the logos above already hold
        // their own layout params, so they keep their size.
        ratio = 15.882352941176471;
        width = (int) Math.round(screenWidth / ratio);
        TextView space_logo_xboxone1 = (TextView) findViewById(R.id.space_logo_xboxone1);
        space_logo_xboxone1.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView space_logo_xbox3601 = (TextView) findViewById(R.id.space_logo_xbox3601);
        space_logo_xbox3601.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView space_logo_ps41 = (TextView) findViewById(R.id.space_logo_ps41);
        space_logo_ps41.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView space_logo_ps31 = (TextView) findViewById(R.id.space_logo_ps31);
        space_logo_ps31.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView space_logo_pc1 = (TextView) findViewById(R.id.space_logo_pc1);
        space_logo_pc1.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Each card has six of these gaps, one per platform plus a right-hand one, 48 in total,
        // all at the same 68 px width.
        TextView space_logo_right1 = (TextView) findViewById(R.id.space_logo_right1);
        space_logo_right1.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView space_logo_xboxone2 = (TextView) findViewById(R.id.space_logo_xboxone2);
        space_logo_xboxone2.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView space_logo_xbox3602 = (TextView) findViewById(R.id.space_logo_xbox3602);
        space_logo_xbox3602.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView space_logo_ps42 = (TextView) findViewById(R.id.space_logo_ps42);
        space_logo_ps42.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView space_logo_ps32 = (TextView) findViewById(R.id.space_logo_ps32);
        space_logo_ps32.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView space_logo_pc2 = (TextView) findViewById(R.id.space_logo_pc2);
        space_logo_pc2.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView space_logo_right2 = (TextView) findViewById(R.id.space_logo_right2);
        space_logo_right2.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView space_logo_xboxone3 = (TextView) findViewById(R.id.space_logo_xboxone3);
        space_logo_xboxone3.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView space_logo_xbox3603 = (TextView) findViewById(R.id.space_logo_xbox3603);
        space_logo_xbox3603.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView space_logo_ps43 = (TextView) findViewById(R.id.space_logo_ps43);
        space_logo_ps43.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView space_logo_ps33 = (TextView) findViewById(R.id.space_logo_ps33);
        space_logo_ps33.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView space_logo_pc3 = (TextView) findViewById(R.id.space_logo_pc3);
        space_logo_pc3.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView space_logo_right3 = (TextView) findViewById(R.id.space_logo_right3);
        space_logo_right3.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView space_logo_xboxone4 = (TextView) findViewById(R.id.space_logo_xboxone4);
        space_logo_xboxone4.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView space_logo_xbox3604 = (TextView) findViewById(R.id.space_logo_xbox3604);
        space_logo_xbox3604.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView space_logo_ps44 = (TextView) findViewById(R.id.space_logo_ps44);
        space_logo_ps44.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView space_logo_ps34 = (TextView) findViewById(R.id.space_logo_ps34);
        space_logo_ps34.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView space_logo_pc4 = (TextView) findViewById(R.id.space_logo_pc4);
        space_logo_pc4.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView space_logo_right4 = (TextView) findViewById(R.id.space_logo_right4);
        space_logo_right4.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView space_logo_xboxone5 = (TextView) findViewById(R.id.space_logo_xboxone5);
        space_logo_xboxone5.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView space_logo_xbox3605 = (TextView) findViewById(R.id.space_logo_xbox3605);
        space_logo_xbox3605.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView space_logo_ps45 = (TextView) findViewById(R.id.space_logo_ps45);
        space_logo_ps45.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView space_logo_ps35 = (TextView) findViewById(R.id.space_logo_ps35);
        space_logo_ps35.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView space_logo_pc5 = (TextView) findViewById(R.id.space_logo_pc5);
        space_logo_pc5.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView space_logo_right5 = (TextView) findViewById(R.id.space_logo_right5);
        space_logo_right5.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView space_logo_xboxone6 = (TextView) findViewById(R.id.space_logo_xboxone6);
        space_logo_xboxone6.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView space_logo_xbox3606 = (TextView) findViewById(R.id.space_logo_xbox3606);
        space_logo_xbox3606.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView space_logo_ps46 = (TextView) findViewById(R.id.space_logo_ps46);
        space_logo_ps46.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView space_logo_ps36 = (TextView) findViewById(R.id.space_logo_ps36);
        space_logo_ps36.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView space_logo_pc6 = (TextView) findViewById(R.id.space_logo_pc6);
        space_logo_pc6.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView space_logo_right6 = (TextView) findViewById(R.id.space_logo_right6);
        space_logo_right6.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView space_logo_xboxone7 = (TextView) findViewById(R.id.space_logo_xboxone7);
        space_logo_xboxone7.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView space_logo_xbox3607 = (TextView) findViewById(R.id.space_logo_xbox3607);
        space_logo_xbox3607.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView space_logo_ps47 = (TextView) findViewById(R.id.space_logo_ps47);
        space_logo_ps47.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView space_logo_ps37 = (TextView) findViewById(R.id.space_logo_ps37);
        space_logo_ps37.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView space_logo_pc7 = (TextView) findViewById(R.id.space_logo_pc7);
        space_logo_pc7.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView space_logo_right7 = (TextView) findViewById(R.id.space_logo_right7);
        space_logo_right7.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView space_logo_xboxone8 = (TextView) findViewById(R.id.space_logo_xboxone8);
        space_logo_xboxone8.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView space_logo_xbox3608 = (TextView) findViewById(R.id.space_logo_xbox3608);
        space_logo_xbox3608.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView space_logo_ps48 = (TextView) findViewById(R.id.space_logo_ps48);
        space_logo_ps48.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView space_logo_ps38 = (TextView) findViewById(R.id.space_logo_ps38);
        space_logo_ps38.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView space_logo_pc8 = (TextView) findViewById(R.id.space_logo_pc8);
        space_logo_pc8.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView space_logo_right8 = (TextView) findViewById(R.id.space_logo_right8);
        space_logo_right8.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Xbox One
        xboxone1 = (FrameLayout) findViewById(R.id.xboxone1);
        xboxone2 = (FrameLayout) findViewById(R.id.xboxone2);
        xboxone3 = (FrameLayout) findViewById(R.id.xboxone3);
        xboxone4 = (FrameLayout) findViewById(R.id.xboxone4);
        xboxone5 = (FrameLayout) findViewById(R.id.xboxone5);
        xboxone6 = (FrameLayout) findViewById(R.id.xboxone6);
        xboxone7 = (FrameLayout) findViewById(R.id.xboxone7);
        xboxone8 = (FrameLayout) findViewById(R.id.xboxone8);

        // Xbox 360
        xbox3601 = (FrameLayout) findViewById(R.id.xbox3601);
        xbox3602 = (FrameLayout) findViewById(R.id.xbox3602);
        xbox3603 = (FrameLayout) findViewById(R.id.xbox3603);
        xbox3604 = (FrameLayout) findViewById(R.id.xbox3604);
        xbox3605 = (FrameLayout) findViewById(R.id.xbox3605);
        xbox3606 = (FrameLayout) findViewById(R.id.xbox3606);
        xbox3607 = (FrameLayout) findViewById(R.id.xbox3607);
        xbox3608 = (FrameLayout) findViewById(R.id.xbox3608);

        // PS4
        ps41 = (FrameLayout) findViewById(R.id.ps41);
        ps42 = (FrameLayout) findViewById(R.id.ps42);
        ps43 = (FrameLayout) findViewById(R.id.ps43);
        ps44 = (FrameLayout) findViewById(R.id.ps44);
        ps45 = (FrameLayout) findViewById(R.id.ps45);
        ps46 = (FrameLayout) findViewById(R.id.ps46);
        ps47 = (FrameLayout) findViewById(R.id.ps47);
        ps48 = (FrameLayout) findViewById(R.id.ps48);

        // PS3
        ps31 = (FrameLayout) findViewById(R.id.ps31);
        ps32 = (FrameLayout) findViewById(R.id.ps32);
        ps33 = (FrameLayout) findViewById(R.id.ps33);
        ps34 = (FrameLayout) findViewById(R.id.ps34);
        ps35 = (FrameLayout) findViewById(R.id.ps35);
        ps36 = (FrameLayout) findViewById(R.id.ps36);
        ps37 = (FrameLayout) findViewById(R.id.ps37);
        ps38 = (FrameLayout) findViewById(R.id.ps38);

        // PC
        pc1 = (FrameLayout) findViewById(R.id.pc1);
        pc2 = (FrameLayout) findViewById(R.id.pc2);
        pc3 = (FrameLayout) findViewById(R.id.pc3);
        pc4 = (FrameLayout) findViewById(R.id.pc4);
        pc5 = (FrameLayout) findViewById(R.id.pc5);
        pc6 = (FrameLayout) findViewById(R.id.pc6);
        pc7 = (FrameLayout) findViewById(R.id.pc7);
        pc8 = (FrameLayout) findViewById(R.id.pc8);

        // Xbox One
        space_xboxone1 = (FrameLayout) findViewById(R.id.space_xboxone1);
        space_xboxone2 = (FrameLayout) findViewById(R.id.space_xboxone2);
        space_xboxone3 = (FrameLayout) findViewById(R.id.space_xboxone3);
        space_xboxone4 = (FrameLayout) findViewById(R.id.space_xboxone4);
        space_xboxone5 = (FrameLayout) findViewById(R.id.space_xboxone5);
        space_xboxone6 = (FrameLayout) findViewById(R.id.space_xboxone6);
        space_xboxone7 = (FrameLayout) findViewById(R.id.space_xboxone7);
        space_xboxone8 = (FrameLayout) findViewById(R.id.space_xboxone8);

        // Xbox 360
        space_xbox3601 = (FrameLayout) findViewById(R.id.space_xbox3601);
        space_xbox3602 = (FrameLayout) findViewById(R.id.space_xbox3602);
        space_xbox3603 = (FrameLayout) findViewById(R.id.space_xbox3603);
        space_xbox3604 = (FrameLayout) findViewById(R.id.space_xbox3604);
        space_xbox3605 = (FrameLayout) findViewById(R.id.space_xbox3605);
        space_xbox3606 = (FrameLayout) findViewById(R.id.space_xbox3606);
        space_xbox3607 = (FrameLayout) findViewById(R.id.space_xbox3607);
        space_xbox3608 = (FrameLayout) findViewById(R.id.space_xbox3608);

        // PS4
        space_ps41 = (FrameLayout) findViewById(R.id.space_ps41);
        space_ps42 = (FrameLayout) findViewById(R.id.space_ps42);
        space_ps43 = (FrameLayout) findViewById(R.id.space_ps43);
        space_ps44 = (FrameLayout) findViewById(R.id.space_ps44);
        space_ps45 = (FrameLayout) findViewById(R.id.space_ps45);
        space_ps46 = (FrameLayout) findViewById(R.id.space_ps46);
        space_ps47 = (FrameLayout) findViewById(R.id.space_ps47);
        space_ps48 = (FrameLayout) findViewById(R.id.space_ps48);

        // PS3
        space_ps31 = (FrameLayout) findViewById(R.id.space_ps31);
        space_ps32 = (FrameLayout) findViewById(R.id.space_ps32);
        space_ps33 = (FrameLayout) findViewById(R.id.space_ps33);
        space_ps34 = (FrameLayout) findViewById(R.id.space_ps34);
        space_ps35 = (FrameLayout) findViewById(R.id.space_ps35);
        space_ps36 = (FrameLayout) findViewById(R.id.space_ps36);
        space_ps37 = (FrameLayout) findViewById(R.id.space_ps37);
        space_ps38 = (FrameLayout) findViewById(R.id.space_ps38);

        // PC
        space_pc1 = (FrameLayout) findViewById(R.id.space_pc1);
        space_pc2 = (FrameLayout) findViewById(R.id.space_pc2);
        space_pc3 = (FrameLayout) findViewById(R.id.space_pc3);
        space_pc4 = (FrameLayout) findViewById(R.id.space_pc4);
        space_pc5 = (FrameLayout) findViewById(R.id.space_pc5);
        space_pc6 = (FrameLayout) findViewById(R.id.space_pc6);
        space_pc7 = (FrameLayout) findViewById(R.id.space_pc7);
        space_pc8 = (FrameLayout) findViewById(R.id.space_pc8);

        // Warning image on a 1080 × 1920 screen: height 1920 / 5.5814… ≈ 344 px and width 1080 /
        // 2.7979… ≈ 386 px, centred horizontally within its parent.
        ratio = 5.5813953488372094;
        height = (int) Math.round(screenHeight / ratio);
        ratio = 2.7979274611398965;
        width = (int) Math.round(screenWidth / ratio);

        ImageView logo_warn = (ImageView) findViewById(R.id.logo_warn);
        logo_warn.setLayoutParams(new FrameLayout.LayoutParams(width, height, Gravity.CENTER_HORIZONTAL));

        ratio = 3.950617283950617;
        height = (int) Math.round(screenHeight / ratio);
        ratio = 1.2;
        width = (int) Math.round(screenWidth / ratio);

        TextView warn = (TextView) findViewById(R.id.warn);
        // Only the width from the step above is taken (1080 / 1.2 = 900 px); the height is
        // WRAP_CONTENT.
        warn.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // Buttons of the warning panel: 1920 / 16 = 120 px high and 1080 / 3.6 = 300 px wide on a
        // 1080 × 1920 screen. retour and reessayer share that size.
        ratio = 16.0;
        height = (int) Math.round(screenHeight / ratio);
        ratio = 3.6;
        width = (int) Math.round(screenWidth / ratio);

        Button retour = (Button) findViewById(R.id.retour);
        retour.setLayoutParams(new FrameLayout.LayoutParams(width, height));

        Button reessayer = (Button) findViewById(R.id.reessayer);
        reessayer.setLayoutParams(new FrameLayout.LayoutParams(width, height));

        // The space view reuses the 120 px button height, with a width of 1080 / 7.2 = 150 px.
        ratio = 7.2;
        width = (int) Math.round(screenWidth / ratio);

        TextView space = (TextView) findViewById(R.id.space);
        space.setLayoutParams(new FrameLayout.LayoutParams(width, height));

        // Read once here. onResume and the click handlers only read the field afterwards, so it
        // has to be set before the first onResume, which this placement inside onCreate
        // guarantees.
        glitch = getIntent().getStringExtra("glitch");

        glitch1 = (FrameLayout) findViewById(R.id.glitch1);
        glitch2 = (FrameLayout) findViewById(R.id.glitch2);
        glitch3 = (FrameLayout) findViewById(R.id.glitch3);
        glitch4 = (FrameLayout) findViewById(R.id.glitch4);
        glitch5 = (FrameLayout) findViewById(R.id.glitch5);
        glitch6 = (FrameLayout) findViewById(R.id.glitch6);
        glitch7 = (FrameLayout) findViewById(R.id.glitch7);
        glitch8 = (FrameLayout) findViewById(R.id.glitch8);
        space_glitch1 = (FrameLayout) findViewById(R.id.space_glitch1);
        space_glitch2 = (FrameLayout) findViewById(R.id.space_glitch2);
        space_glitch3 = (FrameLayout) findViewById(R.id.space_glitch3);
        space_glitch4 = (FrameLayout) findViewById(R.id.space_glitch4);
        space_glitch5 = (FrameLayout) findViewById(R.id.space_glitch5);
        space_glitch6 = (FrameLayout) findViewById(R.id.space_glitch6);
        space_glitch7 = (FrameLayout) findViewById(R.id.space_glitch7);

        // Title size scales with ratio2. It is 7 pt on screens at or below the reference and 7 ×
        // 1.333 ≈ 9.33 pt at 1440 × 2560.
        size = 7 * ratio2;
        titre1 = (TextView) findViewById(R.id.titre1);
        titre1.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);
        titre2 = (TextView) findViewById(R.id.titre2);
        titre2.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);
        titre3 = (TextView) findViewById(R.id.titre3);
        titre3.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);
        titre4 = (TextView) findViewById(R.id.titre4);
        titre4.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);
        titre5 = (TextView) findViewById(R.id.titre5);
        titre5.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);
        titre6 = (TextView) findViewById(R.id.titre6);
        titre6.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);
        titre7 = (TextView) findViewById(R.id.titre7);
        titre7.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);
        titre8 = (TextView) findViewById(R.id.titre8);
        titre8.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);

        // Summaries are slightly smaller: 6.7 pt when ratio2 is 1 and 6.7 × 1.5 = 10.05 pt at 2160
        // × 2880. The double product is narrowed to float for setTextSize.
        size = (float) (6.7 * ratio2);
        resume1 = (TextView) findViewById(R.id.resume1);
        resume1.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);
        resume2 = (TextView) findViewById(R.id.resume2);
        resume2.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);
        resume3 = (TextView) findViewById(R.id.resume3);
        resume3.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);
        resume4 = (TextView) findViewById(R.id.resume4);
        resume4.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);
        resume5 = (TextView) findViewById(R.id.resume5);
        resume5.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);
        resume6 = (TextView) findViewById(R.id.resume6);
        resume6.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);
        resume7 = (TextView) findViewById(R.id.resume7);
        resume7.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);
        resume8 = (TextView) findViewById(R.id.resume8);
        resume8.setTextSize(TypedValue.COMPLEX_UNIT_PT, size);

        liste = (LinearLayout) findViewById(R.id.liste);
        warning = (LinearLayout) findViewById(R.id.warning);

        // retour clears the warning and calls onResume directly. That repeats the connectivity
        // test and starts a fresh round of reads. co is left unchanged, so with co at 0 and still
        // no connection the warning comes straight back in the same call.
        retour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                liste.setVisibility(View.VISIBLE);
                warning.setVisibility(View.GONE);
                alert = 0;
                onResume();
            }
        });

        // reessayer clears the warning and moves co on by one, without reloading; the next
        // onResume does the reload. After a warning at co = 0, this makes co 1. The next five
        // offline resumes stay silent while co climbs from 1 to 6, and the one after them shows
        // the warning again.
        reessayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                liste.setVisibility(View.VISIBLE);
                warning.setVisibility(View.GONE);
                alert = 0;
                co++;
            }
        });


        glitch1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

            }

        });

        // Each card opens TutorielGlitch with the category id plus its own digit, under the same
        // "glitch" extra key that started this screen. With glitch "X", card 1 sends "X1", which
        // is also the document id slot 1 was loaded from.
        glitch1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                glitch_value = glitch+"1";
                Intent intent = new Intent(ChoixGlitch.this, TutorielGlitch.class);
                intent.putExtra("glitch", glitch_value);
                startActivity(intent);
            }

        });

        // Same as card 1, with digit 2. The eight handlers differ only in card and digit, so a new
        // slot needs its own copy here as well as its own branches in onResume.
        glitch2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                glitch_value = glitch+"2";
                Intent intent = new Intent(ChoixGlitch.this, TutorielGlitch.class);
                intent.putExtra("glitch", glitch_value);
                startActivity(intent);
            }

        });

        glitch3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                glitch_value = glitch+"3";
                Intent intent = new Intent(ChoixGlitch.this, TutorielGlitch.class);
                intent.putExtra("glitch", glitch_value);
                startActivity(intent);
            }

        });

        glitch4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                glitch_value = glitch+"4";
                Intent intent = new Intent(ChoixGlitch.this, TutorielGlitch.class);
                intent.putExtra("glitch", glitch_value);
                startActivity(intent);
            }

        });

        glitch5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                glitch_value = glitch+"5";
                Intent intent = new Intent(ChoixGlitch.this, TutorielGlitch.class);
                intent.putExtra("glitch", glitch_value);
                startActivity(intent);
            }

        });

        glitch6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                glitch_value = glitch+"6";
                Intent intent = new Intent(ChoixGlitch.this, TutorielGlitch.class);
                intent.putExtra("glitch", glitch_value);
                startActivity(intent);
            }

        });

        glitch7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                glitch_value = glitch+"7";
                Intent intent = new Intent(ChoixGlitch.this, TutorielGlitch.class);
                intent.putExtra("glitch", glitch_value);
                startActivity(intent);
            }

        });

        glitch8.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                glitch_value = glitch+"8";
                Intent intent = new Intent(ChoixGlitch.this, TutorielGlitch.class);
                intent.putExtra("glitch", glitch_value);
                startActivity(intent);
            }

        });
    }


    /**
     * Runs on every return to the screen, and also when retour is tapped. For each slot it reads
     * the language document and, when the title is not empty, the parent document's platform
     * flags. Results arrive asynchronously and in any order. Whichever callback brings info to 8
     * hides the loading view and shows the list again, unless the offline warning is up.
     */
    @Override
    protected void onResume() {
        super.onResume();

        final FirebaseFirestore db = FirebaseFirestore.getInstance();

        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when there is no active network, and that case counts
        // as offline here just like a network that is not connected.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();

        // Offline: the warning is only shown on every sixth attempt
        if (!isConnected) {
            // Trace: co starts at 0, so the first offline resume shows the warning and leaves co
            // unchanged. Other values move on by one and show nothing; for example, co = 3 becomes
            // 4. Above 24 no value matches, so co only keeps climbing and the warning stays away
            // for the rest of the process.
            if ((co != 0) && (co != 6) && (co != 12) && (co != 18) && (co != 24)) {
                co++;
            } else {
                // The warning panel replaces the list and alert is raised. Every later callback of
                // this round then keeps the list hidden, and the warning stays up until one of its
                // two buttons is tapped.
                liste.setVisibility(View.GONE);
                warning.setVisibility(View.VISIBLE);
                alert = 1;
            }
        }

        // Both branches, and the connected case, all reach this point, so a round of reads starts
        // whether or not the device is online.
        loading.setVisibility(View.VISIBLE);
        liste.setVisibility(View.GONE);
        // info counts finished slots for this round, and every slot adds exactly one. An empty
        // title adds it in the first callback. A non-empty title adds it only after the second
        // read for platform flags. A failed read adds it through echec, and its slot keeps what
        // it showed before. Callbacks still pending from an earlier round also add to the freshly
        // reset counter.
        info = 0;
        // One handler object serves all the reads of the round, both text reads and flag reads. It
        // runs the same completion check as the success paths, so a failed read counts toward
        // showing the list.
        final OnFailureListener echec = new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                info++;
                if (info == 8) {
                    loading.setVisibility(View.GONE);
                    if (alert == 0) {
                        liste.setVisibility(View.VISIBLE);
                    }
                }
            }
        };

        // Slots 1 to 8. Each text document sits at glitch/<id><n>/<langue>/données. For example,
        // glitch "X" in English gives glitch/X3/en/données for slot 3. All eight reads start at
        // once and may finish in any order.
        for(i = 1; i < 9; i++) {

            final DocumentReference docRef = db.collection("glitch").document(glitch+i).collection(langue).document("données");
            // Captures the slot number for the callback. By the time the callback runs, the field
            // i is 9, and using it would send every callback into the final else branches meant
            // for slot 8.
            final int finalI = i;
            // The failure listener chained at the end of this call covers the text read. If that
            // read fails, the slot is counted once and no flag read is started for it. A Task ends
            // in either success or failure, so each read counts its slot once.
            docRef.get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                @Override
                public void onSuccess(DocumentSnapshot documentSnapshot) {

                    // get returns an Object, which is cast to String. A missing field gives null
                    // here, and null is mapped to "" below, so an absent title and an empty title
                    // are treated the same way.
                    titre = (String) documentSnapshot.get("titre");
                    if (titre == null) {
                        titre = "";
                    }

                    // An empty title hides the card and its spacer and finishes the slot at once,
                    // without a flag read. This also hides a card that was visible in an earlier
                    // round.
                    if (titre.equals("")) {
                        // Each branch runs the same completion check. The callback that brings
                        // info to 8 hides loading and, unless the warning is up, shows the list.
                        if(finalI == 1) {
                            glitch1.setVisibility(View.GONE);
                            space_glitch1.setVisibility(View.GONE);
                            info++;
                            if(info == 8) {
                                loading.setVisibility(View.GONE);
                                if (alert == 0) {
                                    liste.setVisibility(View.VISIBLE);
                                }
                            }
                        } else if(finalI == 2) {
                            glitch2.setVisibility(View.GONE);
                            space_glitch2.setVisibility(View.GONE);
                            info++;
                            if(info == 8) {
                                loading.setVisibility(View.GONE);
                                if (alert == 0) {
                                    liste.setVisibility(View.VISIBLE);
                                }
                            }
                        } else if(finalI == 3) {
                            glitch3.setVisibility(View.GONE);
                            space_glitch3.setVisibility(View.GONE);
                            info++;
                            if(info == 8) {
                                loading.setVisibility(View.GONE);
                                if (alert == 0) {
                                    liste.setVisibility(View.VISIBLE);
                                }
                            }
                        } else if(finalI == 4) {
                            glitch4.setVisibility(View.GONE);
                            space_glitch4.setVisibility(View.GONE);
                            info++;
                            if(info == 8) {
                                loading.setVisibility(View.GONE);
                                if (alert == 0) {
                                    liste.setVisibility(View.VISIBLE);
                                }
                            }
                        } else if(finalI == 5) {
                            glitch5.setVisibility(View.GONE);
                            space_glitch5.setVisibility(View.GONE);
                            info++;
                            if(info == 8) {
                                loading.setVisibility(View.GONE);
                                if (alert == 0) {
                                    liste.setVisibility(View.VISIBLE);
                                }
                            }
                        } else if(finalI == 6) {
                            glitch6.setVisibility(View.GONE);
                            space_glitch6.setVisibility(View.GONE);
                            info++;
                            if(info == 8) {
                                loading.setVisibility(View.GONE);
                                if (alert == 0) {
                                    liste.setVisibility(View.VISIBLE);
                                }
                            }
                        } else if(finalI == 7) {
                            glitch7.setVisibility(View.GONE);
                            space_glitch7.setVisibility(View.GONE);
                            info++;
                            if(info == 8) {
                                loading.setVisibility(View.GONE);
                                if (alert == 0) {
                                    liste.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // Slot 8 lands in this else. Only glitch8 is hidden, because the
                            // spacer fields stop at space_glitch7.
                            glitch8.setVisibility(View.GONE);
                            info++;
                            if(info == 8) {
                                loading.setVisibility(View.GONE);
                                if (alert == 0) {
                                    liste.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } else {
                        // description follows the same null-to-empty rule as titre, but an empty
                        // summary still leaves the card shown. Only the title decides whether a
                        // slot is present.
                        description = (String) documentSnapshot.get("description");
                        if (description == null) {
                            description = "";
                        }

                        if(finalI == 1) {

                            // The card and its spacer are made visible before the flag read, so a
                            // card hidden in an earlier round comes back here. The texts are set
                            // from this callback's scratch fields before any other callback can
                            // run.
                            glitch1.setVisibility(View.VISIBLE);
                            space_glitch1.setVisibility(View.VISIBLE);

                            titre1.setText(titre);
                            resume1.setText(description);

                            // Second read, this time of the parent document, for the platform
                            // flags. glitch + 1 is string concatenation, giving the same id as
                            // glitch+i for this slot. The slot counts as finished once this read
                            // ends, whether or not it succeeds.
                            final DocumentReference docRef1 = db.collection("glitch").document(glitch + 1);
                            // The success listener here and echec are both attached to the same
                            // Task, so exactly one of them runs for this flag read and the slot is
                            // counted once either way.
                            docRef1.get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                                @Override
                                public void onSuccess(DocumentSnapshot documentSnapshot) {
                                    // Each flag is read from the parent document and cast to
                                    // boolean. True shows that platform's logo row and its spacer
                                    // for this card, and false hides both. The five checks are
                                    // independent, so a card can show any subset of platforms,
                                    // including none.
                                    if ((boolean) documentSnapshot.get("XboxOne")) {
                                        xboxone1.setVisibility(View.VISIBLE);
                                        space_xboxone1.setVisibility(View.VISIBLE);
                                    } else {
                                        xboxone1.setVisibility(View.GONE);
                                        space_xboxone1.setVisibility(View.GONE);
                                    }
                                    if ((boolean) documentSnapshot.get("Xbox360")) {
                                        xbox3601.setVisibility(View.VISIBLE);
                                        space_xbox3601.setVisibility(View.VISIBLE);
                                    } else {
                                        xbox3601.setVisibility(View.GONE);
                                        space_xbox3601.setVisibility(View.GONE);
                                    }
                                    if ((boolean) documentSnapshot.get("PS4")) {
                                        ps41.setVisibility(View.VISIBLE);
                                        space_ps41.setVisibility(View.VISIBLE);
                                    } else {
                                        ps41.setVisibility(View.GONE);
                                        space_ps41.setVisibility(View.GONE);
                                    }
                                    if ((boolean) documentSnapshot.get("PS3")) {
                                        ps31.setVisibility(View.VISIBLE);
                                        space_ps31.setVisibility(View.VISIBLE);
                                    } else {
                                        ps31.setVisibility(View.GONE);
                                        space_ps31.setVisibility(View.GONE);
                                    }
                                    if ((boolean) documentSnapshot.get("PC")) {
                                        pc1.setVisibility(View.VISIBLE);
                                        space_pc1.setVisibility(View.VISIBLE);
                                    } else {
                                        pc1.setVisibility(View.GONE);
                                        space_pc1.setVisibility(View.GONE);
                                    }
                                    // A non-empty slot is counted only here, after its flags are
                                    // applied. When the list reappears, every non-empty slot whose
                                    // two reads succeeded already has its platform rows set.
                                    info++;
                                    if (info == 8) {
                                        loading.setVisibility(View.GONE);
                                        if (alert == 0) {
                                            liste.setVisibility(View.VISIBLE);
                                        }

                                    }
                                }
                            }).addOnFailureListener(echec);

                        } else if(finalI == 2) {

                            glitch2.setVisibility(View.VISIBLE);
                            space_glitch2.setVisibility(View.VISIBLE);

                            titre2.setText(titre);
                            resume2.setText(description);

                            // Same two-step pattern as slot 1, applied to card 2 and its five
                            // platform frames.
                            final DocumentReference docRef1 = db.collection("glitch").document(glitch + 2);
                            docRef1.get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                                @Override
                                public void onSuccess(DocumentSnapshot documentSnapshot) {
                                    if ((boolean) documentSnapshot.get("XboxOne")) {
                                        xboxone2.setVisibility(View.VISIBLE);
                                        space_xboxone2.setVisibility(View.VISIBLE);
                                    } else {
                                        xboxone2.setVisibility(View.GONE);
                                        space_xboxone2.setVisibility(View.GONE);
                                    }
                                    if ((boolean) documentSnapshot.get("Xbox360")) {
                                        xbox3602.setVisibility(View.VISIBLE);
                                        space_xbox3602.setVisibility(View.VISIBLE);
                                    } else {
                                        xbox3602.setVisibility(View.GONE);
                                        space_xbox3602.setVisibility(View.GONE);
                                    }
                                    if ((boolean) documentSnapshot.get("PS4")) {
                                        ps42.setVisibility(View.VISIBLE);
                                        space_ps42.setVisibility(View.VISIBLE);
                                    } else {
                                        ps42.setVisibility(View.GONE);
                                        space_ps42.setVisibility(View.GONE);
                                    }
                                    if ((boolean) documentSnapshot.get("PS3")) {
                                        ps32.setVisibility(View.VISIBLE);
                                        space_ps32.setVisibility(View.VISIBLE);
                                    } else {
                                        ps32.setVisibility(View.GONE);
                                        space_ps32.setVisibility(View.GONE);
                                    }
                                    if ((boolean) documentSnapshot.get("PC")) {
                                        pc2.setVisibility(View.VISIBLE);
                                        space_pc2.setVisibility(View.VISIBLE);
                                    } else {
                                        pc2.setVisibility(View.GONE);
                                        space_pc2.setVisibility(View.GONE);
                                    }
                                    info++;
                                    if (info == 8) {
                                        loading.setVisibility(View.GONE);
                                        if (alert == 0) {
                                            liste.setVisibility(View.VISIBLE);
                                        }

                                    }
                                }
                            }).addOnFailureListener(echec);

                        } else if(finalI == 3) {

                            glitch3.setVisibility(View.VISIBLE);
                            space_glitch3.setVisibility(View.VISIBLE);

                            titre3.setText(titre);
                            resume3.setText(description);

                            // Slot 3 reads its own parent document. Text and flag reads of
                            // different slots interleave freely, so slot 3 may finish before slot
                            // 1.
                            final DocumentReference docRef1 = db.collection("glitch").document(glitch + 3);
                            docRef1.get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                                @Override
                                public void onSuccess(DocumentSnapshot documentSnapshot) {
                                    if ((boolean) documentSnapshot.get("XboxOne")) {
                                        xboxone3.setVisibility(View.VISIBLE);
                                        space_xboxone3.setVisibility(View.VISIBLE);
                                    } else {
                                        xboxone3.setVisibility(View.GONE);
                                        space_xboxone3.setVisibility(View.GONE);
                                    }
                                    if ((boolean) documentSnapshot.get("Xbox360")) {
                                        xbox3603.setVisibility(View.VISIBLE);
                                        space_xbox3603.setVisibility(View.VISIBLE);
                                    } else {
                                        xbox3603.setVisibility(View.GONE);
                                        space_xbox3603.setVisibility(View.GONE);
                                    }
                                    if ((boolean) documentSnapshot.get("PS4")) {
                                        ps43.setVisibility(View.VISIBLE);
                                        space_ps43.setVisibility(View.VISIBLE);
                                    } else {
                                        ps43.setVisibility(View.GONE);
                                        space_ps43.setVisibility(View.GONE);
                                    }
                                    if ((boolean) documentSnapshot.get("PS3")) {
                                        ps33.setVisibility(View.VISIBLE);
                                        space_ps33.setVisibility(View.VISIBLE);
                                    } else {
                                        ps33.setVisibility(View.GONE);
                                        space_ps33.setVisibility(View.GONE);
                                    }
                                    if ((boolean) documentSnapshot.get("PC")) {
                                        pc3.setVisibility(View.VISIBLE);
                                        space_pc3.setVisibility(View.VISIBLE);
                                    } else {
                                        pc3.setVisibility(View.GONE);
                                        space_pc3.setVisibility(View.GONE);
                                    }
                                    info++;
                                    if (info == 8) {
                                        loading.setVisibility(View.GONE);
                                        if (alert == 0) {
                                            liste.setVisibility(View.VISIBLE);
                                        }

                                    }
                                }
                            }).addOnFailureListener(echec);

                        } else if(finalI == 4) {

                            glitch4.setVisibility(View.VISIBLE);
                            space_glitch4.setVisibility(View.VISIBLE);

                            titre4.setText(titre);
                            resume4.setText(description);

                            // If this flag read fails, echec counts slot 4 as finished. The card
                            // then shows its new title and summary, while its platform rows keep
                            // whatever visibility they had before.
                            final DocumentReference docRef1 = db.collection("glitch").document(glitch + 4);
                            docRef1.get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                                @Override
                                public void onSuccess(DocumentSnapshot documentSnapshot) {
                                    if ((boolean) documentSnapshot.get("XboxOne")) {
                                        xboxone4.setVisibility(View.VISIBLE);
                                        space_xboxone4.setVisibility(View.VISIBLE);
                                    } else {
                                        xboxone4.setVisibility(View.GONE);
                                        space_xboxone4.setVisibility(View.GONE);
                                    }
                                    if ((boolean) documentSnapshot.get("Xbox360")) {
                                        xbox3604.setVisibility(View.VISIBLE);
                                        space_xbox3604.setVisibility(View.VISIBLE);
                                    } else {
                                        xbox3604.setVisibility(View.GONE);
                                        space_xbox3604.setVisibility(View.GONE);
                                    }
                                    if ((boolean) documentSnapshot.get("PS4")) {
                                        ps44.setVisibility(View.VISIBLE);
                                        space_ps44.setVisibility(View.VISIBLE);
                                    } else {
                                        ps44.setVisibility(View.GONE);
                                        space_ps44.setVisibility(View.GONE);
                                    }
                                    if ((boolean) documentSnapshot.get("PS3")) {
                                        ps34.setVisibility(View.VISIBLE);
                                        space_ps34.setVisibility(View.VISIBLE);
                                    } else {
                                        ps34.setVisibility(View.GONE);
                                        space_ps34.setVisibility(View.GONE);
                                    }
                                    if ((boolean) documentSnapshot.get("PC")) {
                                        pc4.setVisibility(View.VISIBLE);
                                        space_pc4.setVisibility(View.VISIBLE);
                                    } else {
                                        pc4.setVisibility(View.GONE);
                                        space_pc4.setVisibility(View.GONE);
                                    }
                                    info++;
                                    if (info == 8) {
                                        loading.setVisibility(View.GONE);
                                        if (alert == 0) {
                                            liste.setVisibility(View.VISIBLE);
                                        }

                                    }
                                }
                            }).addOnFailureListener(echec);

                        } else if(finalI == 5) {

                            glitch5.setVisibility(View.VISIBLE);
                            space_glitch5.setVisibility(View.VISIBLE);

                            titre5.setText(titre);
                            resume5.setText(description);

                            // Platform rows are set again on every round, so a flag changed in
                            // Firestore shows up on the next resume after its read succeeds.
                            final DocumentReference docRef1 = db.collection("glitch").document(glitch + 5);
                            docRef1.get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                                @Override
                                public void onSuccess(DocumentSnapshot documentSnapshot) {
                                    if ((boolean) documentSnapshot.get("XboxOne")) {
                                        xboxone5.setVisibility(View.VISIBLE);
                                        space_xboxone5.setVisibility(View.VISIBLE);
                                    } else {
                                        xboxone5.setVisibility(View.GONE);
                                        space_xboxone5.setVisibility(View.GONE);
                                    }
                                    if ((boolean) documentSnapshot.get("Xbox360")) {
                                        xbox3605.setVisibility(View.VISIBLE);
                                        space_xbox3605.setVisibility(View.VISIBLE);
                                    } else {
                                        xbox3605.setVisibility(View.GONE);
                                        space_xbox3605.setVisibility(View.GONE);
                                    }
                                    if ((boolean) documentSnapshot.get("PS4")) {
                                        ps45.setVisibility(View.VISIBLE);
                                        space_ps45.setVisibility(View.VISIBLE);
                                    } else {
                                        ps45.setVisibility(View.GONE);
                                        space_ps45.setVisibility(View.GONE);
                                    }
                                    if ((boolean) documentSnapshot.get("PS3")) {
                                        ps35.setVisibility(View.VISIBLE);
                                        space_ps35.setVisibility(View.VISIBLE);
                                    } else {
                                        ps35.setVisibility(View.GONE);
                                        space_ps35.setVisibility(View.GONE);
                                    }
                                    if ((boolean) documentSnapshot.get("PC")) {
                                        pc5.setVisibility(View.VISIBLE);
                                        space_pc5.setVisibility(View.VISIBLE);
                                    } else {
                                        pc5.setVisibility(View.GONE);
                                        space_pc5.setVisibility(View.GONE);
                                    }
                                    info++;
                                    if (info == 8) {
                                        loading.setVisibility(View.GONE);
                                        if (alert == 0) {
                                            liste.setVisibility(View.VISIBLE);
                                        }

                                    }
                                }
                            }).addOnFailureListener(echec);

                        } else if(finalI == 6) {

                            glitch6.setVisibility(View.VISIBLE);
                            space_glitch6.setVisibility(View.VISIBLE);

                            titre6.setText(titre);
                            resume6.setText(description);

                            // Same pattern for slot 6. Only the digit in the document id and the
                            // field names of the views differ from the other slots.
                            final DocumentReference docRef1 = db.collection("glitch").document(glitch + 6);
                            docRef1.get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                                @Override
                                public void onSuccess(DocumentSnapshot documentSnapshot) {
                                    if ((boolean) documentSnapshot.get("XboxOne")) {
                                        xboxone6.setVisibility(View.VISIBLE);
                                        space_xboxone6.setVisibility(View.VISIBLE);
                                    } else {
                                        xboxone6.setVisibility(View.GONE);
                                        space_xboxone6.setVisibility(View.GONE);
                                    }
                                    if ((boolean) documentSnapshot.get("Xbox360")) {
                                        xbox3606.setVisibility(View.VISIBLE);
                                        space_xbox3606.setVisibility(View.VISIBLE);
                                    } else {
                                        xbox3606.setVisibility(View.GONE);
                                        space_xbox3606.setVisibility(View.GONE);
                                    }
                                    if ((boolean) documentSnapshot.get("PS4")) {
                                        ps46.setVisibility(View.VISIBLE);
                                        space_ps46.setVisibility(View.VISIBLE);
                                    } else {
                                        ps46.setVisibility(View.GONE);
                                        space_ps46.setVisibility(View.GONE);
                                    }
                                    if ((boolean) documentSnapshot.get("PS3")) {
                                        ps36.setVisibility(View.VISIBLE);
                                        space_ps36.setVisibility(View.VISIBLE);
                                    } else {
                                        ps36.setVisibility(View.GONE);
                                        space_ps36.setVisibility(View.GONE);
                                    }
                                    if ((boolean) documentSnapshot.get("PC")) {
                                        pc6.setVisibility(View.VISIBLE);
                                        space_pc6.setVisibility(View.VISIBLE);
                                    } else {
                                        pc6.setVisibility(View.GONE);
                                        space_pc6.setVisibility(View.GONE);
                                    }
                                    info++;
                                    if (info == 8) {
                                        loading.setVisibility(View.GONE);
                                        if (alert == 0) {
                                            liste.setVisibility(View.VISIBLE);
                                        }

                                    }
                                }
                            }).addOnFailureListener(echec);

                        } else if(finalI == 7) {

                            glitch7.setVisibility(View.VISIBLE);
                            space_glitch7.setVisibility(View.VISIBLE);

                            titre7.setText(titre);
                            resume7.setText(description);

                            // Same pattern for slot 7, the last slot with a card spacer to toggle.
                            final DocumentReference docRef1 = db.collection("glitch").document(glitch + 7);
                            docRef1.get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                                @Override
                                public void onSuccess(DocumentSnapshot documentSnapshot) {
                                    if ((boolean) documentSnapshot.get("XboxOne")) {
                                        xboxone7.setVisibility(View.VISIBLE);
                                        space_xboxone7.setVisibility(View.VISIBLE);
                                    } else {
                                        xboxone7.setVisibility(View.GONE);
                                        space_xboxone7.setVisibility(View.GONE);
                                    }
                                    if ((boolean) documentSnapshot.get("Xbox360")) {
                                        xbox3607.setVisibility(View.VISIBLE);
                                        space_xbox3607.setVisibility(View.VISIBLE);
                                    } else {
                                        xbox3607.setVisibility(View.GONE);
                                        space_xbox3607.setVisibility(View.GONE);
                                    }
                                    if ((boolean) documentSnapshot.get("PS4")) {
                                        ps47.setVisibility(View.VISIBLE);
                                        space_ps47.setVisibility(View.VISIBLE);
                                    } else {
                                        ps47.setVisibility(View.GONE);
                                        space_ps47.setVisibility(View.GONE);
                                    }
                                    if ((boolean) documentSnapshot.get("PS3")) {
                                        ps37.setVisibility(View.VISIBLE);
                                        space_ps37.setVisibility(View.VISIBLE);
                                    } else {
                                        ps37.setVisibility(View.GONE);
                                        space_ps37.setVisibility(View.GONE);
                                    }
                                    if ((boolean) documentSnapshot.get("PC")) {
                                        pc7.setVisibility(View.VISIBLE);
                                        space_pc7.setVisibility(View.VISIBLE);
                                    } else {
                                        pc7.setVisibility(View.GONE);
                                        space_pc7.setVisibility(View.GONE);
                                    }
                                    info++;
                                    if (info == 8) {
                                        loading.setVisibility(View.GONE);
                                        if (alert == 0) {
                                            liste.setVisibility(View.VISIBLE);
                                        }

                                    }
                                }
                            }).addOnFailureListener(echec);

                        } else {

                            // Only glitch8 is made visible, because the spacer fields stop at
                            // space_glitch7.
                            glitch8.setVisibility(View.VISIBLE);
                            titre8.setText(titre);
                            resume8.setText(description);

                            // The parent document id is glitch followed by 8, for example "X8",
                            // the same id the text read for this slot used.
                            final DocumentReference docRef1 = db.collection("glitch").document(glitch + 8);
                            docRef1.get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                                @Override
                                public void onSuccess(DocumentSnapshot documentSnapshot) {
                                    if ((boolean) documentSnapshot.get("XboxOne")) {
                                        xboxone8.setVisibility(View.VISIBLE);
                                        space_xboxone8.setVisibility(View.VISIBLE);
                                    } else {
                                        xboxone8.setVisibility(View.GONE);
                                        space_xboxone8.setVisibility(View.GONE);
                                    }
                                    if ((boolean) documentSnapshot.get("Xbox360")) {
                                        xbox3608.setVisibility(View.VISIBLE);
                                        space_xbox3608.setVisibility(View.VISIBLE);
                                    } else {
                                        xbox3608.setVisibility(View.GONE);
                                        space_xbox3608.setVisibility(View.GONE);
                                    }
                                    if ((boolean) documentSnapshot.get("PS4")) {
                                        ps48.setVisibility(View.VISIBLE);
                                        space_ps48.setVisibility(View.VISIBLE);
                                    } else {
                                        ps48.setVisibility(View.GONE);
                                        space_ps48.setVisibility(View.GONE);
                                    }
                                    if ((boolean) documentSnapshot.get("PS3")) {
                                        ps38.setVisibility(View.VISIBLE);
                                        space_ps38.setVisibility(View.VISIBLE);
                                    } else {
                                        ps38.setVisibility(View.GONE);
                                        space_ps38.setVisibility(View.GONE);
                                    }
                                    if ((boolean) documentSnapshot.get("PC")) {
                                        pc8.setVisibility(View.VISIBLE);
                                        space_pc8.setVisibility(View.VISIBLE);
                                    } else {
                                        pc8.setVisibility(View.GONE);
                                        space_pc8.setVisibility(View.GONE);
                                    }
                                    // As in every other slot, whichever callback finishes last in
                                    // the round brings info to 8, which is not necessarily slot 8.
                                    info++;
                                    if (info == 8) {
                                        loading.setVisibility(View.GONE);
                                        if (alert == 0) {
                                            liste.setVisibility(View.VISIBLE);
                                        }

                                    }
                                }
                            }).addOnFailureListener(echec);

                        }
                    }
                }
            }).addOnFailureListener(echec);
        }
    }
}
