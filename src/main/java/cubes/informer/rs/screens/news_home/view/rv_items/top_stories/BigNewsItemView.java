/*
 * Shows one news item as a large card with its title, category name, image, a video icon and a
 * live badge. The click handler set in the constructor reads mData at click time, so rebinding a
 * recycled view to another item redirects clicks without registering a new listener.
 */
package cubes.informer.rs.screens.news_home.view.rv_items.top_stories;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import cubes.informer.rs.databinding.RvNewsBigItemBinding;
import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.common.ViewUtils;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.rv.base_items.BaseRvItemView;
import cubes.informer.rs.screens.common.rv.base_items.RvItemView;

public class BigNewsItemView extends BaseRvItemView<RvNewsBigItemBinding, RvListener> implements RvItemView<RvNewsBigItemBinding, RvListener> {

    private NewsListItem mData;

    public BigNewsItemView(RvNewsBigItemBinding viewBinding) {
        super(viewBinding);
        viewBinding.getRoot().setOnClickListener(view -> getListener().onNewsClick(mData));
    }

    @Override
    public void bind(NewsListItem data) {
        mData = data;

        RvNewsBigItemBinding viewBinder = getViewBinding();

        viewBinder.title.setText(mData.title());
        viewBinder.category.setText(mData.category().name());

        ViewUtils.loadImage(viewBinder.image, mData.image());

        viewBinder.videoIcon.setVisibility(mData.hasVideo() ? View.VISIBLE : View.GONE);

        ((AnimatedVectorDrawable) viewBinder.liveBadge.getDrawable()).start();
        viewBinder.liveBadge.setVisibility(mData.isLive() ? View.VISIBLE : View.GONE);
    }

}
