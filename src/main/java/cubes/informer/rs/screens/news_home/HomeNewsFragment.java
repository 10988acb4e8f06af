/*
 * Hosts the home news screen. It takes its controller from the composition root and ties the
 * controller's start and stop to the fragment's view lifecycle.
 */
package cubes.informer.rs.screens.news_home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cubes.informer.rs.screens.common.BaseFragment;
import cubes.informer.rs.screens.news_home.view.HomeNewsView;

public class HomeNewsFragment extends BaseFragment {

    private HomeNewsController mController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The controller is created once per fragment instance. It therefore outlives view
        // recreation and keeps its cached news.
        mController = getCompositionRoot().getHomeNewsController();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HomeNewsView view = getCompositionRoot().getViewMvcFactory().getHomeNewsView(container, getCompositionRoot().getGoogleAdsManager());
        // A fresh view is bound each time the view is created, before onViewCreated starts the
        // controller.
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

        // This stop mirrors the start in onViewCreated, so the controller's registrations do not
        // outlive the view.
        mController.onStop();
    }


}
