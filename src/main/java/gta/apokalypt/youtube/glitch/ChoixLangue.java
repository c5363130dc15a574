package gta.apokalypt.youtube.glitch;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Language picker screen: it stores the choice under "langue" in the default preferences, switches
 * the resource locale, then moves on to the next screen.
 */
public class ChoixLangue extends BaseActivity
{
    private float size;
    private float ratio2;
    private double ratio;
    private int width;
    private int height;
    SharedPreferences.Editor editor;
    int largeur;
    int hauteur;



    /****************************************************************************************************************/


    @Override       //La méthode onCreate() est appelée quand l'activité est créée.
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choix_langue);
        /* On affiche à l'écran le contenu défini dans le fichier XML "res/layout/choix_langue.xml" cf dossier "res"*/
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  //On impose le mode portait à l'écran pour que celui ci reste orienté verticalement et ne puisse pas tourner au grès de l'utilisateur

        Display display = getWindowManager().getDefaultDisplay();   //On procède à une grande récupération des paramètres nécessaires pour bien créer une UI adaptative à n'importe quelle résolution d'écran
        largeur = display.getWidth();
        hauteur = display.getHeight();
        // This is integer division, so ratio is 0 for any width below 1080 px. Narrower screens
        // therefore keep ratio2 = 1, and the text is never shrunk.
        ratio = (largeur / 1080);
        if(ratio>=1)
        {
            ratio = (hauteur / 1920);
            if(ratio>=1)
            {
                // The comparison is also integer. On 1440x2560 both quotients are 1, so ratio2 =
                // 1440/1080 ≈ 1.33 and the title becomes 13.3 pt.
                if(largeur / 1080 > hauteur / 1920) ratio2 = (float) ((double) hauteur / 1920);   //On calcule un ratio d'échelle par rapport à un écran de référence de 1080x1920.
                else ratio2 = (float) ((double) largeur / 1080);
            }
            else ratio2 = 1;                                                                            //En dessous de la résolution de référence, le ratio reste à 1.
        }
        else ratio2 = 1;

        size = 10*ratio2;     //Le ratio2 vise a grossir le texte pour les écran à grande résolution
        ((TextView) findViewById(R.id.langue)).setTextSize(TypedValue.COMPLEX_UNIT_PT,size);

        ((FrameLayout) findViewById(R.id.space_image1)).setPadding(0,15,0,0);   //Espace vide au-dessus des images.
        ((FrameLayout) findViewById(R.id.space_image2)).setPadding(0,15,0,0);

        // Each constant is a reference dimension over a pixel size on 1080x1920. Here 1920/550, so
        // the top spacer is 550 px tall on that screen.
        ratio = 3.4909090909090907;
        height = (int) Math.round(hauteur/ratio);
        ((TextView) findViewById(R.id.space1)).setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));

        ratio = 10.384615384615385;
        // On the reference the row widths are 104 + 390 + 92 + 390 + 104 = 1080. Changing one
        // constant means the row no longer fills the width exactly.
        width = (int) Math.round(largeur / ratio);   // On cherche également à centrer la page. Donc on subdive la page en trois nous ayant pour Espace vide | Bouton |  Espace vide , ratio servant à calculer la largeur des espaces vides.
        ratio = 5.065963060686016;
        height = (int) Math.round(hauteur / ratio);
        ((TextView) findViewById(R.id.espacebutton1)).setLayoutParams(new FrameLayout.LayoutParams(width, height));
        ((TextView) findViewById(R.id.espacebutton2)).setLayoutParams(new FrameLayout.LayoutParams(width, height));

        ratio = 11.73913043478261;
        width = (int) Math.round(largeur / ratio);
        ((TextView) findViewById(R.id.spacebutton1_2)).setLayoutParams(new FrameLayout.LayoutParams(width, height));

        ratio = 2.769230769230769;
        width = (int) Math.round(largeur / ratio);
        ratio = 7.470817120622568;
        height = (int) Math.round(hauteur / ratio);
        ((Button) findViewById(R.id.imagefrancais)).setLayoutParams(new FrameLayout.LayoutParams(width, height));
        ((Button) findViewById(R.id.imageanglais)).setLayoutParams(new FrameLayout.LayoutParams(width, height));

        // width still holds the image width, 390 px on the reference, so each label lines up under
        // its flag button.
        size = 7*ratio2;
        ratio = 15.737704918032787;
        height = (int) Math.round(hauteur / ratio);
        Button button = ((Button) findViewById(R.id.textfrancais));
        button.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        button.setTextSize(TypedValue.COMPLEX_UNIT_PT,size);
        button = ((Button) findViewById(R.id.textanglais));
        button.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        button.setTextSize(TypedValue.COMPLEX_UNIT_PT,size);

        // apply() writes to disk in the background. The new value is visible at once to later
        // reads of the same preferences.
        editor = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext()).edit();
        LinearLayout francais = (LinearLayout) findViewById(R.id.francais);
        LinearLayout anglais = (LinearLayout) findViewById(R.id.anglais);

        francais.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v) {   //On ajoute les actions au cliks sur les boutons : au click sur francais, on passe la langue à 1. Au click sur anglais, on passe la langue à 2. Puis on varie dans la configuration de l'application cette langue avant de démarrer la prochaine activité

                editor.putInt("langue",1);
                editor.apply();
                Locale locale = new Locale("fr");
                Resources res = getResources();
                DisplayMetrics dm = res.getDisplayMetrics();
                Configuration conf = res.getConfiguration();
                // This changes the shared Resources configuration in place, so strings loaded
                // afterwards use French.
                conf.locale = locale;
                res.updateConfiguration(conf, dm);




                // An "activité" extra of 1 relaunches the app's launch activity. Without the
                // extra, the default 0 sends the user on to Registration.
                if(getIntent().getIntExtra("activité",0)==1)
                {

                    // CLEAR_TOP finishes the activities above the launch activity if it is already
                    // in the task, so screens built with the old language are not kept on top.
                    Intent i = getBaseContext().getPackageManager()
                            .getLaunchIntentForPackage( getBaseContext().getPackageName() );
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);

                }
                else
                {
                    Intent intent = new Intent(ChoixLangue.this,Registration.class);
                    startActivity(intent);

                }
            }
        });

        anglais.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v) {
                // These are the same steps as the French handler, with value 2 and locale "en".
                // Keep both handlers in step.
                editor.putInt("langue",2);
                editor.apply();

                Locale locale = new Locale("en");
                Resources res = getResources();
                DisplayMetrics dm = res.getDisplayMetrics();
                Configuration conf = res.getConfiguration();
                conf.locale = locale;
                res.updateConfiguration(conf, dm);

                if(getIntent().getIntExtra("activité",0)==1)
                {

                    Intent i = getBaseContext().getPackageManager()
                            .getLaunchIntentForPackage( getBaseContext().getPackageName() );
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);

                }
                else
                {
                    Intent intent = new Intent(ChoixLangue.this,Registration.class);
                    startActivity(intent);

                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {     //Pas de menu d'options pour cette activité.
        return false;
    }

}
