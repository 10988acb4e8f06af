/*
 * Shows a single news story as a list row with title, time, image, category, and video and live
 * markers, and reports the story to the listener when the row is tapped. The tap handler is
 * attached once and reads the story saved by the latest bind.
 */
package cubes.informer.rs.screens.news_list_category.view.rv.latest;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import cubes.informer.rs.databinding.RvNewsLatestItemBinding;
import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.common.ViewUtils;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.rv.base_items.BaseRvItemView;
import cubes.informer.rs.screens.common.rv.base_items.RvItemView;

public class LatestNewsItemView extends BaseRvItemView<RvNewsLatestItemBinding, RvListener> implements RvItemView<RvNewsLatestItemBinding, RvListener> {

    private NewsListItem mData;

    public LatestNewsItemView(RvNewsLatestItemBinding binding) {
        super(binding);

        binding.getRoot().setOnClickListener(view -> getListener().onNewsClick(mData));
    }

    @Override
    public void bind(NewsListItem newsListItem) {

        // Stored before the views are filled so that taps report the story this holder last
        // displayed.
        mData = newsListItem;

        RvNewsLatestItemBinding binding = getViewBinding();

        binding.title.setText(mData.title());
        binding.createdAt.setText(mData.createdAt());
        ViewUtils.loadImage(binding.image, mData.image());
        binding.videoIcon.setVisibility(newsListItem.hasVideo() ? View.VISIBLE : View.GONE);
        // Unlike the two-story row, this bind neither recolours the category label nor hides it.
        binding.category.setText(mData.category().name());
        ((AnimatedVectorDrawable) binding.liveBadge.getDrawable()).start();
        binding.liveBadge.setVisibility(mData.isLive() ? View.VISIBLE : View.GONE);
    }

}
