/*
 * Horizontal news ticker row: it binds a list of news items into an inner RecyclerView and keeps
 * that list scrolling on its own. A Runnable reposted on the root view every 30 ms nudges the list
 * 7 pixels right and jumps back to the start when it cannot scroll further. The nudges pause while
 * the user drags. Taps are detected in an item touch listener through a GestureDetector and
 * reported as onNewsClick on this row's listener, as are clicks from the inner adapter.
 */
package cubes.informer.rs.screens.news_home.view.rv_items.chyron;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cubes.informer.rs.databinding.RvChyronSectionItemBinding;
import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.rv.base_items.BaseRvItemView;
import cubes.informer.rs.screens.common.rv.base_items.RvItemView;

import java.util.List;

public class ChyronSectionItemView extends BaseRvItemView<RvChyronSectionItemBinding, RvListener> implements RvItemView<RvChyronSectionItemBinding, RvListener> {

    private final RvAdapterChyron mAdapter;
    private final Runnable mRunnable;
    private boolean mDragging;
    private List<NewsListItem> mData;

    public ChyronSectionItemView(RvChyronSectionItemBinding binding) {
        super(binding);

        // Inner adapter clicks are forwarded to the outer listener, which is looked up at click
        // time.
        mAdapter = new RvAdapterChyron(new RvListener() {
            @Override
            public void onNewsClick(NewsListItem data) {
                getListener().onNewsClick(data);
            }
        });

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(mAdapter);

        // Auto-scrolls the ticker and wraps back to the start at the end
        mRunnable = new Runnable() {
            @Override
            public void run() {
                // While the user drags, this tick skips scrolling but still reposts itself, so
                // auto-scroll resumes once the drag ends.
                if (!mDragging) {
                    RecyclerView recyclerView = getViewBinding().recyclerView;
                    if (recyclerView.canScrollHorizontally(1)) {
                        // canScrollHorizontally(1) checks for more content to the right; each step
                        // scrolls 7 px over 30 ms, matching the 30 ms repost interval.
                        recyclerView.smoothScrollBy(7, 0, null, 30);
                    } else {
                        // At the end the list jumps to position 0 without animation, so the ticker
                        // restarts from its first item.
                        recyclerView.scrollToPosition(0);
                    }
                }

                getViewBinding().getRoot().postDelayed(this, 30);
            }
        };

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only the dragging state pauses auto-scroll; idle and settling both clear the
                // flag.
                mDragging = newState == RecyclerView.SCROLL_STATE_DRAGGING;
            }
        });

        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            private final GestureDetector mGestureDetector;

            {
                GestureDetector.SimpleOnGestureListener listener = new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        // Returning true for single tap up makes the detector report a completed
                        // tap as handled; the other callbacks keep the defaults, which return
                        // false.
                        return true;
                    }
                };

                mGestureDetector = new GestureDetector(recyclerView.getContext(), listener);
            }

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
                // The child under the touch point is resolved on each intercepted event; its
                // layout position indexes mData, which bind hands to the inner adapter in the same
                // order.
                View childView = recyclerView.findChildViewUnder(
                        motionEvent.getX(),
                        motionEvent.getY()
                );

                if (childView != null && mGestureDetector.onTouchEvent(motionEvent)) {
                    if (getListener() != null)
                    getListener().onNewsClick(mData.get(
                            recyclerView.getChildLayoutPosition(childView)
                    ));
                }

                // Always returns false, so the RecyclerView still receives the events and can
                // scroll; the click is raised here as a side effect.
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }


    @Override
    public void bind(List<NewsListItem> listItems) {
        mData = listItems;
        mAdapter.setData(mData);

        stopRunnable();
        // Any pending tick is removed before a new one is posted 1 s later, so rebinding a
        // recycled row does not start a second scroll loop.
        getViewBinding().getRoot().postDelayed(mRunnable, 1000);
    }

    private void stopRunnable() {
        getViewBinding().getRoot().removeCallbacks(mRunnable);
    }

}
