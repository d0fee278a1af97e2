/*
 * Binds a raw list of ContentItem objects to list rows. Each row inflates index_row once and is
 * then reused through convertView. It gets its title text and an image found by name among the
 * app's drawables. The row ids given to the list come from each item's getId, so an item click
 * receives the item's own id as well as its position.
 */
package adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import privaza.haripathinmarathi.ContentItem;
import privaza.haripathinmarathi.R;

/**
 * One row per category: its title and the drawable its image names.
 */
public class IndexAdapter extends BaseAdapter {
    Activity activity;
    /**
     * The list is raw, and every element is cast to ContentItem, so any other element type throws
     * ClassCastException in getItemId or getView.
     */
    ArrayList items;

    public IndexAdapter(Activity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        return items.get(index);
    }

    @Override
    public long getItemId(int index) {
        return ((ContentItem) items.get(index)).getId();
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with attachToRoot false, so the parent's layout params apply but the list
            // view itself adds the row.
            convertView = activity.getLayoutInflater().inflate(R.layout.index_row, parent, false);
        }
        ContentItem item = (ContentItem) items.get(index);
        ((TextView) convertView.findViewById(R.id.row_title)).setText(item.getTitle());
        ((ImageView) convertView.findViewById(R.id.row_image)).setImageResource(
                activity.getResources().getIdentifier(item.getImage(), "drawable", activity.getPackageName()));
        return convertView;
    }
}
