/*
 * Connects the news details view with the use case that loads the article, the font size and
 * comments managers, and the screen navigator. onStart registers this controller with the view and
 * the three sources, starts the comments manager and asks for the news. onStop undoes each of
 * these, so the two calls come in pairs. A successful load stores the news and the comments it
 * renders, marks the news read and shows it. Vote results from the comments manager are then
 * matched by comment id against that stored list before the view hears of them, while onResume and
 * onPause decide when the selected-news listener is told.
 */
package cubes.informer.rs.screens.news_details;

import cubes.informer.rs.data.source.remote.networking.model.NewsDetailsApi;
import cubes.informer.rs.domain.ai.ReadNewsManager;
import cubes.informer.rs.domain.comments.CommentsManager;
import cubes.informer.rs.domain.comments.votes.Vote;
import cubes.informer.rs.domain.comments.votes.VotedComment;
import cubes.informer.rs.domain.model.Comment;
import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.common.screen_navigator.ScreenNavigator;
import cubes.informer.rs.screens.news_details.domain.GetNewsDetailsUseCase;
import cubes.informer.rs.screens.news_details.domain.model.NewsDetails;
import cubes.informer.rs.screens.news_details.font_size.FontSize;
import cubes.informer.rs.screens.news_details.font_size.FontSizeManager;
import cubes.informer.rs.screens.news_details.view.NewsDetailsView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Drives one news page. Keeps the loaded news and the comments its view rendered, so vote results
 * are applied only to comments that are on screen.
 */
public class NewsDetailsController implements
        NewsDetailsView.Listener,
        GetNewsDetailsUseCase.Listener,
        FontSizeManager.Listener,
        CommentsManager.Listener {

    /**
     * Told which news the page shows when the page is resumed (null while nothing is loaded).
     */
    public interface onSelectedNewsListener {
        void onNewsSelected(NewsDetails news);
    }

    private final GetNewsDetailsUseCase mGetNewsDetailsUseCase;
    private final ScreenNavigator mScreenNavigator;
    private final FontSizeManager mFontSizeManager;
    private final CommentsManager mCommentsManager;
    private final ReadNewsManager mReadNewsManager;
    /**
     * May be null; notifyNewsSelected checks it before every call.
     */
    private final onSelectedNewsListener mOnSelectedNewsListener;

    /**
     * Set by bindView, which has to run before onStart because onStart and every callback use it.
     */
    private NewsDetailsView mView;
    /**
     * Null until the first successful load, then replaced by each successful refresh.
     */
    private NewsDetails mNews;
    /**
     * The comments rendered by the last showData, with their current votes.
     */
    private List<Comment> mComments = new ArrayList<>();
    /**
     * True between onResume and onPause; onGetNewsDetailsSuccess reads it to decide whether to
     * report the news at once.
     */
    private boolean mResumed;

    public NewsDetailsController(GetNewsDetailsUseCase getNewsDetailsUseCase,
                                 ScreenNavigator screenNavigator,
                                 FontSizeManager fontSizeManager,
                                 CommentsManager commentsManager,
                                 ReadNewsManager readNewsManager,
                                 onSelectedNewsListener onSelectedNewsListener) {
        mGetNewsDetailsUseCase = getNewsDetailsUseCase;
        mScreenNavigator = screenNavigator;
        mFontSizeManager = fontSizeManager;
        mCommentsManager = commentsManager;
        mReadNewsManager = readNewsManager;
        mOnSelectedNewsListener = onSelectedNewsListener;
    }

    public void bindView(NewsDetailsView view) {
        mView = view;
    }

    public void onStart() {
        // A newly bound view has no comments rendered yet.
        mComments = new ArrayList<>();
        // Listeners are registered before the request is started, so its result reaches this
        // controller.
        mView.registerListener(this);
        mGetNewsDetailsUseCase.registerListener(this);
        mFontSizeManager.registerListener(this);
        mCommentsManager.registerListener(this);
        mCommentsManager.start();
        // The loading state is shown before the request, so the result that replaces it with data
        // or the error state is never overwritten by it.
        mView.showLoadingState();
        mGetNewsDetailsUseCase.getNewsDetailsAndNotify();
    }

    /**
     * Reverses onStart: after it no view, use case, font size or comments callback reaches this
     * controller, though mNews and mComments keep their values until the next onStart.
     */
    public void onStop() {
        mView.unregisterListener(this);
        mGetNewsDetailsUseCase.unregisterListener(this);
        mFontSizeManager.unregisterListener(this);
        mCommentsManager.unregisterListener(this);
        mCommentsManager.stop();
    }

    /**
     * Only the page on screen is resumed, so the activity learns which news is shown.
     */
    public void onResume() {
        mResumed = true;
        notifyNewsSelected();
    }

    public void onPause() {
        mResumed = false;
    }

    /**
     * Passes mNews as it is, so a page resumed before its news loads reports null; the listener
     * hears again from onGetNewsDetailsSuccess once a load finishes while the page is resumed.
     */
    private void notifyNewsSelected() {
        if (mOnSelectedNewsListener != null) {
            mOnSelectedNewsListener.onNewsSelected(mNews);
        }
    }

    @Override
    public void onGetNewsDetailsSuccess(NewsDetails news) {
        mNews = news;
        // The view renders the top comments only while comments are enabled.
        mComments = news.commentEnabled() ? new ArrayList<>(news.comments()) : new ArrayList<>();
        mView.showData(news);
        // Every successful load, refreshes included, records the id again.
        mReadNewsManager.addReadNewsId(news.id());
        // A page that loads while on screen reports its news at once.
        if (mResumed) {
            notifyNewsSelected();
        }
    }

    @Override
    public void onGetNewsDetailsFailed() {
        // The stored news and comments are left as they were, so after a failed refresh votes
        // still match the comments of the last good load.
        mView.showErrorState();
    }

    @Override
    public void onFontSizeChanged(FontSize fontSize) {
        mView.setFontSize(fontSize);
    }

    @Override
    public void onVoteCommentSuccess(Comment updatedComment) {
        // Only a comment rendered on this page is swapped in and updated on screen.
        if (!isShown(updatedComment.id())) return;
        // Rebuilds the list instead of changing it in place and replaces every entry with the same
        // id; for example ids [4, 7, 9] with an update for 7 give [4, updated 7, 9].
        mComments = mComments.stream()
                .map(comment -> comment.id() == updatedComment.id() ? updatedComment : comment)
                .collect(Collectors.toList());
        mView.updateComment(updatedComment);
    }

    /**
     * Votes made on another screen reach this page too: each rendered comment takes the stored
     * vote status. A status already shown changes nothing.
     */
    @Override
    public void onVotedCommentsChanged(List<VotedComment> votedComments) {
        // changed collects only the comments the view must redraw; comments is the full rebuilt
        // list that replaces mComments.
        List<Comment> changed = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        for (Comment comment : mComments) {
            Comment updated = comment;
            // Every matching entry is applied in turn, so if votedComments holds the same id twice
            // the last one wins.
            for (VotedComment votedComment : votedComments) {
                if (votedComment.id() == comment.id()) {
                    updated = comment.updateStatus(votedComment.status());
                }
            }
            // Reference comparison: a comment counts as changed only when a matching vote was
            // found and updateStatus gave back a different object.
            if (updated != comment) {
                changed.add(updated);
            }
            comments.add(updated);
        }
        mComments = comments;
        // The view is touched only when something changed; for example an empty votedComments list
        // leaves it alone.
        if (!changed.isEmpty()) {
            mView.updateComments(changed);
        }
    }

    /**
     * Linear scan over the rendered comments; when the list is empty, as after a failed first load
     * or with comments disabled, every vote result is ignored.
     */
    private boolean isShown(int commentId) {
        for (Comment comment : mComments) {
            if (comment.id() == commentId) return true;
        }
        return false;
    }

    @Override
    public void onLeaveCommentClick() {
        // 0 as the comment id: a new comment, not a reply.
        mScreenNavigator.openLeaveCommentScreen(mNews.id(), 0);
    }

    @Override
    public void onLikeCommentClick(Comment comment) {
        mCommentsManager.voteCommentAndNotify(comment, Vote.Like);
    }

    @Override
    public void onDislikeCommentClick(Comment comment) {
        mCommentsManager.voteCommentAndNotify(comment, Vote.Dislike);
    }

    @Override
    public void onReplyToCommentClick(Comment comment) {
        mScreenNavigator.openLeaveCommentScreen(mNews.id(), comment.id());
    }

    @Override
    public void onRefreshClick() {
        // Same order as onStart: the loading state first, then the request.
        mView.showLoadingState();
        mGetNewsDetailsUseCase.getNewsDetailsAndNotify();
    }

    @Override
    public void onShareClick(NewsDetails newsDetails) {
        mScreenNavigator.share(newsDetails.url());
    }

    @Override
    public void openImage(String path) {
        mScreenNavigator.openImage(path);
    }

    @Override
    public void openComments() {
        // Hands over the whole loaded news, not only its id.
        mScreenNavigator.openComments(mNews);
    }

    @Override
    public void openUrl(String url) {
        mScreenNavigator.openUrl(url);
    }

    /**
     * The details screen opens with the ids of the list the item came from: related, category or
     * AI news.
     */
    @Override
    public void onRelatedNewsClick(NewsListItem newsListItem) {
        List<NewsListItem> list;
        // contains relies on NewsListItem equality. An item in both the related and the category
        // list opens with the related list, and any item in neither goes with the AI list.
        if (mNews.related().contains(newsListItem)) {
            list = mNews.related();
        } else if (mNews.categoryNews().contains(newsListItem)) {
            list = mNews.categoryNews();
        } else {
            list = mNews.aiNews();
        }
        mScreenNavigator.openDetails(newsListItem, list);
    }

    @Override
    public void onTagClick(NewsDetailsApi.TagApi tag) {
        mScreenNavigator.openTag(tag);
    }

    @Override
    public void openLinkedNews(int newsId) {
        // Linked news arrive as a bare id, so the navigator's id-only openDetails is used, with no
        // list around it.
        mScreenNavigator.openDetails(newsId);
    }

    @Override
    public void openGallery(int galleryId) {
        mScreenNavigator.openGallery(galleryId);
    }
}
