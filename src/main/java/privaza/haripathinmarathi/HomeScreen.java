/*
 * Home activity. It gives each of its four image buttons a click listener and, at startup, stores
 * a decoded resource string in ContentDecoder.key. The database is not opened here; the bookmark
 * button's handler calls setupDatabase and then reads the database field.
 */
package privaza.haripathinmarathi;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import ads.ContentDecoder;

/**
 *
 * Home screen containning controls.
 *
 */
public class HomeScreen extends BaseActivity {
    ImageView haripathButton;
    ImageView rateButton;
    ImageView bookButton;
    ImageView moreAppsButton;

    Animation fadeAnimation;
    DatabaseHelper database;

    /**
     * Binds variable with xml elements.
     */
    void bindViews() {
        haripathButton = (ImageView) findViewById(R.id.home_haripath);
        rateButton = (ImageView) findViewById(R.id.home_rate);
        bookButton = (ImageView) findViewById(R.id.home_book);
        moreAppsButton = (ImageView) findViewById(R.id.home_moreapp);
    }

    /**
     * Creates the click listener for the home controls.
     */
    View.OnClickListener createClickListener() {
        return new HomeClickListener(this);
    }

    /**
     * Function to init and open database
     */
    void setupDatabase() {
        database = new DatabaseHelper(getActivityContext());
        database.createDatabaseIfMissing();
        database.openDatabase();
    }

    /**
     * Sets up views, listeners and the content key.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.home_screen);

        // Fades from fully opaque to transparent; HomeClickListener starts it on each tapped view.
        fadeAnimation = new AlphaAnimation(1.0f, 0.0f);

        bindViews();

        // Each button gets its own HomeClickListener instance, and all of them dispatch on view
        // id, so they behave alike.
        haripathButton.setOnClickListener(createClickListener());
        rateButton.setOnClickListener(createClickListener());
        bookButton.setOnClickListener(createClickListener());
        moreAppsButton.setOnClickListener(createClickListener());

        // Runs the three-pass decodeBase64 on the resource string and stores the result on
        // ContentDecoder during onCreate.
        ContentDecoder.key = DatabaseHelper.decodeBase64(getResources().getString(R.string.data));
    }
}
