/*
 * Handles taps on the home screen's four buttons: open the index, open a store page when online,
 * reopen the saved bookmark, or open a search for more apps. Every tap first plays the screen's
 * fade animation on the tapped view. The bookmark path opens the database through setupDatabase,
 * restores the category and position from preferences, and looks up that category's title and
 * image before starting DescScreen.
 */
package privaza.haripathinmarathi;

import android.content.Intent;
import android.view.View;

import app.ads.AppConfig;
import app.ads.AppUtils;
import app.ads.PrefUtils;

class HomeClickListener implements View.OnClickListener {
    final HomeScreen screen;

    HomeClickListener(HomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        view.startAnimation(screen.fadeAnimation);

        // Built on every tap, but only the index button uses it.
        Intent intent = new Intent(screen.getActivityContext(), IndexScreen.class);

        switch (view.getId()) {
            case R.id.home_haripath:
                // The title is set before IndexScreen starts. Finishing removes home from the back
                // stack, which is why IndexScreen's back handler starts home again.
                AppConfig.title = screen.getResources().getString(R.string.title_home);
                screen.startActivity(intent);
                screen.finish();
                break;
            case R.id.home_rate:
                if (AppUtils.isOnline(screen.getActivityContext())) {

                    AppUtils.openUrl(screen.getActivityContext(), "market://details?id=privaza.haripathinmarathi");
                } else {
                    AppUtils.showToast(screen.getActivityContext(), screen.getResources().getString(R.string.no_internet));
                }
                break;
            case R.id.home_book:
                screen.setupDatabase();
                if (PrefUtils.getInt(screen.getActivityContext(), "bookmark", -1) != -1) {
                    // DescScreen reads the category, start position, title and image from
                    // AppConfig, so all must be set before it starts.
                    AppConfig.categoryId = PrefUtils.getInt(screen.getActivityContext(), "bookmark_cat", 0);
                    AppConfig.bookmarkPosition = PrefUtils.getInt(screen.getActivityContext(), "bookmark", 0);
                    // Scans every category row. The last row whose id matches wins; if none
                    // matches, the title and image keep their previous values.
                    for (Object item : screen.database.loadItems(AppConfig.categoryTable)) {
                        if (((ContentItem) item).getId() == AppConfig.categoryId) {
                            AppConfig.title = ((ContentItem) item).getTitle();
                            AppConfig.imageName = ((ContentItem) item).getImage();
                        }
                    }
                    screen.startActivity(new Intent(screen.getActivityContext(), DescScreen.class));
                    screen.finish();
                } else
                    AppUtils.showToast(screen.getActivityContext(), screen.getResources().getString(R.string.no_bookmark));
                break;
            case R.id.home_moreapp:
                if (AppUtils.isOnline(screen.getActivityContext()))
                    AppUtils.openUrl(screen.getActivityContext(), "market://search?q=pub:Example+Publisher");
                else
                    AppUtils.showToast(screen.getActivityContext(), screen.getResources().getString(R.string.no_internet));
                break;
            default:
                break;
        }
    }
}
