/*
 * Header item of the comment list, holding the news title, share link, category and comment count,
 * which it hands to its row view's four-string bind. Any other header counts as the same item, and
 * sameContent returns true for every item, so changed header texts are never reported as a content
 * change.
 */
package cubes.informer.rs.screens.comments.rv;

import androidx.viewbinding.ViewBinding;

import cubes.informer.rs.R;

public class CommentsTitleRvItem implements RvItemComments<CommentListener> {
    private final String mNewsTitle;
    private final String mShareLink;
    private final String mCategory;
    private final String mNewsCommentsCount;

    public CommentsTitleRvItem(String newsTitle, String shareLink, String category, String newsCommentsCount) {
        mNewsTitle = newsTitle;
        mShareLink = shareLink;
        mCategory = category;
        mNewsCommentsCount = newsCommentsCount;
    }

    @Override
    public void bind(RvItemViewComments<? extends ViewBinding, CommentListener> viewHolder) {
        viewHolder.bind(mNewsTitle, mShareLink, mCategory, mNewsCommentsCount);
    }

    @Override
    public int getLayout() {
        return R.layout.rv_comments_title;
    }

    @Override
    public boolean sameItem(RvItemComments<CommentListener> other) {
        return other instanceof CommentsTitleRvItem;
    }

    @Override
    public boolean sameContent(RvItemComments<CommentListener> other) {
        return true;
    }
}
