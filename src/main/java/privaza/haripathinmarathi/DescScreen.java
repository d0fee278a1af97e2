package privaza.haripathinmarathi;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.ads.PrefUtils;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import view.VerticalMarqueeTextView;

/**
 *
 * Description screen.
 *
 */
public class DescScreen extends BaseActivity {
    ImageView favButton;
    TextView titleView;
    VerticalMarqueeTextView descriptionView;
    ImageView prevButton;
    ImageView nextButton;
    ImageView scrollButton;
    Thread scrollThread;
    ImageView shareButton;
    ImageView zoomInButton;
    ImageView zoomOutButton;
    ImageView titleImage;

    // Ads
    private AdView bannerView;
    LinearLayout adContainer;
    AdManager adManager;

    DatabaseHelper database;

    /**
     * Index into itemIds, not a database id. Bookmarks store this index.
     */
    int position;
    int itemCount;
    /**
     * Database id of the item at position, passed to loadItemText.
     */
    int currentId;

    ContentItem currentItem;
    /**
     * Integer ids of the current category, in query order. That order defines prev and next.
     */
    ArrayList itemIds;

    /**
     * Binds variable with xml elements.
     */
    void bindViews() {
        titleView = (TextView) findViewById(R.id.txt_title);
        titleImage = (ImageView) findViewById(R.id.img_title);
        descriptionView = (VerticalMarqueeTextView) findViewById(R.id.desc_txt_2);
        scrollButton = (ImageView) findViewById(R.id.scroll);
        prevButton = (ImageView) findViewById(R.id.prev);
        nextButton = (ImageView) findViewById(R.id.next);
        zoomInButton = (ImageView) findViewById(R.id.zoomin);
        zoomOutButton = (ImageView) findViewById(R.id.zoomout);
        shareButton = (ImageView) findViewById(R.id.img_share);
        favButton = (ImageView) findViewById(R.id.fav);

        bannerView = (AdView) findViewById(R.id.adsbar);
        adContainer = (LinearLayout) findViewById(R.id.ll_divider_bottom);
    }

    /**
     * Sets onlick listener on views.
     */
    void setClickListeners() {
        prevButton.setOnClickListener(createClickListener());
        nextButton.setOnClickListener(createClickListener());
        zoomInButton.setOnClickListener(createClickListener());
        zoomOutButton.setOnClickListener(createClickListener());
        shareButton.setOnClickListener(createClickListener());
        favButton.setOnClickListener(createClickListener());
        scrollButton.setOnClickListener(createClickListener());
    }

    /**
     * Load content for selected item in database and stores in variable.
     * Starts the auto-scroll thread.
     */
    void loadContent() {
        // position must be in [0, itemIds.size()) or the lookup throws.
        loadCurrentId();
        currentItem = database.loadItemText(currentId, AppConfig.dataTable);
        descriptionView.setText(currentItem.getText());
        descriptionView.setMovementMethod(new ScrollingMovementMethod());
        descriptionView.pause();
        descriptionView.reset();

        // Each load ends the previous polling thread and starts a new one for the freshly set text.
        if (scrollThread != null)
            scrollThread.interrupt();
        scrollThread = new AutoScrollThread(this);

        scrollThread.start();

        // Matches only when both the stored index and category agree. The "bookmark" default of -1
        // never equals a valid position, so no bookmark means the icon is off.
        if (PrefUtils.getInt(getActivityContext(), "bookmark", -1) == position
                &&
                PrefUtils.getInt(getActivityContext(), "bookmark_cat", 0) == AppConfig.categoryId) {
            setFavIconOn();
        } else
            setFavIconOff();

        // autoScroll carries across items, so moving with prev, next or the scroll thread keeps
        // the scroll state.
        if (AppConfig.autoScroll) {
            setScrollIconPause();
            descriptionView.resume();

        } else {
            setScrollIconPlay();
            descriptionView.pause();
        }
    }


    /**
     * Creates the click listener for the screen controls.
     */
    View.OnClickListener createClickListener() {
        return new DescClickListener(this);
    }

    /**
     * Loads the id of the item at the current position.
     */
    void loadCurrentId() {
        // Unboxes the Integer stored by DatabaseHelper.loadItemIds.
        currentId = (Integer) itemIds.get(position);
    }

    /**
     * Loads the item ids of the current category from database.
     */
    void loadItemIds() {
        itemIds = database.loadItemIds(AppConfig.dataTable, AppConfig.categoryId);
    }

    /**
     * function to apply text setting.
     */
    void applyTextSize() {
        descriptionView.setTextSize(AppConfig.textSize);
    }

    /**
     * function to change scroll icon.
     */
    void setScrollIconPlay() {
        scrollButton.setImageDrawable(getResources().getDrawable(R.drawable.scroll1));
    }

    /**
     * function to change scroll icon.
     */
    void setScrollIconPause() {
        scrollButton.setImageDrawable(getResources().getDrawable(R.drawable.scroll0));
    }

    /**
     * function to change favICon.
     */
    void setFavIconOff() {
        favButton.setImageDrawable(getResources().getDrawable(R.drawable.fav1));
    }


    /**
     * function to change icon.
     */
    void setFavIconOn() {
        favButton.setImageDrawable(getResources().getDrawable(R.drawable.fav0));
    }

    /**
     * function to change icon.
     */
    void setPrevIcon() {
        prevButton.setImageDrawable(getResources().getDrawable(R.drawable.prev));
    }

    /**
     * function to change icon.
     */
    void setPrevDisabledIcon() {
        prevButton.setImageDrawable(getResources().getDrawable(R.drawable.prev0));
    }

    /**
     * function to change icon.
     */
    void setNextIcon() {
        nextButton.setImageDrawable(getResources().getDrawable(R.drawable.next));
    }

    /**
     * function to change icon.
     */
    void setNextDisabledIcon() {
        nextButton.setImageDrawable(getResources().getDrawable(R.drawable.next0));
    }

    /**
     * function to change icon.
     */
    void setZoomInIcon() {
        zoomInButton.setImageDrawable(getResources().getDrawable(R.drawable.zoomin));
    }

    /**
     * function to change icon.
     */
    void setZoomInDisabledIcon() {
        zoomInButton.setImageDrawable(getResources().getDrawable(R.drawable.zoomin0));
    }

    /**
     * function to change icon.
     */
    void setZoomOutIcon() {
        zoomOutButton.setImageDrawable(getResources().getDrawable(R.drawable.zoomout));
    }

    /**
     * function to change icon.
     */
    void setZoomOutDisabledIcon() {
        zoomOutButton.setImageDrawable(getResources().getDrawable(R.drawable.zoomout0));
    }

    /**
     *  On back button press.
     */
    @Override
    public void onBackPressed() {
        //stop scroll
        descriptionView.stop();
        // Interrupting breaks the thread's one-second sleep. The resulting exception is caught in
        // run and the thread ends.
        scrollThread.interrupt();
        // Reset so the next DescScreen opens with scrolling off.
        AppConfig.autoScroll = false;

        Intent intent = new Intent(getActivityContext(), IndexScreen.class);
        // Opens IndexScreen directly when no interstitial is ready and finishes this screen.
        adManager.showInterstitial(intent);
    }

    /**
     * On create call back.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.desc_screen);

        database = new DatabaseHelper(getActivityContext());

        database.createDatabaseIfMissing();
        database.openDatabase();

        itemIds = new ArrayList();
        currentItem = new ContentItem();

        bindViews();

        setClickListeners();

        applyTextSize();

        titleView.setText(AppConfig.title);
        // imageName must name a drawable. getIdentifier returns 0 for an unknown name, and
        // getDrawable(0) throws.
        titleImage.setImageDrawable(getResources().getDrawable(getResources().getIdentifier(AppConfig.imageName, "drawable", getPackageName())));

        // Set before loadItemIds and loadContent, because loadCurrentId indexes itemIds with it.
        position = AppConfig.bookmarkPosition;

        loadItemIds();
        loadContent();

        itemCount = itemIds.size();

        // Load text size from prefs
        AppConfig.textSize = PrefUtils.getInt(getActivityContext(), "textsize", 23);
        // Replaces the size applied earlier with the saved one, or 23 if none was stored.
        applyTextSize();

        // initialize ads
        adManager = new AdManager(getActivityContext(), bannerView, adContainer);
        // The banner is loaded before the interstitial. Both calls rebuild adManager.adRequest
        // with the same request.
        adManager.loadBanner();
        adManager.loadInterstitial();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends scrolling as back does, also when the screen is recreated, then closes the database.
        descriptionView.stop();
        scrollThread.interrupt();
        database.database.close();
        adManager.destroyBanner();
        // Gated on being online, unlike the release in onDetachedFromWindow.
        adManager.clearInterstitialCallback();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        adManager.releaseInterstitialCallback();
    }

    // To pause activity.
    @Override
    protected void onPause() {
        super.onPause();
        adManager.pauseBanner();
        // Pausing the banner and loading the next interstitial both happen only while online.
        adManager.preloadInterstitial();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adManager.resumeBanner();
        adManager.reloadInterstitial();
    }
}
