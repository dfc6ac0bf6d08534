/*
 * Hub screen that fills two ad frames and reads a stored link from the "ads_data" preferences,
 * opening it when the play button is tapped. Another button opens _9app10_ListActivity from an
 * AdInter interstitial callback. On back it routes through AdInter to _9app10_StartActivity.
 */
package zalrotec.tips.allapps;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.a9appguide10.R;

import zalrotec.tips.allapps.Ads.AdInter;
import zalrotec.tips.allapps.Ads.AdNative;

public class _9app10_SelectActivity extends AppCompatActivity{
   /**
    * Captured once in onCreate, so a value stored later is seen only when this screen is created
    * again.
    */
   private String link;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout._9app10_activity_select);

        // show Native Ad
        final FrameLayout Admob_Native_Frame = findViewById(R.id.Admob_Native_Frame);
        AdNative.getInstance().showNativeBigFixOne(_9app10_SelectActivity.this, Admob_Native_Frame);

        // show Banner Ad
        FrameLayout Admob_Banner_Frame = findViewById(R.id.Admob_Banner_Frame);
        AdNative.getInstance().showNative100(_9app10_SelectActivity.this, Admob_Banner_Frame);

        // This is the same preferences file that the splash screen fills with ad settings, so what
        // is here depends on whether that fetch or its fallback has run.
        SharedPreferences sharedPreferences = getSharedPreferences("ads_data", MODE_PRIVATE);
        link = sharedPreferences.getString("QurekaURL","");

        findViewById(R.id.play).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                } catch (ActivityNotFoundException e) {
                    // No link is stored yet, or nothing on the device opens it: the tap does nothing.
                }
            }
        });

         findViewById(R.id._9app).setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 AdInter.getInstance().showInter(_9app10_SelectActivity.this, new AdInter.MyCallback() {
                     @Override
                     public void callbackCall() {
                         Intent intent = new Intent(_9app10_SelectActivity.this, _9app10_ListActivity.class);
                             startActivity(intent);
                     }
                 });
             }
         });
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so this screen stays open until AdInter runs the
        // callback; leaving depends entirely on that callback.
        AdInter.getInstance().BackshowInter(_9app10_SelectActivity.this, new AdInter.MyCallback() {
            @Override
            public void callbackCall() {
                Intent intent = new Intent(_9app10_SelectActivity.this, _9app10_StartActivity.class);
                // CLEAR_TOP with SINGLE_TOP returns to an existing start screen in the task and
                // finishes every activity above it, this one included.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

    }
}
