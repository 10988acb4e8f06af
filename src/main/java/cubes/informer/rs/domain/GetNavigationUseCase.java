/*
 * Asks the remote data source for the navigation categories and reports the result to every
 * registered listener. A success converts the API categories into the domain menu, with the home
 * entry put first and each category's subcategories flattened into Subcategory objects. A failure
 * only calls onGetNavigationFailed. Listeners must be registered before getNavigationAndNotify is
 * called for them to receive the result.
 */
package cubes.informer.rs.domain;

import cubes.informer.rs.common.BaseObservable;
import cubes.informer.rs.data.source.remote.RemoteDataSource;
import cubes.informer.rs.data.source.remote.networking.model.CategoryApi;
import cubes.informer.rs.domain.model.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the categories menu. Home is put first, so the first page is always the home page.
 */
public class GetNavigationUseCase extends BaseObservable<GetNavigationUseCase.Listener> {

    public interface Listener {
        void onGetNavigationSuccess(List<Category> categories);

        void onGetNavigationFailed();
    }

    private final RemoteDataSource mRemoteDataSource;

    public GetNavigationUseCase(RemoteDataSource remoteDataSource) {
        mRemoteDataSource = remoteDataSource;
    }

    public void getNavigationAndNotify() {
        mRemoteDataSource.getNavigation(new RemoteDataSource.GetNavigationListener() {
            @Override
            public void onSuccess(List<CategoryApi> categories) {
                for (Listener listener : getListeners()) {
                    // transform runs once per listener, so each listener gets its own new list and
                    // none sees changes another makes.
                    listener.onGetNavigationSuccess(transform(categories));
                }
            }

            @Override
            public void onFail() {
                for (Listener listener : getListeners()) {
                    listener.onGetNavigationFailed();
                }
            }
        });
    }

    private List<Category> transform(List<CategoryApi> categories) {
        List<Category> menu = new ArrayList<>();
        // Home is added before any API entry, so an empty API list still yields a one-item menu
        // holding only home.
        menu.add(Category.createHome());
        for (CategoryApi category : categories) {
            menu.add(new Category(category.type, category.id, category.parent_id, category.name, category.color,
                    transformSubcategories(category.subcategories)));
        }
        return menu;
    }

    private List<Category.Subcategory> transformSubcategories(List<CategoryApi> subcategories) {
        List<Category.Subcategory> list = new ArrayList<>();
        // A category with no subcategories gets an empty list instead of null, so callers can
        // iterate it without a check.
        if (subcategories == null) return list;
        for (CategoryApi subcategory : subcategories) {
            list.add(new Category.Subcategory(subcategory.type, subcategory.id, subcategory.parent_id, subcategory.name, subcategory.color));
        }
        return list;
    }
}
