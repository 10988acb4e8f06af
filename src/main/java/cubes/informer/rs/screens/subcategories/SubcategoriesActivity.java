/*
 * Shows one category's subcategories as swipeable pages with matching tabs, opened on a chosen
 * subcategory. start packs the category and the selected subcategory into the intent. onCreate
 * reads both back, builds one page per subcategory through ViewPagerAdapter, and links the tabs to
 * the pager, so arrows and tabs move the same pager.
 */
package cubes.informer.rs.screens.subcategories;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayoutMediator;

import cubes.informer.rs.databinding.LayoutOi2024TabBinding;
import cubes.informer.rs.databinding.LayoutSubcategoriesBinding;
import cubes.informer.rs.domain.model.Category;
import cubes.informer.rs.screens.common.BaseActivity;
import cubes.informer.rs.screens.common.ViewUtils;

public class SubcategoriesActivity extends BaseActivity {

    public static void start(Activity activity, Category category, Category.Subcategory selectedSubcategory) {
        Intent intent = new Intent(activity, SubcategoriesActivity.class);
        intent.putExtra("category", category);
        intent.putExtra("subcategory", selectedSubcategory);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutSubcategoriesBinding layoutSubcategoriesBinding = LayoutSubcategoriesBinding.inflate(LayoutInflater.from(this));
        ViewUtils.setStatusBarPadding(layoutSubcategoriesBinding.toolbar);
        ViewUtils.setNavigationBarPadding(layoutSubcategoriesBinding.getRoot());
        setContentView(layoutSubcategoriesBinding.getRoot());

        // The category is dereferenced below, so start must pass a non-null one; the selected
        // subcategory is only read inside the filter, when the list has entries.
        Category category = (Category) getIntent().getSerializableExtra("category");
        Category.Subcategory selectedSubcategory = (Category.Subcategory) getIntent().getSerializableExtra("subcategory");

        // Arrows step the pager by one page; ViewPager2 clamps the index, so at either end a tap
        // leaves the page where it is.
        layoutSubcategoriesBinding.right.setOnClickListener(view -> layoutSubcategoriesBinding.viewPager2.setCurrentItem(layoutSubcategoriesBinding.viewPager2.getCurrentItem() + 1, true));
        layoutSubcategoriesBinding.left.setOnClickListener(view -> layoutSubcategoriesBinding.viewPager2.setCurrentItem(layoutSubcategoriesBinding.viewPager2.getCurrentItem() - 1, true));

        layoutSubcategoriesBinding.title.setText(category.name());
        layoutSubcategoriesBinding.backIcon.setOnClickListener(view -> onBackPressed());

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(this, category);
        layoutSubcategoriesBinding.viewPager2.setAdapter(viewPagerAdapter);
        new TabLayoutMediator(
                layoutSubcategoriesBinding.tabLayout,
                layoutSubcategoriesBinding.viewPager2,
                (tab, position) -> {
                    tab.setText(category.subcategories().get(position).name());
                    if (category.subcategories().get(position).isOI2024()) {
                        tab.setCustomView(getOI2024Tab());
                    }
                }
        ).attach();

        // Picks the subcategory with the selected id, or else the first one, then finds its index:
        // if the selected id belongs to the third entry, the pager opens at position 2. An empty
        // list makes the fallback get(0) throw.
        Category.Subcategory currentSubcategory = category.subcategories()
                .stream()
                .filter(sub -> sub.id() == selectedSubcategory.id())
                .findFirst()
                .orElseGet(() -> category.subcategories().get(0));
        int position = category.subcategories().indexOf(currentSubcategory);
        layoutSubcategoriesBinding.viewPager2.setCurrentItem(position);
    }

    private View getOI2024Tab() {
        LayoutOi2024TabBinding layoutOi2024TabBinding = LayoutOi2024TabBinding.inflate(getLayoutInflater());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        // Margins are in pixels, so the 7 top offset is not scaled by screen density.
        params.setMargins(0, 7, 0, 0);
        layoutOi2024TabBinding.getRoot().setLayoutParams(params);
        return layoutOi2024TabBinding.getRoot();
    }
}
