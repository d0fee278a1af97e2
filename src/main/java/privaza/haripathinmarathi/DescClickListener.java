/*
 * Handles taps on the description screen's controls; each case changes DescScreen's fields or
 * AppConfig and then swaps the matching button icon. Prev and next move position within itemIds
 * and call loadContent, which reloads the text and restarts the auto-scroll thread. Bookmark, text
 * size and auto-scroll choices are kept in preferences or AppConfig, so later loads and screens
 * pick them up.
 */
package privaza.haripathinmarathi;

import android.view.View;

import app.ads.AppConfig;
import app.ads.AppUtils;
import app.ads.PrefUtils;

class DescClickListener implements View.OnClickListener {
    final DescScreen screen;

    DescClickListener(DescScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_share:
                AppUtils.share(screen.getActivityContext(), "https://play.google.com/store/apps/details?id=privaza.haripathinmarathi");
                break;
            case R.id.prev:
                // At position 0 there is no earlier item, so only the disabled icon and a toast
                // are shown. Moving back re-enables next, because an earlier item always has a
                // later one.
                if (screen.position > 0) {
                    screen.position--;
                    screen.loadContent();
                    screen.setNextIcon();
                } else {

                    screen.setPrevDisabledIcon();
                    AppUtils.showToast(screen.getActivityContext(), screen.getResources().getString(R.string.first));
                }
                break;
            case R.id.fav:
                // An item counts as bookmarked only when both the stored position and the stored
                // category match. The same position in another category therefore saves a new
                // bookmark instead of removing one.
                if (PrefUtils.getInt(screen.getActivityContext(), "bookmark", -1) == screen.position
                        &&
                        PrefUtils.getInt(screen.getActivityContext(), "bookmark_cat", 0) == AppConfig.categoryId) {
                    // Removal writes -1 to both keys; HomeClickListener treats a bookmark of -1 as
                    // no bookmark.
                    PrefUtils.putInt(screen.getActivityContext(), "bookmark", -1);
                    PrefUtils.putInt(screen.getActivityContext(), "bookmark_cat", -1);
                    screen.setFavIconOff();
                    AppUtils.showToast(screen.getActivityContext(), screen.getResources().getString(R.string.bookmark_remove));
                } else {
                    // Only one bookmark exists, so saving here overwrites a bookmark in any other
                    // category.
                    PrefUtils.putInt(screen.getActivityContext(), "bookmark", screen.position);
                    PrefUtils.putInt(screen.getActivityContext(), "bookmark_cat", AppConfig.categoryId);
                    screen.setFavIconOn();
                    AppUtils.showToast(screen.getActivityContext(), screen.getResources().getString(R.string.bookmark_done));
                }
                break;
            case R.id.scroll:

                // autoScroll is set as well, so that loadContent resumes or pauses the next item
                // to match.
                if (screen.descriptionView.isHalted()) {
                    screen.descriptionView.resume();
                    AppUtils.showToast(screen.getActivityContext(), "Auto scroll on");
                    AppConfig.autoScroll = true;
                    screen.setScrollIconPause();
                } else {
                    screen.descriptionView.pause();
                    AppUtils.showToast(screen.getActivityContext(), "Auto scroll off");
                    AppConfig.autoScroll = false;
                    screen.setScrollIconPlay();
                }
                break;
            case R.id.zoomin:
                // Steps up by 2 while below 31. From the default 23 the sizes go 25, 27, 29, 31;
                // after that the check fails and only the disabled icon is set.
                if (AppConfig.textSize < 31) {
                    AppConfig.textSize = AppConfig.textSize + 2;
                    screen.applyTextSize();
                    PrefUtils.putInt(screen.getActivityContext(), "textsize", AppConfig.textSize);
                    screen.setZoomOutIcon();
                } else
                    screen.setZoomInDisabledIcon();
                break;
            case R.id.zoomout:
                // Steps down by 2 while above 19, so 21 becomes 19 and the next tap only disables
                // the icon.
                if (AppConfig.textSize > 19) {
                    AppConfig.textSize = AppConfig.textSize - 2;
                    screen.applyTextSize();
                    PrefUtils.putInt(screen.getActivityContext(), "textsize", AppConfig.textSize);
                    screen.setZoomInIcon();
                } else
                    screen.setZoomOutDisabledIcon();
                break;
            case R.id.next:
                // position + 1 < size keeps position a valid index into itemIds. For example, with
                // 5 ids, position 4 stays where it is and the last-item toast is shown.
                if (screen.position + 1 < screen.itemIds.size()) {
                    screen.position++;
                    screen.loadContent();
                    screen.setPrevIcon();
                } else {
                    screen.setNextDisabledIcon();
                    AppUtils.showToast(screen.getActivityContext(), screen.getResources().getString(R.string.last));
                }
                break;
            default:
                break;
        }
    }
}
