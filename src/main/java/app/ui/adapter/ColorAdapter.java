/*
 * Feeds a grid of theme colour swatches. The count comes from the colours array, and each cell is
 * a plain view filled with that colour. A tap reports the cell's index, not its colour value, to
 * the callback.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

/** The theme colours, one swatch each. */
public class ColorAdapter extends BaseAdapter {

    public interface ThemeColorCallback {
        void onColorSelected(int selectedIndex);
    }

    public final Context context;
    public final int[] colors;
    public final ThemeColorCallback callback;

    public ColorAdapter(Context context, int[] colors, ThemeColorCallback callback) {
        this.context = context;
        this.colors = colors;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return colors.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the colour boxed as an Integer.
        return colors[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View swatch = new View(context);
        // A new swatch view is made on each call; its height is 160 pixels and its width fills the
        // column.
        swatch.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160));
        swatch.setBackgroundColor(colors[position]);
        swatch.setOnClickListener(v -> callback.onColorSelected(position));
        return swatch;
    }
}
