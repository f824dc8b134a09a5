package app.ui;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.stream.MalformedJsonException;
import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

/**
 * A JsonReader implementation for JsonElements.
 */
public final class JsonTreeReader extends JsonReaderBase {
  /** Placeholder reader for the superclass; it must never be read from or closed. */
  public static final Reader CLOSED_READER =
      new Reader() {
        @Override
        public int read(char[] buffer, int offset, int length) {
          // Any character read means the superclass tried to parse text; this reader serves only
          // the element tree.
          throw new AssertionError();
        }

        @Override
        public void close() {
          throw new AssertionError();
        }
      };
  /**
   * Stack containing the JSON elements of the current JSON document and the iterators over the
   * arrays and objects being read. The document's root node is at the bottom of the stack.
   *
   * <p>Adding and removing elements will be done via {@link #push(Object)} and {@link
   * #popStack()}.
   *
   * <p>{@link #close()} replaces the stack by one holding only {@link #SENTINEL_CLOSED}.
   */
  public Object[] stack;
  /** The current size, i.e. top index, of the {@link #stack}. */
  public int stackSize;
  /**
   * Stores the JsonPath names (e.g. `name` in objects) per stack element.
   *
   * <p>Unset for elements being on {@link JsonArrayValue}s.
   */
  public String[] pathNames;
  /**
   * Stores the JsonPath indices (i.e. 0, 1, ... in arrays) per stack element.
   *
   * <p>Unset for elements being on {@link JsonObjectValue}s.
   */
  public int[] pathIndices;
  /** Marker placed on the stack by {@link #close()}. */
  public static final Object SENTINEL_CLOSED = new Object();
  /**
   * Creates a new instance that reads the given element tree.
   */
  public JsonTreeReader(JsonElement element) {
    super(CLOSED_READER);
    // stack, pathNames and pathIndices share one index and start at 32; push grows all three
    // together so a slot's name and index stay aligned with its entry.
    stack = new Object[32];
    stackSize = 0;
    pathNames = new String[32];
    pathIndices = new int[32];
    // The root takes slot 0; once it is consumed the stack is empty and peek reports END_DOCUMENT.
    push(element);
  }
  private String describePath() {
    return " at path " + getPath();
  }
  @Override
  public void beginArray() throws IOException {
    expect(JsonToken2.BEGIN_ARRAY);
    Iterator<JsonElement> iterator = ((JsonArrayValue) peekStack()).iterator();
    push(iterator);
    // The array index lives in the iterator's slot, one above the array, which is where getPath
    // reads it.
    pathIndices[stackSize - 1] = 0;
  }
  @Override
  public void beginObject() throws IOException {
    expect(JsonToken2.BEGIN_OBJECT);
    Iterator<Map.Entry<String, JsonElement>> iterator =
        ((JsonObjectValue) peekStack()).entrySet().iterator();
    push(iterator);
  }
  @Override
  public void endArray() throws IOException {
    expect(JsonToken2.END_ARRAY);
    // remove iterator
    popStack();
    // remove array
    popStack();
    // Advance the index of the enclosing element
    int lastIndex = stackSize - 1;
    // After the root closes the index is -1, and there is no enclosing element to advance.
    if (lastIndex >= 0) {
      // Slots inside objects are incremented too; getPath ignores their index, so the count has no
      // effect there.
      pathIndices[lastIndex]++;
    }
  }
  @Override
  public void endObject() throws IOException {
    expect(JsonToken2.END_OBJECT);
    // Cleared while the iterator is still on top, because push does not reset pathNames and a
    // later entry in this slot would otherwise show the old name.
    pathNames[stackSize - 1] = null;
    // remove iterator
    popStack();
    // remove object
    popStack();
    // Advance the index of the enclosing element
    int lastIndex = stackSize - 1;
    if (lastIndex >= 0) {
      pathIndices[lastIndex]++;
    }
  }
  @Override
  public String getPath() {
    return getPath(/* usePreviousPath= */ false);
  }
  @Override
  public String getPreviousPath() {
    return getPath(/* usePreviousPath= */ true);
  }
  /**
   * Returns a JsonPath to the current location in the JSON value.
   *
   * @param usePreviousPath If {@code true} uses the previous (= already returned) array indices
   *     like {@link #getPreviousPath()} does; if {@code false} uses the current ones
   */
  public final String getPath(boolean usePreviousPath) {
    StringBuilder result = new StringBuilder().append('$');
    for (int i = 0; i < stackSize; i++) {
      Object stackEntry = stack[i];
      if (stackEntry instanceof JsonArrayValue) {
        // Note: To distinguish arrays without elements from empty objects (they would both be
        // represented the same in stack) path index is only present if stack entry below is an
        // iterator of this array
        if (++i < stackSize && stack[i] instanceof Iterator) {
          int pathIndex = pathIndices[i];
          // If index is last path element it points to next array element; have to decrement
          if (usePreviousPath && pathIndex > 0 && (i == stackSize - 1 || i == stackSize - 2)) {
            pathIndex--;
          }
          result.append('[').append(pathIndex).append(']');
        }
      } else if (stackEntry instanceof JsonObjectValue) {
        // Note: To distinguish objects without properties from empty arrays (they would both be
        // represented the same in stack) path name is only present if stack entry below is an
        // iterator of this object
        if (++i < stackSize && stack[i] instanceof Iterator) {
          result.append('.');
          // Null until nextName runs, so right after beginObject the path ends in a bare dot, as
          // in "$.".
          if (pathNames[i] != null) {
            result.append(pathNames[i]);
          }
        }
      }
    }
    return result.toString();
  }
  @Override
  public boolean hasNext() throws IOException {
    JsonToken2 token = peek();
    // peek may push the next array element, so this call can change the stack without consuming a
    // value.
    return token != JsonToken2.END_OBJECT && token != JsonToken2.END_ARRAY && token != JsonToken2.END_DOCUMENT;
  }
  @Override
  public boolean nextBoolean() throws IOException {
    expect(JsonToken2.BOOLEAN);
    boolean result = ((JsonPrimitive) popStack()).getAsBoolean();
    // Advance the index of the enclosing element
    int lastIndex = stackSize - 1;
    if (lastIndex >= 0) {
      pathIndices[lastIndex]++;
    }
    return result;
  }
  @Override
  public double nextDouble() throws IOException {
    JsonToken2 token = peek();
    // A STRING token is accepted too; the conversion is left to JsonPrimitive.
    if (token != JsonToken2.NUMBER && token != JsonToken2.STRING) {
      throw new IllegalStateException("Expected " + JsonToken2.NUMBER + " but was " + token + describePath());
    }
    // The value stays on the stack until the NaN check passes, so a rejected number can still be
    // read or skipped.
    double result = ((JsonPrimitive) peekStack()).getAsDouble();
    if (!isLenient() && (Double.isNaN(result) || Double.isInfinite(result))) {
      throw new MalformedJsonException("JSON forbids NaN and infinities: " + result);
    }
    popStack();
    // Advance the index of the enclosing element
    int lastIndex = stackSize - 1;
    if (lastIndex >= 0) {
      pathIndices[lastIndex]++;
    }
    return result;
  }
  @Override
  public String nextString() throws IOException {
    JsonToken2 token = peek();
    if (token != JsonToken2.STRING && token != JsonToken2.NUMBER) {
      throw new IllegalStateException(
          "Expected " + JsonToken2.STRING + " but was " + token + describePath());
    }
    String result = ((JsonPrimitive) popStack()).getAsString();
    // Advance the index of the enclosing element
    int lastIndex = stackSize - 1;
    if (lastIndex >= 0) {
      pathIndices[lastIndex]++;
    }
    return result;
  }
  @Override
  public int nextInt() throws IOException {
    JsonToken2 token = peek();
    if (token != JsonToken2.NUMBER && token != JsonToken2.STRING) {
      throw new IllegalStateException("Expected " + JsonToken2.NUMBER + " but was " + token + describePath());
    }
    // The value is popped only after conversion, so a failing getAsInt leaves it in place.
    int result = ((JsonPrimitive) peekStack()).getAsInt();
    popStack();
    // Advance the index of the enclosing element
    int lastIndex = stackSize - 1;
    if (lastIndex >= 0) {
      pathIndices[lastIndex]++;
    }
    return result;
  }
  @Override
  public long nextLong() throws IOException {
    JsonToken2 token = peek();
    if (token != JsonToken2.NUMBER && token != JsonToken2.STRING) {
      throw new IllegalStateException("Expected " + JsonToken2.NUMBER + " but was " + token + describePath());
    }
    long result = ((JsonPrimitive) peekStack()).getAsLong();
    popStack();
    // Advance the index of the enclosing element
    int lastIndex = stackSize - 1;
    if (lastIndex >= 0) {
      pathIndices[lastIndex]++;
    }
    return result;
  }
  @Override
  public String nextName() throws IOException {
    return nextNameInternal(/* skipName= */ false);
  }
  @Override
  public void nextNull() throws IOException {
    expect(JsonToken2.NULL);
    popStack();
    // Advance the index of the enclosing element
    int lastIndex = stackSize - 1;
    if (lastIndex >= 0) {
      pathIndices[lastIndex]++;
    }
  }
  @Override
  public JsonToken2 peek() throws IOException {
    // An empty stack means the root value was fully consumed.
    if (stackSize == 0) {
      return JsonToken2.END_DOCUMENT;
    }
    Object o = peekStack();
    if (o instanceof Iterator) {
      // The slot below an iterator holds its container, because beginArray and beginObject push
      // the iterator directly on top of it.
      boolean isObject = stack[stackSize - 2] instanceof JsonObjectValue;
      @SuppressWarnings("rawtypes")
      Iterator<?> iterator = (Iterator) o;
      if (iterator.hasNext()) {
        if (isObject) {
          return JsonToken2.NAME;
        } else {
          // For arrays, peek pushes the next element and reports that element's token, so a
          // repeated peek sees the element rather than the iterator. Object entries stay inside
          // the iterator until a name is read.
          push(iterator.next());
          return peek();
        }
      } else {
        return isObject ? JsonToken2.END_OBJECT : JsonToken2.END_ARRAY;
      }
    } else if (o instanceof JsonObjectValue) {
      return JsonToken2.BEGIN_OBJECT;
    } else if (o instanceof JsonArrayValue) {
      return JsonToken2.BEGIN_ARRAY;
    } else if (o instanceof JsonPrimitive) {
      JsonPrimitive primitive = (JsonPrimitive) o;
      if (primitive.isString()) {
        return JsonToken2.STRING;
      } else if (primitive.isBoolean()) {
        return JsonToken2.BOOLEAN;
      } else if (primitive.isNumber()) {
        return JsonToken2.NUMBER;
      } else {
        // A primitive that is neither string, boolean nor number is not expected here.
        throw new AssertionError();
      }
    } else if (o instanceof Wildcard) {
      return JsonToken2.NULL;
    } else if (o == SENTINEL_CLOSED) {
      throw new IllegalStateException("JsonReader is closed");
    }
    // Any other entry is an element type this reader does not handle.
    throw new MalformedJsonException(
        "Custom JsonElement subclass "
            + o.getClass().getName()
            + " is not supported");
  }
  @Override
  public void close() throws IOException {
    // Only the stack is replaced and the path arrays are kept, so every later peek throws.
    stack = new Object[] {SENTINEL_CLOSED};
    stackSize = 1;
  }
  public final void expect(JsonToken2 expected) throws IOException {
    if (peek() != expected) {
      // The second peek returns the same token, because the first one already pushed any pending
      // array element.
      throw new IllegalStateException(
          "Expected " + expected + " but was " + peek() + describePath());
    }
  }
  /**
   * Returns the next JSON value as an element and skips past it.
   *
   * @throws IOException if there was an exception reading the input
   * @throws IllegalStateException if the next peeked token is either {@link
   *     JsonToken2#END_ARRAY}, {@link JsonToken2#END_OBJECT}, {@link JsonToken2#NAME} or
   *     {@link JsonToken2#END_DOCUMENT}
   */
  public JsonElement readJsonElement() throws IOException {
    JsonToken2 first = peek();
    if (first == JsonToken2.NAME
        || first == JsonToken2.END_ARRAY
        || first == JsonToken2.END_OBJECT
        || first == JsonToken2.END_DOCUMENT) {
      throw new IllegalStateException(
          "Unexpected " + first + " when reading a JsonElement.");
    }
    // After peek, the top is the value itself and never an iterator, since NAME and the END tokens
    // were rejected above.
    JsonElement element = (JsonElement) peekStack();
    skipValue();
    return element;
  }
  /** Returns the top of the stack. */
  public final Object peekStack() {
    return stack[stackSize - 1];
  }
  /**
   * Consumes the next name and pushes it as a string value on top of the stack, with the
   * property's value below it.
   */
  public void promoteNameToValue() throws IOException {
    expect(JsonToken2.NAME);
    Map.Entry<?, ?> entry = (Map.Entry<?, ?>) ((Iterator<?>) peekStack()).next();
    push(entry.getValue());
    // Pushed after the value so that the name is read first, as a string. The path name is not
    // recorded.
    push(new JsonPrimitive((String) entry.getKey()));
  }
  public final Object popStack() {
    // Precondition: the stack is not empty.
    Object result = stack[--stackSize];
    // Free the reference held by the popped slot
    stack[stackSize] = null;
    return result;
  }
  public final void push(Object o) {
    if (stackSize == stack.length) {
      // Doubles the capacity, e.g. from 32 to 64. The path arrays are copied to the same length.
      int newLength = stackSize * 2;
      stack = Arrays.copyOf(stack, newLength);
      pathIndices = Arrays.copyOf(pathIndices, newLength);
      pathNames = Arrays.copyOf(pathNames, newLength);
    }
    stack[stackSize++] = o;
  }
  /**
   * Consumes the next name, records it in the path and pushes its value.
   * @param skipName true to record the name as skipped in the pathNames array.
   * @return the name.
   * @throws IOException if the next token is not a name.
   */
  public final String nextNameInternal(boolean skipName) throws IOException {
    expect(JsonToken2.NAME);
    Map.Entry<?, ?> entry = (Map.Entry<?, ?>) ((Iterator<?>) peekStack()).next();
    String result = (String) entry.getKey();
    // The name goes into the iterator's slot, before its value is pushed above it.
    pathNames[stackSize - 1] = skipName ? "<skipped>" : result;
    push(entry.getValue());
    return result;
  }
  @Override
  public void skipValue() throws IOException {
    JsonToken2 peeked = peek();
    switch (peeked) {
      case NAME:
        // Only the name is consumed; its value stays on the stack for the next call.
        nextNameInternal(/* skipName= */ true);
        break;
      case END_ARRAY:
        endArray();
        break;
      case END_OBJECT:
        endObject();
        break;
      case END_DOCUMENT:
        // Do nothing
        break;
      default:
        // An unread value, including an array or object not yet begun, is a single stack entry, so
        // one pop skips all of it.
        popStack();
        // Still have to increment path index for tokens inside arrays
        int lastIndex = stackSize - 1;
        if (lastIndex >= 0) {
          pathIndices[lastIndex]++;
        }
    }
  }
  @Override
  public String toString() {
    return JsonTreeReader.class.getSimpleName() + describePath();
  }
}
