/*
 * Forwards every call unchanged to one SharedPrefs instance and holds no state of its own.
 * Defaults, JSON handling and lazy creation all happen in SharedPrefs, and this class exposes only
 * part of it: the font size itself is not reachable here.
 */
package cubes.informer.rs.data.source.local;

import cubes.informer.rs.data.source.local.model.UpdateAppDialogShown;
import cubes.informer.rs.domain.comments.votes.Vote;
import cubes.informer.rs.domain.comments.votes.VotedComment;
import cubes.informer.rs.domain.model.Comment;

import java.util.List;
import java.util.Set;

public class LocalDataSource {

    private final SharedPrefs mSharedPrefs;

    public LocalDataSource(SharedPrefs sharedPrefs) {
        mSharedPrefs = sharedPrefs;
    }

    public void saveVote(Comment comment, Vote vote) {
        mSharedPrefs.saveVote(comment, vote);
    }

    public List<VotedComment> getVotedComments() {
        return mSharedPrefs.getVotedComments();
    }

    public void fontSizeIntroShown() {
        mSharedPrefs.fontSizeIntroShown();
    }

    public boolean isFontSizeIntroShown() {
        return mSharedPrefs.isFontSizeIntroShown();
    }

    public void saveUpdateAppDialogShown(int version) {
        mSharedPrefs.saveUpdateAppDialogShown(version);
    }

    public UpdateAppDialogShown getUpdateAppDialogShown() {
        return mSharedPrefs.getUpdateAppDialogShown();
    }

    /**
     * Not a plain read. On the first call SharedPrefs generates a random UUID and stores it, so
     * every later call returns that same value.
     */
    public String getUUID() {
        return mSharedPrefs.getUUID();
    }

    public Set<Integer> getReadNewsIds() {
        return mSharedPrefs.getReadNewsIds();
    }

    public void clearReadNewsIds() {
        mSharedPrefs.clearReadNewsIds();
    }

    public void addReadNewsId(int newsId) {
        mSharedPrefs.addReadNewsId(newsId);
    }
}
