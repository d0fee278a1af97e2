/*
 * Opens DescScreen for the tapped category, passing its id, title and image through AppConfig.
 */
package privaza.haripathinmarathi;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.ads.AppConfig;

class IndexItemClickListener implements AdapterView.OnItemClickListener {
    final IndexScreen screen;

    IndexItemClickListener(IndexScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int index, long id) {
        Intent intent = new Intent(screen.getActivityContext(), DescScreen.class);

        AppConfig.categoryId = ((ContentItem) screen.items.get(index)).getId();
        AppConfig.title = ((ContentItem) screen.items.get(index)).getTitle();
        AppConfig.imageName = ((ContentItem) screen.items.get(index)).getImage();
        // Position 0 makes DescScreen start at the category's first item rather than at a leftover
        // bookmark position; finish removes the index from the back stack.
        AppConfig.bookmarkPosition = 0;
        screen.startActivity(intent);
        screen.finish();
    }
}
