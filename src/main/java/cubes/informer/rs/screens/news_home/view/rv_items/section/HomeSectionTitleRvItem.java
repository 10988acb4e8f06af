/*
 * Holds one HomeNews.Section for a heading row and passes it to the heading view on bind.
 */
package cubes.informer.rs.screens.news_home.view.rv_items.section;

import androidx.viewbinding.ViewBinding;

import cubes.informer.rs.R;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.rv.base_items.RvItem;
import cubes.informer.rs.screens.common.rv.base_items.RvItemView;
import cubes.informer.rs.screens.news_home.domain.model.HomeNews;

public class HomeSectionTitleRvItem implements RvItem<RvListener> {

    private final HomeNews.Section mSection;

    public HomeSectionTitleRvItem(HomeNews.Section section) {
        mSection = section;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> itemView) {
        itemView.bind(mSection);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> rvItem) {
        if (rvItem instanceof HomeSectionTitleRvItem) {
            // Sameness is decided by HomeNews.Section.equals over the whole section object, rather
            // than by comparing an id as the news rows do.
            return ((HomeSectionTitleRvItem) rvItem).mSection.equals(mSection);
        }
        // A heading row is never the same item as a row of any other type.
        return false;
    }

    @Override
    public String toString() {
        // Embeds the section's own toString output after the title key.
        return "SectionTitle{title=" + mSection + "}";
    }

    @Override
    public int getLayout() {
        return R.layout.rv_home_section_title_item;
    }

}
