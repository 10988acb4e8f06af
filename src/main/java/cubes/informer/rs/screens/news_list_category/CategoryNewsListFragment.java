/*
 * Hosts the category news list screen: newInstance packs the category's id, name, colour and flags
 * into the arguments bundle, and onCreate reads them back to get a controller and an analytics
 * manager from the composition root. onCreateView builds the list view, binds it to the controller
 * and returns its root; onViewCreated then starts the controller and onDestroyView stops it, so
 * the controller's registrations follow the view's lifetime rather than the fragment's. onResume
 * logs one screen-view analytics event each time the fragment resumes.
 */
package cubes.informer.rs.screens.news_list_category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cubes.informer.rs.common.analytics.AnalyticsEvent;
import cubes.informer.rs.common.analytics.AnalyticsManager;
import cubes.informer.rs.domain.model.Category;
import cubes.informer.rs.screens.common.BaseFragment;
import cubes.informer.rs.screens.news_list_category.view.CategoryNewsListView;

public class CategoryNewsListFragment extends BaseFragment {

    private CategoryNewsListController mController;
    private AnalyticsManager mAnalyticsManager;

    private String mName;
    private boolean mIsTag;
    private boolean mIsSubcategory;
    private String mColor;
    private boolean mIsLiveTvCategory;
    private boolean mIsLatest;

    public static CategoryNewsListFragment newInstance(int id, String name, String color, boolean isTag, boolean isSubcategory, boolean isLiveTvCategory) {
        // Keys written here must match the ones read back in onCreate.
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("name", name);
        bundle.putBoolean("tag", isTag);
        bundle.putBoolean("isSubcategory", isSubcategory);
        bundle.putString("color", color);
        bundle.putBoolean("isLiveTvCategory", isLiveTvCategory);

        CategoryNewsListFragment fragment = new CategoryNewsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing id falls back to 0.
        int id = requireArguments().getInt("id", 0);
        mName = requireArguments().getString("name");
        mIsTag = requireArguments().getBoolean("tag");
        mIsSubcategory = requireArguments().getBoolean("isSubcategory");
        mColor = requireArguments().getString("color");
        mIsLiveTvCategory = requireArguments().getBoolean("isLiveTvCategory");
        // id LATEST_ID marks the latest news list
        mIsLatest = id == Category.LATEST_ID;
        // The controller gets only the name, the raw id and the tag flag, not the full set of
        // arguments.
        mController = getCompositionRoot().getCategoryNewsListController(mName, id, mIsTag);
        mAnalyticsManager = getCompositionRoot().getAnalyticsManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CategoryNewsListView view = getCompositionRoot().getViewMvcFactory().getCategoryNewsListView(container,
                mIsLatest,
                mIsTag,
                mName,
                mColor,
                mIsSubcategory,
                getCompositionRoot().getGoogleAdsManager(),
                requireActivity(),
                mIsLiveTvCategory);
        // Binding here, before onViewCreated runs onStart, is what makes mView non-null when the
        // controller starts.
        mController.bindView(view);
        return view.getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mController.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping here unregisters the controller from the view, the use case and the observer,
        // so results that arrive after the view is destroyed do not reach the controller.
        mController.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tag flag wins over the subcategory flag; with neither set, the event is logged as a
        // category.
        if (mIsTag) mAnalyticsManager.logEvent(AnalyticsEvent.tag(mName));
        else if (mIsSubcategory) mAnalyticsManager.logEvent(AnalyticsEvent.subcategory(mName));
        else mAnalyticsManager.logEvent(AnalyticsEvent.category(mName));
    }
}
