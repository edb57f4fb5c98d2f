/*
 * Reads points from the outer array, which must be the reader's next value; each inner array needs
 * at least two numbers, extra values are skipped, and both coordinates are multiplied by scale, so
 * [[10, 20, 5]] with scale 2 gives one point (20, 40).
 */
package shape;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import json.JsonException;
import json.JsonReader;

/**
 * Reads an array of [x, y] arrays into points scaled by scale.
 */
public final class PointListParser {
    public static List<PointF> parse(JsonReader reader, float scale) throws JsonException {
        List<PointF> points = new ArrayList<>();
        reader.beginArray();
        while (reader.peek() == JsonReader.BEGIN_ARRAY) {
            reader.beginArray();
            float x = (float) reader.nextDouble();
            float y = (float) reader.nextDouble();
            while (reader.hasNext()) {
                reader.skipValue();
            }
            reader.endArray();
            points.add(new PointF(x * scale, y * scale));
        }
        reader.endArray();
        return points;
    }
}
