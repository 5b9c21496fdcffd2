/*
 * Mirrors a PicturesAdapter row's checkbox into the adapter's shared checked list, keyed by the
 * position stored in the checkbox's tag.
 */
package unnamed;

import android.widget.CompoundButton;

import com.brivivio.starfont.adapter.PicturesAdapter;

/**
 * Keeps the adapter's checked list in step with a row's checkbox; the checkbox tag holds the row
 * position.
 */
public class PictureCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final PicturesAdapter adapter;

    public PictureCheckedChangeListener(PicturesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Object position = buttonView.getTag();
        if (isChecked) {
            // The contains check keeps a position from being listed twice when the box is checked
            // again.
            if (!PicturesAdapter.getCheckedItems(adapter).contains(position)) {
                PicturesAdapter.getCheckedItems(adapter).add(position);
            }
        } else {
            // Because the tag is typed Object, this calls remove(Object) and drops that value, not
            // the element at that index.
            PicturesAdapter.getCheckedItems(adapter).remove(position);
        }
    }
}
