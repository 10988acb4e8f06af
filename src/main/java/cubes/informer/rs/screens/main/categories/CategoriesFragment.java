/*
 * Loads the navigation categories through GetNavigationUseCase and shows them as a list. While
 * loading, a progress bar is shown. On success, the home and latest categories are dropped, and
 * the rest are arranged into three sections for the adapter: categories, services and a footer. On
 * failure, a refresh button appears that repeats the request. Clicks coming back from the adapter
 * go to ScreenNavigator, which opens categories, subcategories, settings, web pages or external
 * links. The listener is registered in onViewCreated and removed in onDestroyView, so its
 * registration follows the view's lifetime.
 */
package cubes.informer.rs.screens.main.categories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import cubes.informer.rs.databinding.LayoutCategoriesBinding;
import cubes.informer.rs.domain.GetNavigationUseCase;
import cubes.informer.rs.domain.model.Category;
import cubes.informer.rs.screens.common.BaseFragment;
import cubes.informer.rs.screens.common.screen_navigator.ScreenNavigator;
import cubes.informer.rs.screens.main.categories.model.OtherType;
import cubes.informer.rs.screens.main.categories.model.Section;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

// Fragment that shows the category list.
public class CategoriesFragment extends BaseFragment implements
        GetNavigationUseCase.Listener, RvAdapterCategories.Listener {

    private GetNavigationUseCase mGetNavigationUseCase;
    /**
     * Created once per fragment instance and reattached to each new RecyclerView, so it can
     * outlive any single view.
     */
    private final RvAdapterCategories mRvAdapter = new RvAdapterCategories(this);
    private ScreenNavigator mScreenNavigator;
    private LayoutCategoriesBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtained once per fragment instance and used by every click handler below.
        mScreenNavigator = getCompositionRoot().getScreenNavigator();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mBinding is set here and cleared in onDestroyView, so code using it must run while the
        // view exists.
        mBinding = LayoutCategoriesBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.setAdapter(mRvAdapter);

        mGetNavigationUseCase = getCompositionRoot().getMenuUseCase();
        // Registered before the request is started, so this fragment is already listening when the
        // result is reported.
        mGetNavigationUseCase.registerListener(this);

        // Update UI
        showLoadingState();

        // Starts the load; the outcome comes back through onGetNavigationSuccess or
        // onGetNavigationFailed.
        mGetNavigationUseCase.getNavigationAndNotify();

        // The refresh button repeats the same request; it is visible only in the error state.
        mBinding.refresh.setOnClickListener(v -> mGetNavigationUseCase.getNavigationAndNotify());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with registerListener in onViewCreated, so each new view registers exactly once.
        mGetNavigationUseCase.unregisterListener(this);
        // The fragment can outlive its view, so the adapter lets go of the list and the binding is
        // dropped here.
        mBinding.recyclerView.setAdapter(null);
        mBinding = null;
    }

    @Override
    public void onGetNavigationSuccess(List<Category> menu) {
        // Data has arrived, so both the spinner and the retry button are hidden.
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.refresh.setVisibility(View.GONE);

        // Leave out the category with id HOME_ID.
        List<Category> menuCategories = menu.stream().filter(category -> category.id() != Category.HOME_ID).collect(Collectors.toList());

        // composeSection also drops LATEST_ID, so neither home nor latest appears in the list.
        List<Section> sectionList = composeSection(menuCategories);

        mRvAdapter.setData(sectionList);
    }

    @Override
    public void onGetNavigationFailed() {
        showErrorState();
    }

    @Override
    public void onCategoryClick(Category category) {
        mScreenNavigator.showCategory(category);
    }

    @Override
    public void onSubcategoryClick(Category category, Category.Subcategory subcategory) {
        mScreenNavigator.openSubcategory(category, subcategory);
    }

    @Override
    public void onOtherClick(OtherType otherType) {
        // Notifications opens settings; every other type opens a web view with a fixed title and
        // page URL.
        switch (otherType) {
            case Notifications -> {
                mScreenNavigator.openSettings();
            }
            case Marketing -> {
                mScreenNavigator.openWebView("Marketing", "https://news-portal.example/api/pages/1");
            }
            case Impressum -> {
                mScreenNavigator.openWebView("Impresum", "https://news-portal.example/api/pages/2");
            }
            case Terms -> {
                mScreenNavigator.openWebView("Pravila korišćenja", "https://news-portal.example/api/pages/4");
            }
            case Contact -> {
                mScreenNavigator.openWebView("Kontakt", "https://news-portal.example/api/pages/3");
            }
        }
    }

    @Override
    public void onFaceClick() {
        // The social buttons open fixed external URLs through the navigator.
        mScreenNavigator.openUrl("https://www.facebook.com/newsportal/");
    }

    @Override
    public void onInstagramClick() {
        mScreenNavigator.openUrl("https://www.instagram.com/newsportal/");
    }

    @Override
    public void onTwitterClick() {
        mScreenNavigator.openUrl("https://twitter.com/newsportal");
    }

    @Override
    public void onYoutubeClick() {
        mScreenNavigator.openUrl("https://www.youtube.com/channel/CHANNEL_ID");
    }

    @Override
    public void onViberClick() {
        mScreenNavigator.openUrl("https://invite.viber.com/?g2=INVITE_CODE&lang=en");
    }

    /**
     * Example: given categories with ids [3, LATEST_ID, 7], the categories section holds [3, 7].
     * The result is always three sections in the order categories, services, footer.
     */
    private List<Section> composeSection(List<Category> list) {

        List<Section> sectionList = new ArrayList<>();

        // Leave out categories with id LATEST_ID.
        List<Category> categories = list.stream().filter(item -> item.id() != Category.LATEST_ID)
                .collect(Collectors.toList());

        Section.SectionCategories sectionCategories = new Section.SectionCategories(categories);

        // The order of these adds sets the order of the service rows, with Contact shown before
        // Terms.
        List<OtherType> otherList = new ArrayList<>();
        otherList.add(OtherType.Notifications);
        otherList.add(OtherType.Marketing);
        otherList.add(OtherType.Impressum);
        otherList.add(OtherType.Contact);
        otherList.add(OtherType.Terms);

        Section.SectionServices sectionServices = new Section.SectionServices(otherList);

        // The order of these adds sets the order of the sections in the adapter.
        sectionList.add(sectionCategories);
        sectionList.add(sectionServices);
        sectionList.add(new Section.SectionFooter());

        return sectionList;
    }

    /**
     * Loading and error states each show exactly one of the progress bar and the refresh button.
     */
    private void showLoadingState() {
        mBinding.progressBar.setVisibility(View.VISIBLE);
        mBinding.refresh.setVisibility(View.GONE);
    }

    private void showErrorState() {
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.refresh.setVisibility(View.VISIBLE);
    }
}
