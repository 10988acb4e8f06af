/*
 * Flattens a list of drawer sections into one list of rows and shows them in a RecyclerView, where
 * each row picks its own layout and binds itself. setData walks the sections in order and builds
 * the rows. getItemViewType returns a row's layout resource id, onCreateViewHolder turns that id
 * back into the matching view binding, and onBindViewHolder hands the holder to the row. The
 * adapter keeps the ids of expanded categories across rebuilds. Each category row reports expand
 * clicks back here, which toggles the id and rebuilds from the last sections passed in.
 */
package cubes.informer.rs.screens.main.categories;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cubes.informer.rs.R;
import cubes.informer.rs.databinding.RvDrawerCategoryBinding;
import cubes.informer.rs.databinding.RvDrawerDividerBinding;
import cubes.informer.rs.databinding.RvDrawerEmptySpaceBinding;
import cubes.informer.rs.databinding.RvDrawerFooterBinding;
import cubes.informer.rs.databinding.RvDrawerOtherBinding;
import cubes.informer.rs.databinding.RvDrawerSubcategoryBinding;
import cubes.informer.rs.domain.model.Category;
import cubes.informer.rs.screens.main.categories.model.OtherType;
import cubes.informer.rs.screens.main.categories.model.Section;
import cubes.informer.rs.screens.main.categories.rv.RvItemCategories;
import cubes.informer.rs.screens.main.categories.rv.RvItemCategory;
import cubes.informer.rs.screens.main.categories.rv.RvItemDivider;
import cubes.informer.rs.screens.main.categories.rv.RvItemEmptySpace;
import cubes.informer.rs.screens.main.categories.rv.RvItemFooter;
import cubes.informer.rs.screens.main.categories.rv.RvItemOther;
import cubes.informer.rs.screens.main.categories.rv.RvItemSubcategory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class RvAdapterCategories extends RecyclerView.Adapter<RvAdapterCategories.ViewHolder> implements RvItemCategory.onExpandListener {

    /**
     * Click callbacks; the adapter only hands this to the row items, which call it from their
     * click handlers.
     */
    public interface Listener {
        void onCategoryClick(@NonNull Category category);
        void onSubcategoryClick(@NonNull Category category, @NonNull Category.Subcategory data);
        void onFaceClick();
        void onTwitterClick();
        void onInstagramClick();
        void onYoutubeClick();
        void onViberClick();
        void onOtherClick(@NonNull OtherType type);
    }

    /**
     * Current flat rows, replaced as a whole by setData; an index in this list is the adapter
     * position.
     */
    private List<RvItemCategories> mList = new ArrayList<>();
    /**
     * Last sections given to setData, kept so an expand or collapse can rebuild the rows from
     * them.
     */
    private List<Section> mSection = new ArrayList<>();
    /**
     * Ids of expanded categories; these outlive setData calls, so a category stays open when new
     * sections arrive that hold the same id.
     */
    private final Set<Integer> mExpandedCategories = new HashSet<>();
    private final Listener mListener;

    public RvAdapterCategories(@NonNull Listener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewBinding binding;
        switch (viewType) {
            case R.layout.rv_drawer_category: binding = RvDrawerCategoryBinding.inflate(inflater, parent, false); break;
            case R.layout.rv_drawer_subcategory: binding = RvDrawerSubcategoryBinding.inflate(inflater, parent, false); break;
            case R.layout.rv_drawer_footer: binding = RvDrawerFooterBinding.inflate(inflater, parent, false); break;
            case R.layout.rv_drawer_divider: binding = RvDrawerDividerBinding.inflate(inflater, parent, false); break;
            case R.layout.rv_drawer_empty_space: binding = RvDrawerEmptySpaceBinding.inflate(inflater, parent, false); break;
            case R.layout.rv_drawer_other: binding = RvDrawerOtherBinding.inflate(inflater, parent, false); break;
            default:
                throw new IllegalArgumentException("No layout match");
        }
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The row decides how to fill the holder; each row checks the binding class and returns
        // without binding if it does not match.
        mList.get(position).bind(holder);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the layout id as view type ties this to onCreateViewHolder: a new row type
        // needs both a getLayout value and a matching case there.
        return mList.get(position).getLayout();
    }

    /**
     * Builds rows in section order. Categories adds each category, then its subcategories if it is
     * expanded, then a divider. Other adds a divider, then one row per type. Service adds an empty
     * space, then one row per type. Footer adds one footer row. For example, one Categories
     * section with two collapsed categories plus a Footer gives five rows: category, divider,
     * category, divider, footer. An unknown type throws before mList is changed.
     */
    public void setData(@NonNull List<Section> list) {
        mSection = list;
        List<RvItemCategories> data = new ArrayList<>();

        for (Section section : list) {
            switch (section.getType()) {
                case Categories: addCategories(data, section); break;
                case Other: {
                    // getType picks the cast, so a section whose type does not match its class
                    // would fail here with ClassCastException.
                    Section.SectionOther sectionOther = (Section.SectionOther) section;
                    data.add(new RvItemDivider());
                    List<RvItemOther> other = sectionOther.data.stream().map(type -> new RvItemOther(type, mListener)).collect(Collectors.toList());
                    data.addAll(other);
                    break;
                }
                case Service: {
                    Section.SectionServices sectionServices = (Section.SectionServices) section;
                    List<RvItemOther> other = sectionServices.data.stream().map(type -> new RvItemOther(type, mListener)).collect(Collectors.toList());
                    data.add(new RvItemEmptySpace());
                    data.addAll(other);
                    break;
                }
                case Footer: data.add(new RvItemFooter(mListener)); break;
                default:
                    throw new IllegalArgumentException("Unexpected value: " + section.getType());
            }
        }

        // The new list is swapped in only once it is fully built, and notifyDataSetChanged rebinds
        // every row because no diff is computed.
        mList = data;
        notifyDataSetChanged();
    }

    /**
     * A category counts as expanded when its id is in mExpandedCategories, so the state is keyed
     * by id, not by object. Each category row gets this adapter as its expand listener.
     */
    private void addCategories(List<RvItemCategories> data, Section section) {
        List<Category> categories = ((Section.SectionCategories) section).data;

        List<RvItemCategories> dataCategories = new ArrayList<>();

        for (Category category : categories) {
            boolean isExpanded = mExpandedCategories.contains(category.id());
            dataCategories.add(new RvItemCategory(category, isExpanded, mListener, this));
            if (isExpanded) {
                List<RvItemSubcategory> subcategories = category.subcategories().stream()
                        .map(subcategory -> new RvItemSubcategory(category, subcategory, mListener)).collect(Collectors.toList());
                dataCategories.addAll(subcategories);
            }
            dataCategories.add(new RvItemDivider());
        }

        data.addAll(dataCategories);
    }

    @Override
    public void onExpandClick(@NonNull Category category) {
        if (mExpandedCategories.contains(category.id())) {
            collapse(category);
        } else {
            expand(category);
        }
    }

    /**
     * Rebuilds from mSection; before the first setData that list is empty, so the rebuild gives no
     * rows.
     */
    private void expand(Category category) {
        mExpandedCategories.add(category.id());
        setData(mSection);
    }

    private void collapse(Category category) {
        mExpandedCategories.remove(category.id());
        setData(mSection);
    }


    /**
     * Holds the binding as its base type so one holder class serves every layout; each row casts
     * it to its own binding class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewBinding mBinding;

        public ViewHolder(@NonNull ViewBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
}
