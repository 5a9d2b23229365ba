package media;

public final class TrackGroup {
    // Number of tracks in the group.
    public final int length;

    public TrackGroup(int length) {
        this.length = length;
    }
}
