/*
 * Shows a row of up to two podcast entries, news1 and news2, and reports taps on each to the
 * listener. The constructor hides both category labels and attaches click handlers. bind stores
 * both items, always fills news1, and either fills news2 or blanks its slot when news2 is null.
 * Handlers read the fields at tap time, so they report the latest bind's items.
 */
package cubes.informer.rs.screens.news_home.view.rv_items.podcast;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import cubes.informer.rs.databinding.RvHomePodcastNewsItemBinding;
import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.common.ViewUtils;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.rv.base_items.BaseRvItemView;
import cubes.informer.rs.screens.common.rv.base_items.RvItemView;

public class PodcastItemView extends BaseRvItemView<RvHomePodcastNewsItemBinding, RvListener>
        implements RvItemView<RvHomePodcastNewsItemBinding, RvListener> {
    private NewsListItem mNews1;
    private NewsListItem mNews2;

    public PodcastItemView(@NonNull RvHomePodcastNewsItemBinding binding) {
        super(binding);

        binding.news1.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getListener().onNewsClick(mNews1);
            }
        });
        binding.news2.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getListener().onNewsClick(mNews2);
            }
        });

        // Category labels are hidden once here and bind never shows them again, so podcast cards
        // display no category.
        binding.news1.category.setVisibility(View.GONE);
        binding.news2.category.setVisibility(View.GONE);
    }

    @Override
    public void bind(@NonNull NewsListItem news1, NewsListItem news2) {
        mNews1 = news1;
        mNews2 = news2;

        RvHomePodcastNewsItemBinding binding = getViewBinding();

        binding.news1.title.setText(mNews1.title());

        ViewUtils.loadImage(binding.news1.image, mNews1.image());

        binding.news1.videoIcon.setVisibility(news1.hasVideo() ? View.VISIBLE : View.GONE);

        ((AnimatedVectorDrawable) binding.news1.liveBadge.getDrawable()).start();
        binding.news1.liveBadge.setVisibility(mNews1.isLive() ? View.VISIBLE : View.GONE);

        // The handler is attached again here because the else branch below clears it. Without
        // this, a recycled row that once had no second entry would ignore taps on news2.
        if (mNews2 != null) {
            binding.news2.getRoot().setVisibility(View.VISIBLE);
            binding.news2.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getListener().onNewsClick(mNews2);
                }
            });
            binding.news2.title.setText(mNews2.title());

            ViewUtils.loadImage(binding.news2.image, mNews2.image());

            binding.news2.videoIcon.setVisibility(news2.hasVideo() ? View.VISIBLE : View.GONE);

            ((AnimatedVectorDrawable) binding.news2.liveBadge.getDrawable()).start();
            binding.news2.liveBadge.setVisibility(mNews2.isLive() ? View.VISIBLE : View.GONE);
        } else {
            // INVISIBLE hides the slot but keeps its space in the layout. The cleared listener
            // stops taps on the blank slot from reaching the listener with null.
            binding.news2.getRoot().setVisibility(View.INVISIBLE);
            binding.news2.getRoot().setOnClickListener(null);
            binding.news2.videoIcon.setVisibility(View.GONE);
        }
    }
}
