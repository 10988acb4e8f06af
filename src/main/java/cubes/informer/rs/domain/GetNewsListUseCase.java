package cubes.informer.rs.domain;

import cubes.informer.rs.common.BaseObservable;
import cubes.informer.rs.domain.model.CategoryNewsListData;

public abstract class GetNewsListUseCase extends BaseObservable<GetNewsListUseCase.Listener> {

    /**
     * Failure carries only the requested page, so listeners can tell which request failed.
     */
    public interface Listener {
        void onGetNewsListSuccess(CategoryNewsListData categoryNewsListData);
        void onGetNewsListFailed(int page);
    }

    public abstract void getNewsAndNotify(int page);
}
