/*
 * Reads one JSON object into a TextDocument by mapping short keys to fields: s size, j
 * justification, f font name, t text, sc and fc stroke and fill colours, of stroke-over-fill, ls
 * baseline shift, lh line height, sw stroke width and tr tracking. Absent keys keep their
 * defaults: null text and font, CENTER, zeros, and true for stroke-over-fill. The class has no
 * instance fields, so the single INSTANCE can serve every call.
 */
package app.ui;

import android.util.JsonReader;

import java.io.IOException;

public class TextDocumentParser implements JsonValueReader<TextDocument> {
    public static final TextDocumentParser INSTANCE = new TextDocumentParser();

    @Override
    public TextDocument read(JsonReader reader, float scale) throws IOException {
        String text = null;
        TextDocument.Justification justification = TextDocument.Justification.CENTER;
        String fontName = null;
        // The reader must be at the start of an object; the loop then reads each name and consumes
        // its value.
        reader.beginObject();
        int tracking = 0;
        double strokeWidth = 0.0;
        int fillColor = 0;
        int strokeColor = 0;
        double lineHeight = 0.0;
        double baselineShift = 0.0;
        double size = 0.0;
        boolean strokeOverFill = true;
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            switch (nextName) {
                case "s":
                    size = reader.nextDouble();
                    break;
                case "j":
                    int nextInt = reader.nextInt();
                    TextDocument.Justification defaultJustification = TextDocument.Justification.CENTER;
                    // Only ordinals from 0 to CENTER's ordinal are accepted; any other value, such
                    // as -1, falls back to CENTER.
                    if (nextInt <= defaultJustification.ordinal() && nextInt >= 0) {
                        justification = TextDocument.Justification.values()[nextInt];
                        break;
                    } else {
                        justification = defaultJustification;
                        break;
                    }
                case "f":
                    fontName = reader.nextString();
                    break;
                case "sc":
                    strokeColor = JsonParseUtils.readInt(reader);
                    break;
                case "t":
                    text = reader.nextString();
                    break;
                case "of":
                    strokeOverFill = reader.nextBoolean();
                    break;
                case "fc":
                    fillColor = JsonParseUtils.readInt(reader);
                    break;
                case "ls":
                    baselineShift = reader.nextDouble();
                    break;
                case "lh":
                    lineHeight = reader.nextDouble();
                    break;
                case "sw":
                    strokeWidth = reader.nextDouble();
                    break;
                case "tr":
                    tracking = reader.nextInt();
                    break;
                default:
                    // skipValue consumes the whole value, nested or not, so the loop stays aligned
                    // on the next name.
                    reader.skipValue();
                    break;
            }
        }
        // Consumes the closing brace, leaving the reader just after this object.
        reader.endObject();
        return new TextDocument(text, fontName, size, justification, tracking, lineHeight, baselineShift, fillColor,
                strokeColor, strokeWidth, strokeOverFill);
    }
}
