/*
 * Row view for the list header. bind shows the title, category and formatted count, and wires the
 * copy and share buttons to the bound link. The copy button is set once in the constructor and
 * reads the shareLink field, while the share buttons get new click listeners on every bind.
 */
package cubes.informer.rs.screens.comments.rv;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import cubes.informer.rs.R;
import cubes.informer.rs.common.tools.Tools;
import cubes.informer.rs.databinding.RvCommentsTitleBinding;
import cubes.informer.rs.screens.common.views.BaseObservableViewBinding;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class CommentsTitleRvItemView extends BaseObservableViewBinding<RvCommentsTitleBinding, CommentListener>
        implements RvItemViewComments<RvCommentsTitleBinding, CommentListener> {
    /**
     * Holds the link from the last bind, and the copy button sends this value when clicked.
     */
    private String shareLink;

    public CommentsTitleRvItemView(RvCommentsTitleBinding binding) {
        super(binding);
        binding.leaveComment.setOnClickListener(view -> getListener().onLeaveCommentClick());
        binding.copyLink.setOnClickListener(view -> onCopyLinkClick(shareLink));
    }

    public void bind(String newsTitle, String shareLink, String category, String newsCommentsCount) {
        this.shareLink = shareLink;
        getViewBinding().title.setText(newsTitle);
        getViewBinding().category.setText(category);
        getViewBinding().commentsCount.setText(getContext().getString(R.string.news_details_comments_count, newsCommentsCount));
        setShareButtonsClick(getViewBinding(), shareLink);
    }

    private void onCopyLinkClick(String shareLink) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Link for share", shareLink);
        clipboard.setPrimaryClip(clip);
        Tools.showMessage(getContext(), "Uspešno ste kopirali link od ove vesti.");
    }

    private void setShareButtonsClick(RvCommentsTitleBinding binding, String shareLink) {
        String link;
        try {
            // Encodes the link so it can be a query value. For example, "a b/c" becomes "a+b%2Fc".
            link = URLEncoder.encode(shareLink, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }
        // Each button hands the sharer address, with the encoded link appended, to the listener's
        // openUrl.
        binding.facebook.setOnClickListener(view ->
                getListener().openUrl("https://www.facebook.com/sharer.php?u=" + link));
        binding.twitter.setOnClickListener(view ->
                getListener().openUrl("https://twitter.com/intent/tweet?url=" + link));
    }
}
