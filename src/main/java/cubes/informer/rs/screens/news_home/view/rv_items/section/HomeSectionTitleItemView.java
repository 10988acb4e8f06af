/*
 * Shows a section heading row with the section title, and reports a click on the row as a
 * category-title click carrying the section id. The id is kept in a field that the click handler
 * reads at click time, so it always follows the section bound last.
 */
package cubes.informer.rs.screens.news_home.view.rv_items.section;

import android.view.View;

import cubes.informer.rs.databinding.RvHomeSectionTitleItemBinding;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.rv.base_items.BaseRvItemView;
import cubes.informer.rs.screens.common.rv.base_items.RvItemView;
import cubes.informer.rs.screens.news_home.domain.model.HomeNews;

public class HomeSectionTitleItemView
        extends BaseRvItemView<RvHomeSectionTitleItemBinding, RvListener>
        implements RvItemView<RvHomeSectionTitleItemBinding, RvListener> {

    private int mId;

    public HomeSectionTitleItemView(RvHomeSectionTitleItemBinding viewBinding) {
        super(viewBinding);

        viewBinding.getRoot().setOnClickListener(view -> getListener().onCategoryTitleClick(mId));
        // The position view in this layout is hidden once, at construction, and nothing in this
        // class shows it again.
        viewBinding.position.setVisibility(View.GONE);
    }

    @Override
    public void bind(HomeNews.Section section) {
        mId = section.id();

        RvHomeSectionTitleItemBinding viewBinding = getViewBinding();
        viewBinding.title.setText(section.title());
    }
}
