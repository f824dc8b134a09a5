/*
 * Reads the properties of one shape-layer JSON object into a ShapeLayer. The caller must already
 * have entered the object and must close it afterward, because this loop only walks names until
 * hasNext is false. Known keys are parsed into local fields and unknown keys are skipped.
 */
package app.ui;

import android.graphics.PointF;
import android.util.JsonReader;

import java.io.IOException;

public class ShapeLayerParser {

  public static ShapeLayer parse(JsonReader reader, LottieComposition composition) throws IOException {
    String name = null;
    ShapeLayer.Type type = null;
    AnimatableValue<PointF, PointF> position = null;
    AnimatableFloatValue size = null;
    AnimatableFloatValue rotation = null;
    AnimatableFloatValue innerRadius = null;
    AnimatableFloatValue outerRadius = null;
    AnimatableFloatValue innerRoundedness = null;
    AnimatableFloatValue outerRoundedness = null;
    boolean hidden = false;

    // Keys absent from the JSON leave their field null, and hidden stays false; these defaults
    // pass to the constructor unchanged.
    while (reader.hasNext()) {
      switch (reader.nextName()) {
        case "nm":
          name = reader.nextString();
          break;
        case "sy":
          // The integer id is mapped through ShapeLayer.Type.forId.
          type = ShapeLayer.Type.forId(reader.nextInt());
          break;
        case "pt":
          size = ValueParsers.parseAnimatableValue(reader, composition,  false);
          break;
        case "p":
          position = PointValueParser.parsePoint(reader, composition);
          break;
        case "r":
          rotation = ValueParsers.parseAnimatableValue(reader, composition, false);
          break;
        case "or":
          outerRadius = ValueParsers.parseAnimatableValueNoDefault(reader, composition);
          break;
        case "os":
          outerRoundedness = ValueParsers.parseAnimatableValue(reader, composition,  false);
          break;
        case "ir":
          innerRadius = ValueParsers.parseAnimatableValueNoDefault(reader, composition);
          break;
        case "is":
          innerRoundedness = ValueParsers.parseAnimatableValue(reader, composition, false);
          break;
        case "hd":
          hidden = reader.nextBoolean();
          break;
        default:
          // Skipping consumes the whole value, including nested objects or arrays, so the next
          // nextName call stays aligned.
          reader.skipValue();
      }
    }

    // The constructor takes size before position, which differs from the order of the local
    // declarations.
    return new ShapeLayer(name, type, size, position, rotation, innerRadius,
            outerRadius, innerRoundedness, outerRoundedness, hidden);
  }
}
