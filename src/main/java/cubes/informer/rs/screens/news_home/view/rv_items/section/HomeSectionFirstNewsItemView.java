/*
 * Shows one news item as the lead row of a home-screen section, filling its title, image, category
 * label and live badge from a NewsListItem. The constructor registers one click handler on the row
 * root, and that handler reads mData only when a click happens, so each bind just swaps the stored
 * item and clicks report the item bound last. The caller chooses on each bind whether the category
 * label is shown and whether it uses the category's own color or the fixed color.
 */
package cubes.informer.rs.screens.news_home.view.rv_items.section;

import android.graphics.Color;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import cubes.informer.rs.databinding.RvHomeSectionFirstItemBinding;
import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.common.ViewUtils;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.rv.base_items.BaseRvItemView;
import cubes.informer.rs.screens.common.rv.base_items.RvItemView;

public class HomeSectionFirstNewsItemView
        extends BaseRvItemView<RvHomeSectionFirstItemBinding, RvListener>
        implements RvItemView<RvHomeSectionFirstItemBinding, RvListener> {

    /**
     * Item currently shown; it is null until the first bind, so a click before any bind passes
     * null to onNewsClick.
     */
    private NewsListItem mData;

    public HomeSectionFirstNewsItemView(RvHomeSectionFirstItemBinding viewBinding) {
        super(viewBinding);

        viewBinding.getRoot().setOnClickListener(view -> getListener().onNewsClick(mData));
    }

    @Override
    public void bind(NewsListItem data, boolean isCategoryVisible, boolean isCategoryColorVisible) {
        mData = data;

        RvHomeSectionFirstItemBinding viewBinder = getViewBinding();

        viewBinder.title.setText(mData.title());

        ViewUtils.loadImage(viewBinder.image, mData.image());

        viewBinder.category.setText(mData.category().name());
        viewBinder.category.setVisibility(isCategoryVisible ? View.VISIBLE : View.GONE);
        // Color.parseColor throws IllegalArgumentException on a malformed category color. With the
        // category color off, the fixed hex color is used and the category color is never parsed.
        viewBinder.category.setBackgroundColor(Color.parseColor(isCategoryColorVisible ? mData.category().color() : "#E6272A"));

        ((AnimatedVectorDrawable) viewBinder.liveBadge.getDrawable()).start();
        viewBinder.liveBadge.setVisibility(mData.isLive() ? View.VISIBLE : View.GONE);
    }

}
