package unnamed;

import java.util.Collections;
import java.util.List;

/** Stand-in for NewPipe Extractor: the localizations and countries a service supports; here only the defaults. */
public final class LocaleSettings {
    public List<LocalizationInfo> supportedLocalizations() {
        return Collections.singletonList(LocalizationInfo.DEFAULT);
    }

    public List<CountryInfo> supportedCountries() {
        return Collections.singletonList(CountryInfo.DEFAULT);
    }
}
