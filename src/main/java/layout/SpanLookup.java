package layout;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Tells a GridLayoutManager how many columns each position takes.
 */
public abstract class SpanLookup extends GridLayoutManager.SpanSizeLookup {
}
