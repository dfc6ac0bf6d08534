/*
 * Shows one guide text chosen by the index that the list screen left in _9app10_ListActivity.pos,
 * and fills two ad frames through AdNative. On back it hands control to AdInter, whose callback
 * returns to _9app10_StepsActivity.
 */
package zalrotec.tips.allapps;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.a9appguide10.R;

import zalrotec.tips.allapps.Ads.AdInter;
import zalrotec.tips.allapps.Ads.AdNative;

public class _9app10_DescriptionActivity extends AppCompatActivity {

    /**
     * Ten string resources in screen order, so index i is shown when pos is i; pos must stay
     * within 0 to 9, or the lookup in onCreate throws ArrayIndexOutOfBoundsException.
     */
    public int[] guides = {R.string.aa,R.string.bb, R.string.cc,R.string.dd, R.string.ee,R.string.ff,
            R.string.gg, R.string.hh,R.string.ii,R.string.jj};

    public TextView txtDesc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._9app10_activity_description);
        txtDesc = findViewById(R.id.txtDesc);
        // The shared static is read once, at creation, so if pos changes while this screen is
        // alive the text does not change with it.
        txtDesc.setText(guides[_9app10_ListActivity.pos]);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // show Native Ad
        final FrameLayout Admob_Native_Frame = findViewById(R.id.Admob_Native_Frame);
        AdNative.getInstance().showNativeBigFixOne(_9app10_DescriptionActivity.this, Admob_Native_Frame);

        // show Banner Ad
        FrameLayout Admob_Banner_Frame = findViewById(R.id.Admob_Banner_Frame);
        AdNative.getInstance().showNative100(_9app10_DescriptionActivity.this, Admob_Banner_Frame);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed runs first and finishes this screen. The callback then brings an
        // existing steps screen forward, because CLEAR_TOP with SINGLE_TOP removes the activities
        // above it instead of creating a new copy.
        AdInter.getInstance().BackshowInter(_9app10_DescriptionActivity.this, new AdInter.MyCallback() {
            @Override
            public void callbackCall() {
                Intent intent = new Intent(_9app10_DescriptionActivity.this, _9app10_StepsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

    }
}
