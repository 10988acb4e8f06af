/*
 * Hosts the search screen by wiring a SearchController to a SearchView obtained from the
 * composition root. The controller is fetched once in onCreate, while a new view is built and
 * bound in each onCreateView. The controller's listeners are registered when the view is created
 * and released when it is destroyed, so they follow the view's lifetime rather than the
 * fragment's.
 */
package cubes.informer.rs.screens.main.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cubes.informer.rs.screens.common.BaseFragment;

public class SearchFragment extends BaseFragment {
    private SearchController mController;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mController = getCompositionRoot().getSearchController();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        SearchView view = getCompositionRoot()
                .getViewMvcFactory()
                .getSearchView(container);
        mController.bindView(view);
        return view.getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mController.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mController.onStop();
    }
}
