package unnamed;

import java.util.ArrayList;

/** Stand-in for NewPipe Extractor's JSON array (nanojson JsonArray). */
public class JsonList extends ArrayList<Object> {
}
