package unnamed;

/** Stand-in for NewPipe Extractor: Localization, a language with an optional country. */
public final class LocalizationInfo {
    public static final LocalizationInfo DEFAULT = new LocalizationInfo("en", "GB");

    public final String language;
    public final String country;

    public LocalizationInfo(String language, String country) {
        this.language = language;
        this.country = country;
    }

    public String languageCode() {
        return this.language;
    }

    /** "en-GB", or the language alone without a country. */
    public String localizationCode() {
        return this.country == null ? this.language : this.language + "-" + this.country;
    }
}
