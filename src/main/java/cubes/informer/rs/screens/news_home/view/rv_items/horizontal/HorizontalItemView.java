/*
 * Fills a horizontal news card from one news item and reports taps on the whole card. bind keeps
 * the item in mData for the click handler and colors the category label with either a fixed
 * homepage color or the category's own color. It then lets isLive pick either the live badge or
 * the category label.
 */
package cubes.informer.rs.screens.news_home.view.rv_items.horizontal;

import android.graphics.Color;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import cubes.informer.rs.databinding.RvHomeHorizontalNewsItemBinding;
import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.common.ViewUtils;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.rv.base_items.BaseRvItemView;
import cubes.informer.rs.screens.common.rv.base_items.RvItemView;

public class HorizontalItemView extends BaseRvItemView<RvHomeHorizontalNewsItemBinding, RvListener>
        implements RvItemView<RvHomeHorizontalNewsItemBinding, RvListener> {
    private NewsListItem mData;

    public HorizontalItemView(@NonNull RvHomeHorizontalNewsItemBinding binding) {
        super(binding);

        // The handler reads mData at tap time, so after a recycled card is rebound it reports the
        // new item.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getListener().onNewsClick(mData);
            }
        });
    }

    @Override
    public void bind(@NonNull NewsListItem data, boolean isHomepage) {
        mData = data;

        RvHomeHorizontalNewsItemBinding binding = getViewBinding();

        binding.title.setText(mData.title());
        binding.category.setText(mData.category().name());
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // outside the homepage the category must supply a valid color such as "#RRGGBB".
        binding.category.setBackgroundColor(Color.parseColor(isHomepage ? "#E6272A" : mData.category().color()));

        ViewUtils.loadImage(binding.image, mData.image());

        ((AnimatedVectorDrawable) binding.liveBadge.getDrawable()).start();

        // Badge and label are mutually exclusive: isLive true shows the badge and removes the
        // label, and false does the reverse.
        binding.liveBadge.setVisibility(mData.isLive() ? View.VISIBLE : View.GONE);
        binding.category.setVisibility(mData.isLive() ? View.GONE : View.VISIBLE);
    }
}
