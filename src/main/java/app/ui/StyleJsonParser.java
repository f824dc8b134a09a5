/*
 * Reads one JSON object describing a font glyph and builds a FontCharacter from its character,
 * size, width, style, font family and shape groups. Nested shapes are parsed by ContentParser
 * against the given LottieComposition.
 */
package app.ui;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StyleJsonParser {

  public static FontCharacter parse(JsonReader reader, LottieComposition composition) throws IOException {
    // Fields missing from the JSON keep these defaults: character 0, size and width 0, and null
    // strings.
    char character = 0;
    double size = 0;
    double width = 0;
    String style = null;
    String fontFamily = null;

    List<ShapeGroup> shapes = new ArrayList<>();

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.nextName()) {
        case "ch":
          // Only the first char of ch is kept; an empty string throws
          // StringIndexOutOfBoundsException.
          character = reader.nextString().charAt(0);
          break;
        case "size":
          size = reader.nextDouble();
          break;
        case "style":
          style = reader.nextString();
          break;
        case "w":
          width = reader.nextDouble();
          break;
        case "fFamily":
          fontFamily = reader.nextString();
          break;
        case "data":
          reader.beginObject();
          while (reader.hasNext()) {
            switch (reader.nextName()) {
              case "shapes":
                reader.beginArray();
                while (reader.hasNext()) {
                  // Each entry is cast to ShapeGroup, so any other content type throws
                  // ClassCastException.
                  shapes.add((ShapeGroup) ContentParser.parse(reader, composition));
                }
                reader.endArray();
                break;
              default:
                // Keys inside data other than shapes are skipped, which keeps the reader
                // positioned at the next name.
                reader.skipValue();
            }
          }
          reader.endObject();
          break;
      // ignored parts
        default:
          reader.skipValue();
      }
    }
    reader.endObject();
    FontCharacter fontCharacter =
        new FontCharacter(shapes, character, size, width, style, fontFamily);
    return fontCharacter;
  }
}
