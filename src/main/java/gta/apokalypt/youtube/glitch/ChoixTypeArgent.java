package gta.apokalypt.youtube.glitch;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Lets the user pick solo or multiplayer money glitches, then opens ChoixGlitch with "argentsolo"
 * or "argentmulti".
 */
public class ChoixTypeArgent extends BaseActivity
{
    private float size;
    private float ratio2;
    private String glitch;
    private double ratio;
    private int height;
    private int width;

    @Override       //La méthode onCreate() est appelée quand l'activité est créée.
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choix_type_argent);
        /* On affiche à l'écran le contenu défini dans le fichier XML "res/layout/choix_type_argent.xml" cf dossier "res"*/
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  //On impose le mode portait à l'écran pour que celui ci reste orienté verticalement et ne puisse pas tourner au grès de l'utilisateur

        Display display = getWindowManager().getDefaultDisplay();       //On procède à une grande récupération des paramètres nécessaires pour bien créer une UI adaptative à n'importe quelle résolution d'écran
        int largeur = display.getWidth();
        int hauteur = display.getHeight();
        // Same integer-division scaling as the other screens: ratio2 stays 1 unless the screen is
        // at least 1080 wide and 1920 tall.
        ratio = (largeur / 1080);
        if(ratio>=1)
        {
            ratio = (hauteur / 1920);
            if(ratio>=1)
            {
                if(largeur / 1080 > hauteur / 1920) ratio2 = (float) ((double) hauteur / 1920);  //On calcule un ratio d'échelle par rapport à un écran de référence de 1080x1920.
                else ratio2 = (float) ((double) largeur / 1080);
            }
            else ratio2 = 1;                                                                          //En dessous de la résolution de référence, le ratio reste à 1.
        }
        else ratio2 = 1;

        size = 8*ratio2;  //Le ratio2 vise a grossir le texte pour les écran à grande résolution

        ratio = 12.8;
        // On 1080x1920 each button is 600 x 150 px.
        height = (int) Math.round(hauteur / ratio);
        ratio = 1.8;
        width = (int) Math.round(largeur / ratio);   // On cherche également à centrer la page. Donc on subdive la page en trois nous ayant pour Espace vide Top | Bouton |  Espace vide Bottom , ratio servant à calculer la largeur d'un bouton.

        Button solo = (Button) findViewById(R.id.solo);
        solo.setLayoutParams(new FrameLayout.LayoutParams(width, height,Gravity.CENTER_HORIZONTAL));
        solo.setTextSize(TypedValue.COMPLEX_UNIT_PT,size);

        Button multi = (Button) findViewById(R.id.multi);
        multi.setLayoutParams(new FrameLayout.LayoutParams(width, height,Gravity.CENTER_HORIZONTAL));
        multi.setTextSize(TypedValue.COMPLEX_UNIT_PT,size);

        ratio = 2;
        // On the reference screen, 1920/4 = 480, minus one button of 150, leaves 330 px above the
        // first button.
        height=(int) Math.round(hauteur/(2*ratio))-height;  // Espace au-dessus du premier bouton : un quart de la hauteur de l'écran moins la hauteur d'un bouton.
        ((TextView) findViewById(R.id.spaceup1)).setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));

        // height was overwritten just above, so the button height is recomputed before it is used
        // again.
        ratio = 12.8;
        height = (int) Math.round(hauteur / ratio);
        ratio = 2;
        // On the reference screen, 960 minus 1.5 x 150 gives 735 px. The double result is
        // truncated to int.
        height=(int) (Math.round((double)hauteur/(double)ratio)-(double)height*1.5); // Moitié de la hauteur de l'écran moins une fois et demie la hauteur d'un bouton.
        ((TextView) findViewById(R.id.spaceup2)).setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
        glitch = getIntent().getStringExtra("glitch");
        solo.setOnClickListener(new View.OnClickListener()
        {

            public void onClick(View v)     //Au click sur solo, on renvoie directement a la liste des glitch avec le parametre glitch=argentsolo
            {
                glitch="argentsolo";
                Intent intent = new Intent(ChoixTypeArgent.this,ChoixGlitch.class);
                intent.putExtra("glitch", glitch);
                startActivity(intent);
            }
        });
        multi.setOnClickListener(new View.OnClickListener()
        {

            public void onClick(View v)     //Au click sur multi, on renvoie directement a la liste des glitch avec le parametre glitch=argentmulti
            {
                glitch="argentmulti";
                Intent intent = new Intent(ChoixTypeArgent.this,ChoixGlitch.class);
                intent.putExtra("glitch", glitch);
                startActivity(intent);
            }
        });


    }
}
