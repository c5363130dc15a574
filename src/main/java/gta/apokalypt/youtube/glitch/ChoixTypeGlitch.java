/*
 * Builds the glitch-category menu. onCreate loads the layout, locks the screen to portrait and
 * derives a text scale from the display size against a 1080x1920 reference. It then wires eight
 * tappable LinearLayouts and sizes logos, labels and spacers as fractions of the display width and
 * height. The money entry goes to ChoixTypeArgent, which later swaps its "argent" extra for
 * "argentsolo" or "argentmulti". Five other categories go straight to ChoixGlitch with a "glitch"
 * extra, and info and plus open Developpement and AddGlitch. The fields are scratch values
 * overwritten step by step, so each width or height must be set right before the views it sizes.
 */
package gta.apokalypt.youtube.glitch;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The activity keeps no state beyond onCreate; the extras on each launched Intent carry the user's
 * choice forward.
 */
public class ChoixTypeGlitch extends BaseActivity {

    /**
     * Point size for the labels, equal to 6.5 times ratio2, applied to all eight labels.
     */
    private float size;
    /**
     * Text scale factor; it stays 1 unless both width and height reach the reference size.
     */
    private float ratio2;
    /**
     * Divisor reused for every dimension; each assignment replaces the previous value, so the
     * order of the steps matters.
     */
    private double ratio;
    /**
     * Pixel width currently being applied. The logo width is reused for texte_argent before being
     * overwritten for the spacers.
     */
    private int width;
    private int height;

    /****************************************************************************************************************/
    @Override       //La méthode onCreate() est appelée quand l'activité est créée.
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById call; before it, the lookups below would return null.
        setContentView(R.layout.choix_type_glitch);
        /* On affiche à l'écran le contenu défini dans le fichier XML "res/layout/choix_type_glitch.xml" cf dossier "res"*/
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  //On impose le mode portait à l'écran pour que celui ci reste orienté verticalement et ne puisse pas tourner au grès de l'utilisateur

        Display display = getWindowManager().getDefaultDisplay();   //On procède à une grande récupération des paramètres nécessaires pour bien créer une UI adaptative à n'importe quelle résolution d'écran
        int largeur = display.getWidth();
        int hauteur = display.getHeight();
        // Integer division: any width under 1080 gives 0, so the first branch fails and ratio2
        // stays 1.
        ratio = (largeur / 1080);
        if(ratio>=1)
        {
            // Also integer division: a height under 1920 yields 0 and keeps ratio2 at 1.
            ratio = (hauteur / 1920);
            if(ratio>=1)
            {
                // The comparison uses truncated quotients, the assignment exact ones. For
                // 2160x2000: 2 > 1, so ratio2 = 2000/1920 ≈ 1.04. For 1440x2560: 1 > 1 fails, so
                // ratio2 = 1440/1080 ≈ 1.33.
                if(largeur / 1080 > hauteur / 1920) ratio2 = (float) ((double) hauteur / 1920);   //On calcule un ratio d'échelle par rapport à un écran de référence de 1080x1920.
                else ratio2 = (float) ((double) largeur / 1080);
            }
            else ratio2 = 1;                                                                            //En dessous de la résolution de référence, le ratio reste à 1.
        }
        else ratio2 = 1;

        // All eight lookups depend on ids in choix_type_glitch; a missing id makes the matching
        // setOnClickListener throw.
        LinearLayout argent = (LinearLayout) findViewById(R.id.argent); //On récupère toutes les LinearLayout qui vont servir de bouton.
        LinearLayout rp = (LinearLayout) findViewById(R.id.rp);
        LinearLayout wtf = (LinearLayout) findViewById(R.id.wtf);
        LinearLayout god = (LinearLayout) findViewById(R.id.god);
        LinearLayout tenue = (LinearLayout) findViewById(R.id.tenue);
        LinearLayout mod = (LinearLayout) findViewById(R.id.mod);
        LinearLayout info = (LinearLayout) findViewById(R.id.info);
        LinearLayout plus = (LinearLayout) findViewById(R.id.plus);

        // The "argent" extra lets ChoixTypeArgent know the category. That screen then replaces it
        // with "argentsolo" or "argentmulti" before forwarding to ChoixGlitch.
        argent.setOnClickListener(new View.OnClickListener() {      //On ajoute les actions lors du click sur les boutons. Ici, on ouvre le choix du type d'argent (solo ou multi)
            public void onClick(View v) {
                Intent intent = new Intent(ChoixTypeGlitch.this,ChoixTypeArgent.class);
                intent.putExtra("glitch", "argent");
                startActivity(intent);
            }

        });

        // The extra value is the only thing ChoixGlitch receives to tell the categories apart, so
        // each string must stay distinct.
        rp.setOnClickListener(new View.OnClickListener() {      //Les autres types ouvrent directement la liste des glitchs du type choisi

            public void onClick(View v) {
                Intent intent = new Intent(ChoixTypeGlitch.this,ChoixGlitch.class);
                intent.putExtra("glitch", "rp");
                startActivity(intent);
            }
        });

        wtf.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(ChoixTypeGlitch.this,ChoixGlitch.class);
                intent.putExtra("glitch", "wtf");
                startActivity(intent);
            }
        });

        god.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(ChoixTypeGlitch.this,ChoixGlitch.class);
                intent.putExtra("glitch", "god");
                startActivity(intent);
            }
        });

        tenue.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(ChoixTypeGlitch.this,ChoixGlitch.class);//Appel d'une nouvelle activité
                intent.putExtra("glitch", "tenue");
                startActivity(intent);
            }
        });

        mod.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(ChoixTypeGlitch.this,ChoixGlitch.class);
                intent.putExtra("glitch", "mod");
                startActivity(intent);
            }
        });

        // Info and plus send no extra, since their target screens are not category lists.
        info.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(ChoixTypeGlitch.this,Developpement.class);
                startActivity(intent);
            }
        });

        plus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(ChoixTypeGlitch.this,AddGlitch.class);
                startActivity(intent);
            }
        });

        // Listeners are attached before sizing, which is harmless because layout params only take
        // effect on the next layout pass. On a 1080x1920 display: height = round(1920/8.347826…) =
        // 230 and width = round(1080/2.541176…) = 425.
        ratio = 8.347826086956522;
        height = (int) Math.round(hauteur / ratio);
        ratio = 2.541176470588235;
        width = (int) Math.round(largeur / ratio);


        // One width and height pair is shared by every logo, so all eight icons come out the same
        // size.
        ImageView imageView = (ImageView) findViewById(R.id.logo_argent);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        imageView = (ImageView) findViewById(R.id.logo_rp);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        imageView = (ImageView) findViewById(R.id.logo_wtf);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        imageView = (ImageView) findViewById(R.id.logo_god);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        imageView = (ImageView) findViewById(R.id.logo_tenue);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        imageView = (ImageView) findViewById(R.id.logo_mod);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        imageView = (ImageView) findViewById(R.id.logo_info);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        imageView = (ImageView) findViewById(R.id.logo_plus);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(width, height));




        // On a 1920 px tall display: round(1920/18.640776…) = 103 px per label. The label width
        // carries over from the logos for texte_argent; the other labels match their parent.
        ratio = 18.640776699029125;
        height = (int) Math.round(hauteur / ratio);
        TextView textView = (TextView) findViewById(R.id.texte_argent);
        textView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        textView = (TextView) findViewById(R.id.texte_rp);
        textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
        textView = (TextView) findViewById(R.id.texte_wtf);
        textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
        textView = (TextView) findViewById(R.id.texte_god);
        textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
        textView = (TextView) findViewById(R.id.texte_tenue);
        textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
        textView = (TextView) findViewById(R.id.texte_mod);
        textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
        textView = (TextView) findViewById(R.id.texte_info);
        textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
        textView = (TextView) findViewById(R.id.texte_plus);
        textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));

        // The cast is needed because 6.5 is a double. With ratio2 = 1 the size is 6.5 pt; with
        // 1.33 it is about 8.67 pt.
        size = (float)(6.5*ratio2);
        textView = (TextView) findViewById(R.id.texte_argent);
        // COMPLEX_UNIT_PT sizes text in physical points, so it already tracks screen density;
        // ratio2 only adds extra growth on large resolutions.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PT,size);
        textView = (TextView) findViewById(R.id.texte_rp);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PT,size);
        textView = (TextView) findViewById(R.id.texte_wtf);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PT,size);
        textView = (TextView) findViewById(R.id.texte_god);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PT,size);
        textView = (TextView) findViewById(R.id.texte_tenue);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PT,size);
        textView = (TextView) findViewById(R.id.texte_mod);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PT,size);
        textView = (TextView) findViewById(R.id.texte_info);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PT,size);
        textView = (TextView) findViewById(R.id.texte_plus);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PT,size);


        // Horizontal gap between paired entries: round(1080/8.64) = 125 px on a 1080-wide display.
        ratio = 8.64;
        width = (int) Math.round(largeur / ratio);
        TextView space = (TextView) findViewById(R.id.space_argent_rp);
        space.setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.MATCH_PARENT));

        space = (TextView) findViewById(R.id.space_wtf_god);
        space.setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.MATCH_PARENT));

        space = (TextView) findViewById(R.id.space_tenue_mod);
        space.setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.MATCH_PARENT));

        space = (TextView) findViewById(R.id.space_info_plus);
        space.setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.MATCH_PARENT));

        // Vertical gap between rows: round(1920/27.826086…) = 69 px on a 1920-tall display. The
        // same value is recomputed identically for space2 and space3.
        ratio=27.82608695652174;
        height=(int) Math.round(hauteur/ratio);
        space = (TextView) findViewById(R.id.space1);
        space.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));

        ratio=27.82608695652174;
        height=(int) Math.round(hauteur/ratio);
        space = (TextView) findViewById(R.id.space2);
        space.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));

        ratio=27.82608695652174;
        height=(int) Math.round(hauteur/ratio);
        space = (TextView) findViewById(R.id.space3);
        space.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
        // Writes the string returned by BaseActivity's getNameClass to the log at error level
        // under the tag "test"; nothing else reads it.
        Log.e("test",getNameClass());



    }
}
