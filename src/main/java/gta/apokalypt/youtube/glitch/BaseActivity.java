/*
 * Base activity that locks its subclasses to portrait and offers a shared indeterminate loading
 * dialog and a keyboard-hiding helper. It also adds an action bar menu that leads to Concours and
 * Parametres. resizeAlert sizes a warning banner and image, with spacers beside them, as fixed
 * fractions of the display for layouts that contain those views. The loading dialog is created on
 * first show, reused after that, and dismissed in onStop.
 */
package gta.apokalypt.youtube.glitch;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    public ProgressDialog mProgressDialog;
    private double ratio;
    private int height;
    private int width;

    /**
     * Creates the dialog on first use and reuses the same instance afterwards, so repeated calls
     * show one dialog rather than stacking new ones.
     */
    public void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("Loading");
            mProgressDialog.setIndeterminate(true);
        }
        mProgressDialog.show();
    }

    public void hideProgressDialog() {
        // Does nothing when the dialog was never created or is already hidden, so onStop can call
        // it without checks.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
    /**
     * The view only supplies the window token for the request.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager =(InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null){
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        int lang = settings.getInt("langue", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        int lang = settings.getInt("langue", 0);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismissing here keeps the dialog from staying up for an activity that is no longer
        // visible.
        hideProgressDialog();
    }

    /**
     * Must run after a layout holding warn, spaceleftwarn, warning and spaceleftimage is set,
     * otherwise findViewById returns null and setLayoutParams fails.
     */
    public void resizeAlert(int displayWidth, int displayHeight){

        // For a 1080x1920 display the banner is 900x616 (1080/1.2, 1920/3.117) and its left spacer
        // is (1080 - 900) / 2 = 90, which centres it horizontally.
        ratio = 3.116883116883117;
        height = (int)Math.round((double)displayHeight/ratio);
        ratio = 1.2;
        width = (int)Math.round((double)displayWidth/ratio);

        TextView warn = (TextView) findViewById(R.id.warn);
        FrameLayout.LayoutParams para = new FrameLayout.LayoutParams(width, height);
        warn.setLayoutParams(para);

        width = (displayWidth - width)/2;

        TextView vi = (TextView) findViewById(R.id.spaceleftwarn);
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(width, height);
        vi.setLayoutParams(params1);

        // For 1080x1920 the image is 386x343, and its left spacer is (1080 - 386) / 2 = 347.
        ratio = 5.597667638483965;
        height = (int)Math.round((double)displayHeight/ratio);
        ratio = 2.7979274611398965;
        width = (int)Math.round((double)displayWidth/ratio);

        ImageView warning = (ImageView) findViewById(R.id.warning);
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(width, height);
        warning.setLayoutParams(params2);

        width = (displayWidth - width)/2;

        TextView vid = (TextView) findViewById(R.id.spaceleftimage);
        FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(width, height);
        vid.setLayoutParams(params3);

    }

    public String getNameClass(){
        return this.getLocalClassName();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.actionbar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        // The ids concour and help open Concours and Parametres; any other item falls back to the
        // default handling.
        switch(id){
            case R.id.concour:
                startActivity(new Intent(this,Concours.class));
                return true;
            case R.id.help:
                startActivity(new Intent(this,Parametres.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }

    }

}
