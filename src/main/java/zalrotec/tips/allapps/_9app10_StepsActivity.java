/*
 * Screen with four step buttons that each lead to _9app10_DescriptionActivity, and a back path to
 * _9app10_ListActivity. Every navigation is wrapped in a MyCallback and passed to AdInter, so an
 * interstitial may be shown first and the move happens only once AdInter runs the callback.
 * Forward moves use showInter and back moves use BackshowInter, which keep separate counters. On
 * creation two frames from the layout are handed to AdNative to fill.
 */
package zalrotec.tips.allapps;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.a9appguide10.R;

import zalrotec.tips.allapps.Ads.AdInter;
import zalrotec.tips.allapps.Ads.AdNative;

public class _9app10_StepsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout._9app10_activity_steps);

        // The navigation sits inside the callback rather than running directly, so it waits until
        // the interstitial closes, fails, or is skipped.
        findViewById(R.id.step1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdInter.getInstance().showInter(_9app10_StepsActivity.this, new AdInter.MyCallback() {
                    @Override
                    public void callbackCall() {
                        // The Intent carries no extras, so all four steps open the description
                        // screen in the same way.
                        Intent intent = new Intent(_9app10_StepsActivity.this, _9app10_DescriptionActivity.class);
                        startActivity(intent);
                    }
                });

            }
        });
        findViewById(R.id.step2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdInter.getInstance().showInter(_9app10_StepsActivity.this, new AdInter.MyCallback() {
                    @Override
                    public void callbackCall() {
                        Intent intent = new Intent(_9app10_StepsActivity.this, _9app10_DescriptionActivity.class);
                        startActivity(intent);
                    }
                });

            }
        });
        findViewById(R.id.step3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdInter.getInstance().showInter(_9app10_StepsActivity.this, new AdInter.MyCallback() {
                    @Override
                    public void callbackCall() {
                        Intent intent = new Intent(_9app10_StepsActivity.this, _9app10_DescriptionActivity.class);
                        startActivity(intent);
                    }
                });

            }
        });
        findViewById(R.id.step4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdInter.getInstance().showInter(_9app10_StepsActivity.this, new AdInter.MyCallback() {
                    @Override
                    public void callbackCall() {
                        Intent intent = new Intent(_9app10_StepsActivity.this, _9app10_DescriptionActivity.class);
                        startActivity(intent);
                    }
                });

            }
        });

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back button goes through onBackPressed, so it passes the same
                // BackshowInter gate as the system back key.
                onBackPressed();
            }
        });

        // Both frames must exist in _9app10_activity_steps, or findViewById returns null before
        // AdNative is called.
        FrameLayout mNative = findViewById(R.id.Admob_Native_Frame);
        AdNative.getInstance().showNativeBigFixOne(_9app10_StepsActivity.this, mNative);
        FrameLayout mBanner100 = findViewById(R.id.Admob_Banner_Frame);
        AdNative.getInstance().showNative100(this, mBanner100);
    }

    /**
     * super is not called: back returns to the open _9app10_ListActivity, closing this activity,
     * once BackshowInter runs the callback.
     */
    @Override
    public void onBackPressed() {
        // The callback runs after the ad's dismiss or error, or right away when BackshowInter
        // skips the ad.
        AdInter.getInstance().BackshowInter(_9app10_StepsActivity.this, new AdInter.MyCallback() {
            @Override
            public void callbackCall() {
                Intent intent = new Intent(_9app10_StepsActivity.this, _9app10_ListActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP finishes every activity above an existing
                // _9app10_ListActivity in the task. FLAG_ACTIVITY_SINGLE_TOP then hands the intent
                // to that instance instead of creating a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

    }
}
