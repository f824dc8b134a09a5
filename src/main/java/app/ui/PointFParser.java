/*
 * Reads a point from JSON and multiplies both coordinates by scale: arrays and objects go to
 * JsonParseUtils.readPoint, while a bare number is read as x followed by y. Any other token throws
 * IllegalArgumentException.
 */
package app.ui;

import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

public class PointFParser implements JsonValueReader<PointF> {
  public static final PointFParser instance = new PointFParser();

  @Override
  public PointF read(JsonReader reader, float scale) throws IOException {
    JsonToken token = reader.peek();
    if (token == JsonToken.BEGIN_ARRAY) {
      return JsonParseUtils.readPoint(reader, scale);
    } else if (token == JsonToken.BEGIN_OBJECT) {
      return JsonParseUtils.readPoint(reader, scale);
    } else if (token == JsonToken.NUMBER) {
      // Reads two numbers as x then y and skips whatever follows at this level; values 2, 3, 9
      // with scale 2 give (4, 6) and the 9 is skipped.
      PointF point = new PointF((float) reader.nextDouble() * scale, (float) reader.nextDouble() * scale);
      while (reader.hasNext()) {
        reader.skipValue();
      }
      return point;
    }
    throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
  }
}
