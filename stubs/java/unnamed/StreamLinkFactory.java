package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Stand-in for NewPipe Extractor: YouTube's stream link handler factory; takes the video id from a watch or youtu.be url. */
public final class StreamLinkFactory {
    private static final Pattern ID = Pattern.compile("(?:[?&]v=|youtu\\.be/|/shorts/|/embed/)([A-Za-z0-9_-]+)");

    public LinkHandlerInfo fromUrl(String url, String baseUrl) throws ParsingError {
        Matcher matcher = ID.matcher(url);
        if (!matcher.find()) {
            throw new ParsingError("Could not get id from url: " + url);
        }
        return new LinkHandlerInfo(url, matcher.group(1));
    }
}
