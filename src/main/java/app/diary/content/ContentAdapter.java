/*
 * Supplies a fixed set of emoji strings to an AdapterView: each position maps to one entry of
 * EMOJIS, and its id is the position itself. A cell is inflated from the emoji adapter binding
 * only when no recycled view is passed in.
 */
package app.diary.content;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelrevio.cam.dr.R;
import com.pelrevio.cam.dr.databinding.AdapterDiaryBookEmojiBinding;

/** The emoji panel of a diary page. */
public final class ContentAdapter extends BaseAdapter {
    /**
     * The array order is the grid order. getItem returns these strings, and the item click handler
     * appends them to the page text.
     */
    public static final String[] EMOJIS = {
            "😀", "😂", "😊", "😍", "😎", "😢", "😡", "😴", "🤔", "😱", "👍", "👏",
            "🎉", "❤", "🌞", "🌧", "🌈", "⭐", "🍰", "☕", "🐱", "🐶", "🌸", "🎵"
    };

    public final Context context;

    public ContentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return EMOJIS.length;
    }

    @Override
    public Object getItem(int position) {
        return EMOJIS[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell still shows its old emoji until setText runs, so the text is set on both
        // paths.
        View cell = convertView != null ? convertView
                : AdapterDiaryBookEmojiBinding.inflate(LayoutInflater.from(context), parent, false).getRoot();
        ((TextView) cell.findViewById(R.id.title)).setText(EMOJIS[position]);
        return cell;
    }
}
