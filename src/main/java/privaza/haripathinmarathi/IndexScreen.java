/*
 * Lists the categories read from the database in a ListView, with a banner ad below it. Tapping a
 * row opens DescScreen through IndexItemClickListener, and back starts a new HomeScreen. The
 * database handle opened in onCreate is closed in onDestroy, and banner pause, resume and destroy
 * are passed to AdManager, which skips them when offline.
 */
package privaza.haripathinmarathi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import adapter.IndexAdapter;
import app.ads.AdManager;
import app.ads.AppConfig;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 *
 * Index of list.
 *
 */
public class IndexScreen extends BaseActivity {
    TextView titleView;
    ListView indexList;
    LinearLayout adContainer;
    ArrayList items;

    DatabaseHelper database;

    // Ads
    private AdView bannerView;
    AdManager adManager;

    /**
     * Bind Variables to xml elements.
     */
    void bindViews() {
        titleView = (TextView) findViewById(R.id.txt_title);
        indexList = (ListView) findViewById(R.id.index_list);

        bannerView = (AdView) findViewById(R.id.adsbar);
        adContainer = (LinearLayout) findViewById(R.id.ll_divider_bottom);
    }

    /**
     * On back press, opens home screen.
     */
    @Override
    public void onBackPressed() {
        // Home is started explicitly because the home screen finished itself when it opened this
        // one.
        Intent intent = new Intent(getActivityContext(), HomeScreen.class);
        startActivity(intent);
        finish();
    }

    /**
     * On activity call back and start.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index_screen);

        database = new DatabaseHelper(getActivityContext());
        // Copy or open failures are printed, and startup goes on to loadItems.
        try {
            database.createDatabaseIfMissing();
            database.openDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }

        items = new ArrayList();

        bindViews();
        // Replaces the empty list set above. The same list goes to the adapter and is read by
        // index in IndexItemClickListener, so tapped row positions match list entries.
        items = database.loadItems(AppConfig.categoryTable);
        titleView.setText(getResources().getString(R.string.title_home));

        indexList.setAdapter(new IndexAdapter(getActivityContext(), items));

        indexList.setOnItemClickListener(new IndexItemClickListener(this));

        // initialize ads
        adManager = new AdManager(getActivityContext(), bannerView, adContainer);
        adManager.loadBanner();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        database.database.close();
        adManager.destroyBanner();

    }

    @Override
    protected void onPause() {
        super.onPause();
        adManager.pauseBanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adManager.resumeBanner();
    }
}
