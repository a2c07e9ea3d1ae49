package unnamed;

/** Stand-in for NewPipe Extractor: ContentCountry. */
public final class CountryInfo {
    public static final CountryInfo DEFAULT = new CountryInfo("GB");

    public final String countryCode;

    public CountryInfo(String countryCode) {
        this.countryCode = countryCode;
    }
}
