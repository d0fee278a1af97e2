/*
 * Robolectric tests for the category list: the rows the adapter builds, tapping a row to open that
 * category's reading screen, and back to home. Two categories are listed, and row 1 is the second
 * one, "Abhang".
 */
package privaza.haripathinmarathi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexScreenTest extends ScreenTestCase {

    IndexScreen startIndex() {
        return Robolectric.buildActivity(IndexScreen.class).setup().get();
    }

    @Test
    public void listsTheShippedCategoriesWithTheirImages() {
        IndexScreen index = startIndex();
        assertEquals(2, index.indexList.getAdapter().getCount());

        // With a null convertView, the adapter inflates a new row.
        View row = index.indexList.getAdapter().getView(1, null, index.indexList);
        assertEquals("Abhang", ((TextView) row.findViewById(R.id.row_title)).getText().toString());
        assertEquals(R.drawable.cat_two, iconOf((ImageView) row.findViewById(R.id.row_image)));
    }

    @Test
    public void tappingACategoryOpensItsFirstItem() {
        // A position left over in the shared field; opening a category must still start at item 0.
        AppConfig.bookmarkPosition = 2;
        IndexScreen index = startIndex();
        // Passes position 1 and id 1 to the list's click listener, and the assertions below show
        // that category 2 is chosen.
        index.indexList.performItemClick(null, 1, 1);
        assertTrue(index.isFinishing());

        DescScreen desc = startDesc(nextStarted(index));
        assertEquals(2, AppConfig.categoryId);
        assertEquals(0, desc.position);
        assertEquals("Abhang", desc.titleView.getText().toString());
        assertEquals(R.drawable.cat_two, iconOf(desc.titleImage));
        assertTrue(desc.descriptionView.getText().toString().startsWith("Abhang 1"));
    }

    @Test
    public void backOpensHome() {
        IndexScreen index = startIndex();
        index.onBackPressed();
        // Back from the index starts home and finishes the index.
        assertEquals(HomeScreen.class.getName(), nextStarted(index).getComponent().getClassName());
        assertTrue(index.isFinishing());
    }
}
