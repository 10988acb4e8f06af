/*
 * A vote record whose equality and hash use only the id, so contains, indexOf and hash-based
 * collections find an entry by comment id whatever its type.
 */
package informer.novine.android.main.data.model;

/**
 * A comment voted on from this device, kept as JSON in the preferences. Two entries are equal
 * when their comment ids are, so a list can be searched with new VotedComment(id).
 */
public class VotedComment {

    public String id;
    /**
     * 1 = like, 0 = dislike.
     */
    public int type;

    public VotedComment(String id, int vote) {
        this.id = id;
        this.type = vote;
    }

    /**
     * Lookup key only: type keeps its default.
     */
    public VotedComment(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VotedComment)) return false;
        VotedComment that = (VotedComment) o;
        return id != null ? id.equals(that.id) : that.id == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
