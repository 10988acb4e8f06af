/*
 * Republishes the locally stored voted comments to its listeners whenever commentsChanged is
 * called. It does not watch storage itself, so a caller must trigger it after each change, as
 * CommentsManager does after a successful vote.
 */
package cubes.informer.rs.domain.comments.votes;

import cubes.informer.rs.common.BaseObservable;
import cubes.informer.rs.data.source.local.LocalDataSource;

import java.util.List;

public class VotedCommentsObservable extends BaseObservable<VotedCommentsObservable.Listener> {

    public interface Listener {
        void onVotedCommentsChanged(List<VotedComment> votedComments);
    }

    private final LocalDataSource mLocalDataSource;

    public VotedCommentsObservable(LocalDataSource localDataSource) {
        this.mLocalDataSource = localDataSource;
    }

    public void commentsChanged() {
        for (var listener : getListeners()) {
            // Stored votes are read again for each listener.
            listener.onVotedCommentsChanged(mLocalDataSource.getVotedComments());
        }
    }

}
