/*
 * Holds one page of a category's news, plus its page number and last-page flag.
 */
package cubes.informer.rs.domain.model;

import java.util.List;

public record CategoryNewsListData(Pagination pagination, List<NewsListItem> news) {
    public static record Pagination(int page, boolean lastPage) {
    }
}
