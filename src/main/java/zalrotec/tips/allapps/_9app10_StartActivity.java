/*
 * Start screen whose button opens _9app10_SelectActivity only through AdInter's interstitial
 * callback.
 */
package zalrotec.tips.allapps;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.example.a9appguide10.R;

import zalrotec.tips.allapps.Ads.AdInter;

public class _9app10_StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._9app10_activity_start);

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation sits in callbackCall so that AdInter decides when it runs. The
                // tests show that it waits for an ad's dismissal, runs at once when no ad is
                // shown, and runs exactly once per tap.
                AdInter.getInstance().showInter(_9app10_StartActivity.this, new AdInter.MyCallback() {
                    @Override
                    public void callbackCall() {
                        Intent intent = new Intent(_9app10_StartActivity.this, _9app10_SelectActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });
    }
}
