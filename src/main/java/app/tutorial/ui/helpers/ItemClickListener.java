/*
 * Turns raw touches on a RecyclerView into item taps and long presses. Touches reach the
 * GestureDetector only through onInterceptTouchEvent, and only while they fall on a child; a tap
 * is reported there as onItemClick, while a long press is reported from the detector's own
 * callback. Interception always returns false, so the RecyclerView keeps scrolling and its
 * children still get every touch.
 */
package app.tutorial.ui.helpers;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hears taps and long presses on a RecyclerView's items and hands them on with the item's adapter position.
 */
public class ItemClickListener implements RecyclerView.OnItemTouchListener {
    private final ItemClickCallback callback;
    private final GestureDetector gestureDetector;

    public ItemClickListener(Context context, final RecyclerView recyclerView, final ItemClickCallback callback) {
        this.callback = callback;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes gestureDetector.onTouchEvent return true for a tap's up
                // event, and that is what triggers onItemClick.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // A press on a gap between items finds no child, and nothing is reported.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    callback.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // The child is looked up first, so touches outside every item never reach the detector.
        if (child != null && gestureDetector.onTouchEvent(e)) {
            callback.onItemClick(child, recyclerView.getChildAdapterPosition(child));
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface ItemClickCallback {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
