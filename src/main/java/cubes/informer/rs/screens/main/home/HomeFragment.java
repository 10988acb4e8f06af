/*
 * Hosts the home screen: a ViewPager2 of category pages with a linked tab strip, built once the
 * navigation use case delivers the category list. The fragment registers as the use case's
 * listener in onViewCreated, shows a spinner and requests the list, then unregisters in
 * onDestroyView, so callbacks arrive only while a view binding exists. A successful load sets up
 * the adapter, tabs, arrow buttons and any preselected page. A failure shows a refresh button that
 * repeats the request. The same category list later turns ids passed to showMore into category or
 * subcategory navigation.
 */
package cubes.informer.rs.screens.main.home;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayoutMediator;

import cubes.informer.rs.databinding.LayoutHomeBinding;
import cubes.informer.rs.databinding.LayoutLiveTvTabBinding;
import cubes.informer.rs.databinding.LayoutOi2024TabBinding;
import cubes.informer.rs.domain.GetNavigationUseCase;
import cubes.informer.rs.domain.model.Category;
import cubes.informer.rs.screens.common.BaseFragment;
import cubes.informer.rs.screens.common.screen_navigator.ScreenNavigator;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements GetNavigationUseCase.Listener, ShowMoreListener {

    private GetNavigationUseCase mGetNavigationUseCase;
    private ScreenNavigator mScreenNavigator;
    private LayoutHomeBinding mBinding;
    /**
     * Replaced as a whole on each successful load; the tab lambda, showSelectedCategory and
     * showMore all read whichever list is current.
     */
    private List<Category> mData = new ArrayList<>();
    /**
     * Zero means no preselection; any other value is matched against category ids after the list
     * loads.
     */
    private int mSelectedCategoryId = 0;

    /**
     * The id travels in the arguments bundle, so it is still there when the system recreates the
     * fragment from that bundle.
     */
    public static HomeFragment newInstance(int selectedCategoryId) {
        Bundle args = new Bundle();
        args.putInt("selectedCategoryId", selectedCategoryId);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key yields 0, which means no preselection.
        mSelectedCategoryId = requireArguments().getInt("selectedCategoryId", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = LayoutHomeBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mGetNavigationUseCase = getCompositionRoot().getMenuUseCase();
        mScreenNavigator = getCompositionRoot().getScreenNavigator();
        // The listener is registered before the request is made, so the result callback has a
        // receiver.
        mGetNavigationUseCase.registerListener(this);
        showLoadingState();
        mGetNavigationUseCase.getNavigationAndNotify();
        // Retry path after a failure: it repeats the same request, and the listener registered
        // above handles the outcome.
        mBinding.refresh.setOnClickListener(v -> {
            mGetNavigationUseCase.getNavigationAndNotify();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering matters because both callbacks dereference mBinding, which is nulled on
        // the next line.
        mGetNavigationUseCase.unregisterListener(this);
        mBinding = null;
    }

    @Override
    public void onGetNavigationSuccess(List<Category> data) {
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.refresh.setVisibility(View.GONE);
        mBinding.left.setVisibility(View.VISIBLE);
        mBinding.right.setVisibility(View.VISIBLE);
        mData = data;
        // A new adapter is created on each successful load, so every page is rebuilt from the
        // current list.
        mBinding.viewPager2.setAdapter(new ViewPagerAdapter(this, mData));
        // Tabs are configured per position. Live TV and OI2024 categories get inflated custom
        // views, and the rest get their category name as text. Live TV is checked first, so a
        // category flagged both ways shows the live TV tab.
        new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager2, (tab, position) -> {
            if (mData.get(position).isLiveTvCategory())
                tab.setCustomView(getLiveTvTabView());
            else if(mData.get(position).isOI2024())
                tab.setCustomView(getOI2024Tab());
            else
                tab.setText(mData.get(position).name());
        }).attach();
        // Runs after the adapter is set, so setCurrentItem has pages to jump to.
        if (mSelectedCategoryId != 0) {
            showSelectedCategory(mSelectedCategoryId);
        }
        // The arrows step one page relative to the current item, with smooth scrolling.
        mBinding.right.setOnClickListener(v -> mBinding.viewPager2.setCurrentItem(mBinding.viewPager2.getCurrentItem() + 1, true));
        mBinding.left.setOnClickListener(v -> mBinding.viewPager2.setCurrentItem(mBinding.viewPager2.getCurrentItem() - 1, true));
    }

    private View getOI2024Tab() {
        LayoutOi2024TabBinding binding = LayoutOi2024TabBinding.inflate(getLayoutInflater());
        // Both custom tabs use wrap-content width, full height and a top margin of 7; setMargins
        // takes raw pixels, not dp.
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 7, 0, 0);
        binding.getRoot().setLayoutParams(params);
        return binding.getRoot();
    }

    private View getLiveTvTabView() {
        LayoutLiveTvTabBinding binding = LayoutLiveTvTabBinding.inflate(LayoutInflater.from(getContext()));
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 7, 0, 0);
        binding.getRoot().setLayoutParams(params);
        // The circle on the live tab pulses for as long as the tab view exists.
        animateLiveIcon(binding);
        return binding.getRoot();
    }

    private void showSelectedCategory(int categoryId) {
        // Falls back to the first category when the id is not found
        Category selectedCategory = mData.stream()
                .filter(item -> (item.id() == categoryId)).findFirst().orElse(mData.get(0));
        // Example: with ids [5, 12, 30], a selected id of 12 gives index 1. A selected id of 99
        // matches nothing and falls back to index 0. The jump is not animated in either case.
        mBinding.viewPager2.setCurrentItem(mData.indexOf(selectedCategory), false);
    }

    @Override
    public void onGetNavigationFailed() {
        showErrorState();
    }

    private void showLoadingState() {
        mBinding.progressBar.setVisibility(View.VISIBLE);
        mBinding.refresh.setVisibility(View.GONE);
    }

    private void showErrorState() {
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.refresh.setVisibility(View.VISIBLE);
    }

    /**
     * Fades from 0 to 1 and scales from 50% to 100% at the same time, each over 500 ms, reversing
     * forever, so one full pulse in and out takes 1000 ms.
     */
    private void animateLiveIcon(LayoutLiveTvTabBinding binding) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setRepeatCount(
                Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setDuration(500);

        // The pivot sits at an absolute 20 dp on both axes from the view's top-left corner,
        // converted to pixels for the current screen.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f,
                dpToPx(20), dpToPx(20));
        scaleAnimation.setRepeatCount(
                Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setDuration(500);

        // Passing true makes both child animations share the set's interpolator.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);

        binding.circle.setAnimation(animationSet);
        animationSet.start();
    }

    private int dpToPx(int dp) {
        // The result is truncated to int: 20 dp at density 1.5 gives 30 px, and at density 2.625
        // it gives 52.5, cut to 52.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, requireContext().getResources().getDisplayMetrics());
    }


    @Override
    public void showMore(int id) {
        // Id 0 is ignored outright.
        if (id == 0) return;
        // Categories are checked in list order, each one's own id before its subcategories, so the
        // first match wins and a top-level match beats a subcategory with the same id. If nothing
        // matches, nothing happens.
        for (Category category : mData) {
            if (category.id() == id) {
                mScreenNavigator.showCategory(category);
                return;
            }
            for (Category.Subcategory subcategory : category.subcategories()) {
                if (subcategory.id() == id) {
                    mScreenNavigator.openSubcategory(category, subcategory);
                    return;
                }
            }
        }
    }

}
