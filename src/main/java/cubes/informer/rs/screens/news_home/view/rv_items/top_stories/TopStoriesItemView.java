/*
 * Shows two news items side by side in one top-stories row, each with its title, category, image,
 * video icon and live badge. The second slot may be empty. When news2 is null, that slot is made
 * invisible rather than gone, so it keeps its space, and its click listener is removed. Clicks
 * read mNews1 and mNews2 at click time, so they report the pair from the latest bind.
 */
package cubes.informer.rs.screens.news_home.view.rv_items.top_stories;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import cubes.informer.rs.databinding.RvHomeTopStoriesTwoNewsBinding;
import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.common.ViewUtils;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.rv.base_items.BaseRvItemView;
import cubes.informer.rs.screens.common.rv.base_items.RvItemView;

public class TopStoriesItemView extends BaseRvItemView<RvHomeTopStoriesTwoNewsBinding, RvListener> implements RvItemView<RvHomeTopStoriesTwoNewsBinding, RvListener> {

    private NewsListItem mNews1, mNews2;

    public TopStoriesItemView(RvHomeTopStoriesTwoNewsBinding viewBinding) {
        super(viewBinding);

        viewBinding.news1.getRoot().setOnClickListener(view -> getListener().onNewsClick(mNews1));
        viewBinding.news2.getRoot().setOnClickListener(view -> getListener().onNewsClick(mNews2));
    }

    /**
     * news1 must be non-null, since its fields are read without a check; only news2 may be null.
     */
    @Override
    public void bind(NewsListItem news1, NewsListItem news2) {
        mNews1 = news1;
        mNews2 = news2;

        RvHomeTopStoriesTwoNewsBinding viewBinder = getViewBinding();

        viewBinder.news1.title.setText(mNews1.title());
        viewBinder.news1.category.setText(mNews1.category().name());

        ViewUtils.loadImage(viewBinder.news1.image, mNews1.image());

        viewBinder.news1.videoIcon.setVisibility(news1.hasVideo() ? View.VISIBLE : View.GONE);

        ((AnimatedVectorDrawable) viewBinder.news1.liveBadge.getDrawable()).start();
        viewBinder.news1.liveBadge.setVisibility(mNews1.isLive() ? View.VISIBLE : View.GONE);

        if (mNews2 != null) {
            viewBinder.news2.getRoot().setVisibility(View.VISIBLE);
            // The listener is set again here because the null branch below clears it. Without
            // this, a recycled view that last showed a single item would ignore clicks on the
            // second slot.
            viewBinder.news2.getRoot().setOnClickListener(view -> getListener().onNewsClick(mNews2));

            viewBinder.news2.title.setText(mNews2.title());
            viewBinder.news2.category.setText(mNews2.category().name());

            ViewUtils.loadImage(viewBinder.news2.image, mNews2.image());

            viewBinder.news2.videoIcon.setVisibility(news2.hasVideo() ? View.VISIBLE : View.GONE);

            ((AnimatedVectorDrawable) viewBinder.news2.liveBadge.getDrawable()).start();
            viewBinder.news2.liveBadge.setVisibility(mNews2.isLive() ? View.VISIBLE : View.GONE);
        } else {
            viewBinder.news2.getRoot().setVisibility(View.INVISIBLE);
            viewBinder.news2.getRoot().setOnClickListener(null);
            // Only the video icon is reset in the empty slot. The other child views keep what the
            // previous bind left, and they are hidden together with their invisible parent.
            viewBinder.news2.videoIcon.setVisibility(View.GONE);
        }
    }

}
