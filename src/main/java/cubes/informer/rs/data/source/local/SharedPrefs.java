/*
 * Persists small pieces of app state in Android SharedPreferences under fixed keys. Lists and
 * records are stored as Gson JSON strings, and flags and enum names are stored directly. Each
 * writer uses a read-modify-write cycle and saves with apply(), which updates the in-memory
 * preferences at once, so a read right after a write sees the new value. Each reader supplies a
 * default, so a key that is absent never throws.
 */
package cubes.informer.rs.data.source.local;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import cubes.informer.rs.data.source.local.model.UpdateAppDialogShown;
import cubes.informer.rs.domain.comments.votes.CommentVoteStatus;
import cubes.informer.rs.domain.comments.votes.Vote;
import cubes.informer.rs.domain.comments.votes.VotedComment;
import cubes.informer.rs.domain.model.Comment;
import cubes.informer.rs.screens.news_details.font_size.FontSize;

import java.util.Arrays;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class SharedPrefs {

    private static final String mKeyVotedComments = "voted_comments";
    private static final String mKeyUpdateDialogShown = "update_dialog_shown";
    private static final String mKeyFontSize = "font_size";
    private static final String mKeyFontSizeIntroShown = "font_size_intro_shown";
    private static final String mKeyUUID = "uuid";
    private static final String mKeyReadNewsIds = "ids";

    private final SharedPreferences mSharedPrefs;
    private final Gson mGson;

    public SharedPrefs(SharedPreferences sharedPreferences) {
        mSharedPrefs = sharedPreferences;
        mGson = new Gson();
    }

    public List<VotedComment> getVotedComments() {
        // The "[]" default gives an empty list before any vote exists. The ArrayList type token
        // makes the result mutable, so saveVote can append to it.
        String commentsString = mSharedPrefs.getString(mKeyVotedComments, "[]");
        Type type = new TypeToken<ArrayList<VotedComment>>() {
        }.getType();
        return mGson.fromJson(commentsString, type);
    }

    public void saveVote(Comment comment, Vote vote) {
        CommentVoteStatus commentVoteStatus;
        switch (vote) {
            case Like:
                commentVoteStatus = CommentVoteStatus.Liked;
                break;
            case Dislike:
                commentVoteStatus = CommentVoteStatus.Disliked;
                break;
            default:
                throw new IncompatibleClassChangeError();
        }
        // The whole list is reloaded, extended and rewritten as one JSON array. Earlier entries
        // for the same comment id are kept.
        List<VotedComment> votedComments = getVotedComments();
        votedComments.add(new VotedComment(comment.id(), commentVoteStatus));
        mSharedPrefs.edit().putString(mKeyVotedComments, mGson.toJson(votedComments)).apply();
    }

    public FontSize getFontSize() {
        // A null default matches no constant name. It falls back to FontSize.Default, just as a
        // stored name that no longer matches any constant does.
        String fontSize = mSharedPrefs.getString(mKeyFontSize, null);
        return Arrays.stream(FontSize.values())
                .filter(e -> e.name().equals(fontSize))
                .findFirst()
                .orElse(FontSize.Default);
    }

    public void setFontSize(FontSize fontSize) {
        mSharedPrefs.edit().putString(mKeyFontSize, fontSize.name()).apply();
    }

    public void fontSizeIntroShown() {
        mSharedPrefs.edit().putBoolean(mKeyFontSizeIntroShown, true).apply();
    }

    public boolean isFontSizeIntroShown() {
        return mSharedPrefs.getBoolean(mKeyFontSizeIntroShown, false);
    }

    public void saveUpdateAppDialogShown(int version) {
        // Stores the version together with the current time in epoch milliseconds.
        UpdateAppDialogShown data = new UpdateAppDialogShown(version, new Date().getTime());
        mSharedPrefs.edit().putString(mKeyUpdateDialogShown, mGson.toJson(data)).apply();
    }

    public UpdateAppDialogShown getUpdateAppDialogShown() {
        String dataString = mSharedPrefs.getString(mKeyUpdateDialogShown, null);
        // Before the first save dataString is null, and Gson returns null for null input, so
        // callers must handle a null result.
        return mGson.fromJson(dataString, UpdateAppDialogShown.class);
    }

    public String getUUID() {
        // An empty string marks "not yet created". The generated ID is written back, which keeps
        // it stable across calls and restarts.
        String uuid = mSharedPrefs.getString(mKeyUUID, "");
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            mSharedPrefs.edit().putString(mKeyUUID, uuid).apply();
        }
        return uuid;
    }

    public Set<Integer> getReadNewsIds() {
        // The "[]" default decodes to an empty mutable set, which addReadNewsId relies on.
        String json = mSharedPrefs.getString(mKeyReadNewsIds, "[]");
        Type type = new TypeToken<Set<Integer>>() {
        }.getType();
        return mGson.fromJson(json, type);
    }

    public void addReadNewsId(int newsId) {
        Set<Integer> ids = getReadNewsIds();
        // Set semantics make a repeated id a no-op. For example, adding 5 to {5, 9} still stores
        // [5,9].
        ids.add(newsId);
        mSharedPrefs.edit().putString(mKeyReadNewsIds, mGson.toJson(ids)).apply();
    }

    public void clearReadNewsIds() {
        // Removing the key makes the next getReadNewsIds fall back to an empty set.
        mSharedPrefs.edit().remove(mKeyReadNewsIds).apply();
    }

}
