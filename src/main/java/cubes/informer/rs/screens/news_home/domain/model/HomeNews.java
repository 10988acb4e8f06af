/*
 * Holds the home page as named news lists plus a list of category sections. Each section carries
 * its own id, title and news.
 */
package cubes.informer.rs.screens.news_home.domain.model;

import cubes.informer.rs.domain.model.NewsListItem;

import java.util.List;

/**
 * The order of the components sets the constructor argument order, which
 * GetHomeNewsUesCase.transform depends on.
 */
public record HomeNews(
        List<NewsListItem> chyron,
        List<NewsListItem> slider,
        List<NewsListItem> newsOfTheDay,
        List<NewsListItem> latest,
        List<NewsListItem> topStories,
        List<NewsListItem> editorsChoice,
        List<Section> sections,
        List<NewsListItem> foto,
        List<NewsListItem> videos,
        List<NewsListItem> podcast
) {

    public record Section(int id, String title, List<NewsListItem> data) {
    }

}
