/*
 * Displays the news-of-the-day card from one item and sends taps on the card to the listener. bind
 * stores the item for the click handler and sets title, category and image. It then lets isLive
 * choose between the live badge and the category label.
 */
package cubes.informer.rs.screens.news_home.view.rv_items.news_otd;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import cubes.informer.rs.databinding.RvHomeNewsOfTheDayBinding;
import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.common.ViewUtils;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.rv.base_items.BaseRvItemView;
import cubes.informer.rs.screens.common.rv.base_items.RvItemView;

public class NewsOTDItemView extends BaseRvItemView<RvHomeNewsOfTheDayBinding, RvListener>
        implements RvItemView<RvHomeNewsOfTheDayBinding, RvListener> {
    private NewsListItem mData;

    public NewsOTDItemView(@NonNull RvHomeNewsOfTheDayBinding binding) {
        super(binding);

        // Registered once. The handler reads mData when tapped, so it follows whatever item bind
        // last stored.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getListener().onNewsClick(mData);
            }
        });
    }

    @Override
    public void bind(@NonNull NewsListItem data) {
        mData = data;

        RvHomeNewsOfTheDayBinding binding = getViewBinding();

        binding.title.setText(mData.title());
        binding.category.setText(mData.category().name());

        ViewUtils.loadImage(binding.image, mData.image());

        ((AnimatedVectorDrawable) binding.liveBadge.getDrawable()).start();

        // The badge animation above starts on every bind. These two lines make the badge and the
        // category label mutually exclusive, showing the badge only for live items.
        binding.liveBadge.setVisibility(mData.isLive() ? View.VISIBLE : View.GONE);
        binding.category.setVisibility(mData.isLive() ? View.GONE : View.VISIBLE);
    }
}
