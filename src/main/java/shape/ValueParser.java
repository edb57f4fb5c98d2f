/*
 * Parses one value from the reader, applying scale; PointListParser.parse has this shape.
 */
package shape;

import json.JsonException;
import json.JsonReader;

public interface ValueParser {
    Object parse(JsonReader reader, float scale) throws JsonException;
}
