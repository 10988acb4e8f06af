/*
 * Renders one list row holding two news cards side by side, each opening its story when tapped.
 * The constructor wires tap handlers once, and bind stores the current items in fields that those
 * handlers read at tap time, so a recycled row reports whichever stories it last showed. The
 * second card is optional: a null second item leaves its slot blank but still sized.
 */
package cubes.informer.rs.screens.news_list_category.view.rv;

import android.graphics.Color;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import cubes.informer.rs.databinding.RvNewsTwoItemBinding;
import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.common.ViewUtils;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.rv.base_items.BaseRvItemView;
import cubes.informer.rs.screens.common.rv.base_items.RvItemView;

public class TwoNewsItemView extends BaseRvItemView<RvNewsTwoItemBinding, RvListener> implements RvItemView<RvNewsTwoItemBinding, RvListener> {

    /**
     * Both fields are rewritten on every bind, and the click lambdas read them when tapped rather
     * than capturing values at construction.
     */
    private NewsListItem mNews1;
    private NewsListItem mNews2;

    public TwoNewsItemView(RvNewsTwoItemBinding binding) {
        super(binding);

        // getListener() is called when the tap happens, not here, so the listener only has to be
        // set before the first tap.
        binding.news1.getRoot().setOnClickListener(view -> getListener().onNewsClick(mNews1));
        binding.news2.getRoot().setOnClickListener(view -> getListener().onNewsClick(mNews2));
    }

    @Override
    public void bind(NewsListItem newsListItem, NewsListItem newsListItem2, boolean isCategoryVisible) {

        mNews1 = newsListItem;
        mNews2 = newsListItem2;

        RvNewsTwoItemBinding binding = getViewBinding();

        binding.news1.category.setVisibility(isCategoryVisible ? View.VISIBLE : View.GONE);
        binding.news1.videoIcon.setVisibility(newsListItem.hasVideo() ? View.VISIBLE : View.GONE);
        binding.news1.title.setText(mNews1.title());
        binding.news1.category.setText(mNews1.category().name());
        // Color.parseColor throws IllegalArgumentException when the category colour string is not
        // a form it accepts, such as #RRGGBB.
        binding.news1.category.setBackgroundColor(Color.parseColor(mNews1.category().color()));
        ViewUtils.loadImage(binding.news1.image, mNews1.image());
        ((AnimatedVectorDrawable) binding.news1.liveBadge.getDrawable()).start();
        binding.news1.liveBadge.setVisibility(mNews1.isLive() ? View.VISIBLE : View.GONE);

        if (mNews2 != null) {
            binding.news2.getRoot().setVisibility(View.VISIBLE);

            // Set again here because the else branch clears this listener, so a holder once bound
            // without a second item would otherwise ignore taps after being rebound with one.
            binding.news2.getRoot().setOnClickListener(view -> getListener().onNewsClick(mNews2));
            binding.news2.title.setText(mNews2.title());

            binding.news2.category.setText(mNews2.category().name());
            binding.news2.category.setBackgroundColor(Color.parseColor(mNews2.category().color()));
            binding.news2.category.setVisibility(isCategoryVisible ? View.VISIBLE : View.GONE);

            binding.news2.videoIcon.setVisibility(newsListItem2.hasVideo() ? View.VISIBLE : View.GONE);
            ViewUtils.loadImage(binding.news2.image, mNews2.image());
            ((AnimatedVectorDrawable) binding.news2.liveBadge.getDrawable()).start();
            binding.news2.liveBadge.setVisibility(mNews2.isLive() ? View.VISIBLE : View.GONE);
        } else {
            // No second item: keep the slot's space but hide it
            binding.news2.getRoot().setVisibility(View.INVISIBLE);
            // With the listener cleared, a tap on the blank slot does nothing instead of calling
            // onNewsClick with a null story.
            binding.news2.getRoot().setOnClickListener(null);

            binding.news2.category.setVisibility(View.GONE);
            binding.news2.videoIcon.setVisibility(View.GONE);
        }
    }

}
