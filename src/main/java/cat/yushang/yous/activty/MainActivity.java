/*
 * Hosts two tab fragments in one container and switches between them by hiding and showing rather
 * than replacing, so each keeps its view and state. onCreate adds both fragments, wires each label
 * to its index and calls show(0). Each hide or show reaches BaseFragment as onPageHidden or
 * onPageShown.
 */
package cat.yushang.yous.activty;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import cat.yushang.yous.R;
import cat.yushang.yous.fragment.GuideListFragment;
import cat.yushang.yous.fragment.StaticWallpaperFragment;

/** Holds the wallpaper and guides tabs; the bar below switches them without reloading either. */
public class MainActivity extends FragmentActivity {
    /**
     * This order is the tab index used by labels and show; the tests take getFragments() 0 and 1
     * as wallpaper and guides.
     */
    private final Fragment[] tabs = {new StaticWallpaperFragment(), new GuideListFragment()};
    private TextView[] labels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        labels = new TextView[]{findViewById(R.id.tabWallpaper), findViewById(R.id.tabGuide)};
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, tabs[0])
                .add(R.id.container, tabs[1])
                .commit();
        for (int k = 0; k < tabs.length; k++) {
            // A per-iteration copy, because the lambda cannot capture the changing k.
            int tab = k;
            labels[k].setOnClickListener(view -> show(tab));
        }
        show(0);
    }

    private void show(int tab) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int k = 0; k < tabs.length; k++) {
            if (k == tab) {
                transaction.show(tabs[k]);
            } else {
                transaction.hide(tabs[k]);
            }
            labels[k].setTextColor(k == tab ? 0xFF1E88E5 : 0xFF757575);
        }
        transaction.commit();
    }
}
