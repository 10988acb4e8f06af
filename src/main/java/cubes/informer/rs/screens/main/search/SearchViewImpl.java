/*
 * Implements the search screen as a RecyclerView with a loading spinner, a refresh button and a
 * no-results message. User input (the search button, the keyboard search action, refresh,
 * scrolling near the end and row taps from the adapter) goes to the registered listener. The
 * controller calls back the state methods, each of which sets which indicators are visible before
 * it hands any data to the adapter.
 */
package cubes.informer.rs.screens.main.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cubes.informer.rs.R;
import cubes.informer.rs.databinding.LayoutSearchBinding;
import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.views.BaseObservableView;

import java.util.Collections;
import java.util.List;

public class SearchViewImpl extends BaseObservableView<SearchView.Listener>
        implements SearchView, RvListener {
    /**
     * The adapter is created with this object as its row listener, so taps on result rows arrive
     * at onNewsClick.
     */
    private final RvAdapterSearchResultsNewsList mRvAdapter = new RvAdapterSearchResultsNewsList(this);
    private LayoutSearchBinding mBinding;

    public SearchViewImpl(LayoutInflater layoutInflater, ViewGroup parent) {
        mBinding = LayoutSearchBinding.inflate(layoutInflater, parent, false);
        setRootView(mBinding.getRoot());
        final RecyclerView recycleView = mBinding.recycleView;
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(mRvAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.rectangle));
        recycleView.addItemDecoration(dividerItemDecoration);

        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with 20 rows loaded, reaching row index 16 gives 16 + 4 = 20, which
                // triggers a request. This repeats on every scroll step past that point, and the
                // controller's loading flag drops the repeats.
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // Request the next page when within four items of the end
                if (lastVisibleItem + 4 >= totalItemCount) {
                    getListener().loadNewPage();
                }
            }
        });

        mBinding.refresh.setOnClickListener(view -> {
            getListener().onRefreshClick();
        });

        mBinding.search.setOnClickListener(view -> onSearchClick());

        // Only the keyboard's search action is consumed; returning false for any other action lets
        // the default handling run.
        mBinding.editText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onSearchClick();
                return true;
            } else {
                return false;
            }
        });

    }

    private void onSearchClick() {
        // The raw text is sent untrimmed, and the controller decides whether it counts as empty.
        getListener().onSearchClick(mBinding.editText.getText().toString());
    }

    @Override
    public void onNewsClick(NewsListItem item) {
        getListener().onNewsClick(item);
    }

    @Override
    public void bindNews(List<NewsListItem> data) {
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.refresh.setVisibility(View.GONE);
        mBinding.noResultMsg.setVisibility(View.GONE);
        mRvAdapter.setData(data);
    }

    @Override
    public void showNoResultsState() {
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.refresh.setVisibility(View.GONE);
        mBinding.noResultMsg.setVisibility(View.VISIBLE);
        // Clears the earlier rows so that an old result list does not remain under the no-results
        // message.
        mRvAdapter.setData(Collections.emptyList());
    }

    @Override
    public void showLoadingState() {
        // The rows already shown stay in place; only the indicators change.
        mBinding.progressBar.setVisibility(View.VISIBLE);
        mBinding.refresh.setVisibility(View.GONE);
        mBinding.noResultMsg.setVisibility(View.GONE);
    }

    @Override
    public void showErrorLoadingState() {
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.refresh.setVisibility(View.VISIBLE);
        mBinding.noResultMsg.setVisibility(View.GONE);
    }

    @Override
    public void bindNewPageNews(List<NewsListItem> data) {
        mBinding.refresh.setVisibility(View.GONE);
        mBinding.progressBar.setVisibility(View.GONE);
        // Uses addNewSearchPage rather than setData, since setData would diff this single page
        // against the rows already shown and replace them.
        mRvAdapter.addNewSearchPage(data);
    }

    @Override
    public void showLoadingNewPage() {
        mRvAdapter.showLoadingNewPage();
    }

    @Override
    public void hideLoadingNewPage() {
        mRvAdapter.hideLoadingNewPage();
    }

    @Override
    public void clearBinding() {
        // Once this runs, the state methods must not be called, because each of them dereferences
        // mBinding.
        mBinding = null;
    }
}
