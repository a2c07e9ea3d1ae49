package unnamed;

import java.util.Locale;

/** Stand-in for NewPipe Extractor's ItagInfo: one format entry of a player response, with the cpn of its source and its locale. */
public final class LocaleHolder {
    public final JsonMap format;
    public final String cpn;
    public Locale locale;

    public LocaleHolder(JsonMap format, String cpn) {
        this.format = format;
        this.cpn = cpn;
    }
}
