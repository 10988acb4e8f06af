/*
 * Shows a tag header row whose text is the tag_title string resource with the given title filled
 * in.
 */
package cubes.informer.rs.screens.news_list_category.view.rv.tag;

import cubes.informer.rs.R;
import cubes.informer.rs.databinding.RvTagTitleItemBinding;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.rv.base_items.BaseRvItemView;
import cubes.informer.rs.screens.common.rv.base_items.RvItemView;

public class TagTitleItemView extends BaseRvItemView<RvTagTitleItemBinding, RvListener> implements RvItemView<RvTagTitleItemBinding, RvListener> {

    public TagTitleItemView(RvTagTitleItemBinding binding) {
        super(binding);
    }

    @Override
    public void bind(String title) {
        RvTagTitleItemBinding binding = getViewBinding();

        // The title is passed as the format argument of R.string.tag_title, so the resource text
        // decides where it appears.
        binding.title.setText(getContext().getResources().getString(R.string.tag_title, title));
    }

}
