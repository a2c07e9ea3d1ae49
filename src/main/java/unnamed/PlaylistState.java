/*
 * Immutable snapshot of a playlist screen: its load outcome, refresh and download flags, song
 * count, search text and visibility, login flag and options panel state. A change means building a
 * new instance, for example through copy with a bitmask that picks which fields to replace.
 * equals, hashCode and toString cover all eight fields.
 */
package unnamed;

public final class PlaylistState
{
    public final boolean isDownloading;
    public final boolean isLoggedIn;
    public final boolean isRefreshing;
    public final int loadedSongsCount;
    public final boolean optionsExtended;
    public final String searchQuery;
    public final Outcome screenState;
    public final boolean showingSearch;
    
    public PlaylistState(final Outcome screenState, final boolean isRefreshing, final boolean isDownloading, final int loadedSongsCount, final String searchQuery, final boolean showingSearch, final boolean isLoggedIn, final boolean optionsExtended) {
        this.screenState = screenState;
        this.isRefreshing = isRefreshing;
        this.isDownloading = isDownloading;
        this.loadedSongsCount = loadedSongsCount;
        this.searchQuery = searchQuery;
        this.showingSearch = showingSearch;
        this.isLoggedIn = isLoggedIn;
        this.optionsExtended = optionsExtended;
    }
    
    /**
     * A set bit in mask keeps the existing field and ignores the argument. Bits 0x1 to 0x80 follow
     * the constructor order. For example, mask = 0xFD replaces only isRefreshing; mask = 0xFF returns an
     * equal copy.
     */
    public static PlaylistState copy(final PlaylistState playlistState, Outcome screenState, boolean isRefreshing, boolean isDownloading, int loadedSongsCount, String searchQuery, boolean showingSearch, boolean isLoggedIn, boolean optionsExtended, final int mask) {
        // Example: mask = 0x11 keeps screenState and searchQuery from playlistState and takes the
        // other six fields from the arguments.
        if ((mask & 0x1) != 0x0) {
            screenState = playlistState.screenState;
        }
        if ((mask & 0x2) != 0x0) {
            isRefreshing = playlistState.isRefreshing;
        }
        if ((mask & 0x4) != 0x0) {
            isDownloading = playlistState.isDownloading;
        }
        if ((mask & 0x8) != 0x0) {
            loadedSongsCount = playlistState.loadedSongsCount;
        }
        if ((mask & 0x10) != 0x0) {
            searchQuery = playlistState.searchQuery;
        }
        if ((mask & 0x20) != 0x0) {
            showingSearch = playlistState.showingSearch;
        }
        if ((mask & 0x40) != 0x0) {
            isLoggedIn = playlistState.isLoggedIn;
        }
        if ((mask & 0x80) != 0x0) {
            optionsExtended = playlistState.optionsExtended;
        }
        // The mask only chooses values; the result is always a new instance, never playlistState
        // itself.
        return new PlaylistState(screenState, isRefreshing, isDownloading, loadedSongsCount, searchQuery, showingSearch, isLoggedIn, optionsExtended);
    }
    
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof PlaylistState && this.screenState.equals(((PlaylistState)o).screenState) && this.isRefreshing == ((PlaylistState)o).isRefreshing && this.isDownloading == ((PlaylistState)o).isDownloading && this.loadedSongsCount == ((PlaylistState)o).loadedSongsCount && this.searchQuery.equals(((PlaylistState)o).searchQuery) && this.showingSearch == ((PlaylistState)o).showingSearch && this.isLoggedIn == ((PlaylistState)o).isLoggedIn && this.optionsExtended == ((PlaylistState)o).optionsExtended);
    }
    
    @Override
    public final int hashCode() {
        final boolean optionsExtended = this.optionsExtended;
        return Strings.addBooleanHash(Strings.addBooleanHash(Strings.addStringHash(Strings.addIntHash(this.loadedSongsCount, Strings.addBooleanHash(Strings.addBooleanHash(this.screenState.hashCode() * 31, 31, this.isRefreshing), 31, this.isDownloading), 31), 31, this.searchQuery), 31, this.showingSearch), 31, this.isLoggedIn) + Boolean.hashCode(optionsExtended);
    }
    
    @Override
    public final String toString() {
        return "PlaylistState(screenState=" + this.screenState + ", isRefreshing=" + this.isRefreshing + ", isDownloading=" + this.isDownloading + ", loadedSongsCount=" + this.loadedSongsCount + ", searchQuery=" + this.searchQuery + ", showingSearch=" + this.showingSearch + ", isLoggedIn=" + this.isLoggedIn + ", optionsExtended=" + this.optionsExtended + ")";
    }
}
