/*
 * Sets a RecyclerView's layout manager and its nested-scrolling flag in one call. The layout
 * manager is either a vertical list, not reversed, or a grid with spanCount columns.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public final class RecyclerUtils {
    private RecyclerUtils() {
    }

    /** Vertical list; nestedScrolling tells whether the list takes part in nested scrolling. */
    public static void initRecyclerView(Context context, RecyclerView recyclerView, boolean nestedScrolling) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // false suits a list inside a NestedScrollView, so that the outer view does the scrolling.
        recyclerView.setNestedScrollingEnabled(nestedScrolling);
    }

    public static void initGrid(Context context, RecyclerView recyclerView, int spanCount, boolean nestedScrolling) {
        // spanCount must be at least 1, or GridLayoutManager throws.
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        recyclerView.setNestedScrollingEnabled(nestedScrolling);
    }
}
