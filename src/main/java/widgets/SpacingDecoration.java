/*
 * Gives every grid item the same inset on all four sides, half of spacing each, so two
 * neighbouring items end up spacing apart.
 */
package widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal space around every item of a grid.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Integer division: a spacing of 7 gives 3 a side, so neighbours sit 6 apart.
        int half = spacing / 2;
        outRect.set(half, half, half, half);
    }
}
