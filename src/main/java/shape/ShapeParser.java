/*
 * Parses one JSON shape into ShapeData from a closed flag and three point lists, which can appear
 * in any order. Each pair of consecutive vertices becomes a cubic segment whose control points are
 * the tangents offset from their vertices. An optional array wrapper around the object is
 * consumed.
 */
package shape;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.utils.MiscUtils;

import json.JsonException;
import json.JsonReader;

public final class ShapeParser implements ValueParser {
  public static final ShapeParser INSTANCE = new ShapeParser();
  public static final JsonReader.Options NAMES = JsonReader.Options.of("", "", "", "");

  @Override public Object parse(JsonReader reader, float scale) throws JsonException {
    // The shape object may be wrapped in an array: token 1 opens it, token 2 closes it.
    if (reader.peek() == JsonReader.BEGIN_ARRAY) {
      reader.beginArray();
    }

    List<PointF> vertices = null;
    List<PointF> inTangents = null;
    List<PointF> outTangents = null;
    boolean closed = false;

    reader.beginObject();
    while (reader.hasNext()) {
      // Keys are matched by their position in NAMES; unmatched names and their values are skipped.
      switch (reader.selectName(NAMES)) {
        case 0:
          closed = reader.nextBoolean();
          break;
        case 1:
          vertices = PointListParser.parse(reader, scale);
          break;
        case 2:
          inTangents = PointListParser.parse(reader, scale);
          break;
        case 3:
          outTangents = PointListParser.parse(reader, scale);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    if (reader.peek() == JsonReader.END_ARRAY) {
      reader.endArray();
    }

    // All three lists are required, even for an empty shape.
    if (vertices == null || inTangents == null || outTangents == null) {
      throw new IllegalArgumentException("Shape data was missing information.");
    }

    // With no vertices the result sits at the origin, open, with no curves, whatever the closed
    // flag said.
    if (vertices.isEmpty()) {
      return new ShapeData(new PointF(), false, Collections.<CubicCurveData>emptyList());
    }
    int length = vertices.size();
    PointF initialPoint = vertices.get(0);
    List<CubicCurveData> pointList = new ArrayList<>(length);

    // Tangents are relative, so each is added to its vertex. Take vertex 0 at (0,0) with out
    // tangent (1,0), and vertex 1 at (10,0) with in tangent (-1,0): the segment has controls (1,0)
    // and (9,0) and ends at (10,0). Tangent lists shorter than the vertex list throw
    // IndexOutOfBoundsException.
    for (int i = 1; i < length; i++) {
      PointF vertex = vertices.get(i);
      PointF previousVertex = vertices.get(i - 1);
      PointF cp1 = outTangents.get(i - 1);
      PointF cp2 = inTangents.get(i);
      PointF shapeCp1 = MiscUtils.addPoints(previousVertex, cp1);
      PointF shapeCp2 = MiscUtils.addPoints(vertex, cp2);
      pointList.add(new CubicCurveData(shapeCp1, shapeCp2, vertex));
    }

    // A closed shape adds a final segment from the last vertex back to the first, using the last
    // out tangent and the first in tangent.
    if (closed) {
      PointF vertex = vertices.get(0);
      PointF previousVertex = vertices.get(length - 1);
      PointF cp1 = outTangents.get(length - 1);
      PointF cp2 = inTangents.get(0);
      PointF shapeCp1 = MiscUtils.addPoints(previousVertex, cp1);
      PointF shapeCp2 = MiscUtils.addPoints(vertex, cp2);
      pointList.add(new CubicCurveData(shapeCp1, shapeCp2, vertex));
    }

    return new ShapeData(initialPoint, closed, pointList);
  }
}
