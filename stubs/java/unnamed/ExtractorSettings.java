package unnamed;

/** Stand-in for NewPipe Extractor: its global settings (NewPipe.init): preferred localization and country, and the downloader. */
public final class ExtractorSettings {
    public static LocalizationInfo preferredLocalization;
    public static CountryInfo preferredCountry;
    public static Downloader downloader = new Downloader();

    private ExtractorSettings() {
    }
}
