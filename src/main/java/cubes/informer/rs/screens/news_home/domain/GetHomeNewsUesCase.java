/*
 * Loads the home page from the remote source and reports the outcome to every registered listener.
 * getNewsAndNotify starts a request whose callback does one of two things: it maps the response
 * into a HomeNews and passes it to onHomeNewsLoaded, or it calls onHomeNewsFailed. Only the
 * listeners registered at the time the callback runs are notified.
 */
package cubes.informer.rs.screens.news_home.domain;

import cubes.informer.rs.common.BaseObservable;
import cubes.informer.rs.data.source.remote.RemoteDataSource;
import cubes.informer.rs.data.source.remote.networking.response.ResponseHomeNews;
import cubes.informer.rs.domain.NewsMapper;
import cubes.informer.rs.screens.news_home.domain.model.HomeNews;

import java.util.List;
import java.util.stream.Collectors;

public class GetHomeNewsUesCase extends BaseObservable<GetHomeNewsUesCase.Listener> {

    private final RemoteDataSource mRemoteDataSource;

    public GetHomeNewsUesCase(RemoteDataSource remoteDataSource) {
        mRemoteDataSource = remoteDataSource;
    }

    public void getNewsAndNotify() {
        mRemoteDataSource.getHomePage(new RemoteDataSource.GetHomeNewsListener() {
            @Override
            public void onSuccess(ResponseHomeNews.Data data) {
                for (Listener listener : getListeners()) {
                    // transform runs inside the loop, so each listener gets its own HomeNews built
                    // from the same response. With no listeners, nothing is mapped.
                    listener.onHomeNewsLoaded(transform(data));
                }
            }

            @Override
            public void onFail() {
                for (Listener listener : getListeners()) {
                    listener.onHomeNewsFailed();
                }
            }
        });
    }

    private HomeNews transform(ResponseHomeNews.Data data) {
        // Each category box becomes a Section that keeps its id and title, in response order.
        List<HomeNews.Section> sections = data.category.stream().map(this::transformSection).collect(Collectors.toList());
        // These arguments are positional and follow the record's component order. slider_izdvajamo
        // fills slider, vest_dana fills newsOfTheDay, najnovije fills latest, top_price fills
        // topStories, izbor_urednika fills editorsChoice, and videobox fills podcast.
        return new HomeNews(
                NewsMapper.mapToListItems(data.chyron),
                NewsMapper.mapToListItems(data.slider_izdvajamo),
                NewsMapper.mapToListItems(data.vest_dana),
                NewsMapper.mapToListItems(data.najnovije),
                NewsMapper.mapToListItems(data.top_price),
                NewsMapper.mapToListItems(data.izbor_urednika),
                sections,
                NewsMapper.mapToListItems(data.foto),
                NewsMapper.mapToListItems(data.video),
                NewsMapper.mapToListItems(data.videobox)
        );
    }

    private HomeNews.Section transformSection(ResponseHomeNews.CategoryBoxApi input) {
        return new HomeNews.Section(input.id, input.title, NewsMapper.mapToListItems(input.news));
    }

    public interface Listener {
        void onHomeNewsLoaded(HomeNews homeNews);

        void onHomeNewsFailed();
    }
}
