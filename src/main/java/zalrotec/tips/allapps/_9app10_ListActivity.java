/*
 * Presents ten guide entries, each bound to a handler that stores its zero-based index in the
 * static pos, asks AdInter for an interstitial and opens _9app10_StepsActivity from the callback.
 * pos is the only state shared with later screens: the description screen reads it to pick its
 * text. Each handler therefore sets pos before calling AdInter, so the index is in place whenever
 * the callback runs. The screen also offers rating and sharing through store intents and shows a
 * native and a banner ad on creation. On back it returns to _9app10_SelectActivity after AdInter's
 * back callback.
 */
package zalrotec.tips.allapps;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.a9appguide10.R;

import zalrotec.tips.allapps.Ads.AdInter;
import zalrotec.tips.allapps.Ads.AdNative;

public class _9app10_ListActivity extends AppCompatActivity {
    /**
     * Process-wide index of the chosen guide, from 0 to 9. Because it is static it survives
     * between screens, but it starts again at 0 if the process is restarted.
     */
    public static int pos = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._9app10_activity_list);

        // show Native Ad
        final FrameLayout Admob_Native_Frame = findViewById(R.id.Admob_Native_Frame);
        AdNative.getInstance().showNativeBigFixOne(_9app10_ListActivity.this, Admob_Native_Frame);

        // show Banner Ad
        FrameLayout Admob_Banner_Frame = findViewById(R.id.Admob_Banner_Frame);
        AdNative.getInstance().showNative100(_9app10_ListActivity.this, Admob_Banner_Frame);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    /**
     * Takes the tapped view, as layout click handlers do. It tries the store app's market scheme
     * first; if no activity handles that, ActivityNotFoundException switches to the same store
     * page over the web, keyed by this app's package name.
     */
    public void Rate(View view) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + getPackageName())));
        }
    }
    public void Share(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + "http://play.google.com/store/apps/details?id=" + getPackageName() );
        // createChooser makes the system show a picker every time instead of sending straight to a
        // default sharing app.
        startActivity(Intent.createChooser(share, "share Using"));
    }

    /**
     * Index 0 is written before the ad request, so it is ready however long AdInter takes before
     * the callback opens the steps screen. The nine handlers below repeat this with indexes 1 to
     * 9.
     */
    public void one(View view) {
        pos = 0;
        AdInter.getInstance().showInter(_9app10_ListActivity.this, new AdInter.MyCallback() {
            @Override
            public void callbackCall() {
                // A plain start with no flags, so the steps screen is pushed on top of this list
                // and back can return here.
                Intent intent = new Intent(_9app10_ListActivity.this, _9app10_StepsActivity.class);
                startActivity(intent);
            }
        });
    }

    public void two(View view) {
        pos = 1;
        AdInter.getInstance().showInter(_9app10_ListActivity.this, new AdInter.MyCallback() {
            @Override
            public void callbackCall() {
                Intent intent = new Intent(_9app10_ListActivity.this, _9app10_StepsActivity.class);
                startActivity(intent);
            }
        });
    }
    public void three(View view) {
        pos = 2;
        AdInter.getInstance().showInter(_9app10_ListActivity.this, new AdInter.MyCallback() {
            @Override
            public void callbackCall() {
                Intent intent = new Intent(_9app10_ListActivity.this, _9app10_StepsActivity.class);
                startActivity(intent);
            }
        });
    }
    public void four(View view) {
        pos = 3;
        AdInter.getInstance().showInter(_9app10_ListActivity.this, new AdInter.MyCallback() {
            @Override
            public void callbackCall() {
                Intent intent = new Intent(_9app10_ListActivity.this, _9app10_StepsActivity.class);
                startActivity(intent);
            }
        });
    }
    public void five(View view) {
        pos = 4;
        AdInter.getInstance().showInter(_9app10_ListActivity.this, new AdInter.MyCallback() {
            @Override
            public void callbackCall() {
                Intent intent = new Intent(_9app10_ListActivity.this, _9app10_StepsActivity.class);
                startActivity(intent);
            }
        });
    }
    public void six(View view) {
        pos = 5;
        AdInter.getInstance().showInter(_9app10_ListActivity.this, new AdInter.MyCallback() {
            @Override
            public void callbackCall() {
                Intent intent = new Intent(_9app10_ListActivity.this, _9app10_StepsActivity.class);
                startActivity(intent);
            }
        });
    }
    public void seven(View view) {
        pos = 6;
        AdInter.getInstance().showInter(_9app10_ListActivity.this, new AdInter.MyCallback() {
            @Override
            public void callbackCall() {
                Intent intent = new Intent(_9app10_ListActivity.this, _9app10_StepsActivity.class);
                startActivity(intent);
            }
        });
    }
    public void eight(View view) {
        pos = 7;
        AdInter.getInstance().showInter(_9app10_ListActivity.this, new AdInter.MyCallback() {
            @Override
            public void callbackCall() {
                Intent intent = new Intent(_9app10_ListActivity.this, _9app10_StepsActivity.class);
                // Unlike the other handlers, this one also adds the string extra "pos" with the
                // value "7"; the static pos already holds the same index, 7.
                intent.putExtra("pos","7");
                startActivity(intent);
            }
        });
    }
    public void nine(View view) {
        pos = 8;
        AdInter.getInstance().showInter(_9app10_ListActivity.this, new AdInter.MyCallback() {
            @Override
            public void callbackCall() {
                Intent intent = new Intent(_9app10_ListActivity.this, _9app10_StepsActivity.class);
                startActivity(intent);
            }
        });
    }
    public void ten(View view) {
        pos = 9;
        AdInter.getInstance().showInter(_9app10_ListActivity.this, new AdInter.MyCallback() {
            @Override
            public void callbackCall() {
                Intent intent = new Intent(_9app10_ListActivity.this, _9app10_StepsActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AdInter.getInstance().BackshowInter(_9app10_ListActivity.this, new AdInter.MyCallback() {
            @Override
            public void callbackCall() {
                Intent intent = new Intent(_9app10_ListActivity.this, _9app10_SelectActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

    }
}
