/*
 * Shows a section heading in a list row: the title text plus a colored square and line that share
 * one color.
 */
package cubes.informer.rs.screens.news_list_category.view.rv.title;

import android.graphics.Color;

import cubes.informer.rs.databinding.RvTitleItemBinding;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.rv.base_items.BaseRvItemView;
import cubes.informer.rs.screens.common.rv.base_items.RvItemView;

public class TitleItemView extends BaseRvItemView<RvTitleItemBinding, RvListener>
        implements RvItemView<RvTitleItemBinding, RvListener> {

    public TitleItemView(RvTitleItemBinding viewBinding) {
        super(viewBinding);
    }

    /**
     * Both views get the same parsed color, and Color.parseColor throws IllegalArgumentException
     * for a string it cannot read, so color must have a form like "#RRGGBB".
     */
    public void bind(String title, String color) {
        getViewBinding().title.setText(title);
        getViewBinding().square.setBackgroundColor(Color.parseColor(color));
        getViewBinding().line.setBackgroundColor(Color.parseColor(color));
    }

}
