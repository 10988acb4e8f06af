/*
 * Shows one editor's-choice entry inside the nested news1 layout of its row and reports taps on it
 * to the listener. bind stores the item in mData before filling the views, so the click handler
 * set up once in the constructor sends the most recently bound item.
 */
package cubes.informer.rs.screens.news_home.view.rv_items.editors_choice;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import cubes.informer.rs.databinding.RvHomeEditorsChoiceItemBinding;
import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.common.ViewUtils;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.rv.base_items.BaseRvItemView;
import cubes.informer.rs.screens.common.rv.base_items.RvItemView;

public class EditorsChoiceItemView extends BaseRvItemView<RvHomeEditorsChoiceItemBinding, RvListener>
        implements RvItemView<RvHomeEditorsChoiceItemBinding, RvListener> {
    private NewsListItem mData;

    public EditorsChoiceItemView(@NonNull RvHomeEditorsChoiceItemBinding binding) {
        super(binding);

        // The lambda reads mData when tapped, not when created, so a recycled row reports its
        // current item, and a tap before the first bind would pass null.
        binding.news1.getRoot().setOnClickListener(view -> getListener().onNewsClick(mData));
    }

    @Override
    public void bind(@NonNull NewsListItem data, int newsPosition) {
        mData = data;

        RvHomeEditorsChoiceItemBinding binding = getViewBinding();

        binding.news1.videoIcon.setVisibility(mData.hasVideo() ? View.VISIBLE : View.GONE);
        binding.news1.title.setText(mData.title());
        binding.news1.category.setText(mData.category().name());

        ViewUtils.loadImage(binding.news1.image, mData.image());

        ((AnimatedVectorDrawable) binding.news1.liveBadge.getDrawable()).start();

        // The badge animation just above starts on every bind. Only this line depends on isLive,
        // and it removes the badge from layout for non-live items.
        binding.news1.liveBadge.setVisibility(mData.isLive() ? View.VISIBLE : View.GONE);
    }
}
