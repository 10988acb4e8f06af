/*
 * One page of the details pager. newInstance stores the article id in the arguments, onCreate
 * reads it back and obtains a controller for that id, and onCreateView builds the view, binds it
 * to the controller and returns its root. Lifecycle calls are forwarded to the controller: onStart
 * once the view exists, onPause and onResume as they happen, and onStop when the view is
 * destroyed. The controller's start and stop therefore bracket the view's life rather than the
 * fragment's.
 */
package cubes.informer.rs.screens.news_details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cubes.informer.rs.screens.common.BaseFragment;
import cubes.informer.rs.screens.news_details.view.NewsDetailsView;

public class NewsDetailsFragment extends BaseFragment {
    private NewsDetailsController mController;

    public static NewsDetailsFragment newInstance(int id) {

        Bundle args = new Bundle();
        args.putInt("id", id);

        NewsDetailsFragment fragment = new NewsDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing id falls back to 0. requireArguments throws if the fragment was created
        // without any arguments, which is why newInstance always sets them.
        int id = requireArguments().getInt("id", 0);
        mController = getCompositionRoot().getNewsDetailsController(id);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NewsDetailsView newsDetailsView = getCompositionRoot()
                .getViewMvcFactory()
                .getNewsDetailsView(getCompositionRoot().getGoogleAdsManager());
        // The controller must be bound here, before onViewCreated calls onStart on it.
        mController.bindView(newsDetailsView);
        return newsDetailsView.getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mController.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();

        mController.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        mController.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        mController.onStop();
    }
}
