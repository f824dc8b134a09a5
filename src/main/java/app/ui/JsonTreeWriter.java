/*
 * Builds an in-memory Gson JsonElement tree from streaming-writer calls instead of emitting text.
 * beginArray and beginObject attach the new container to its parent through put, then push it on
 * the stack, and the end calls pop it. name stores pendingName, which the next put consumes as the
 * member key. With an empty stack, put replaces product, which getProduct returns once every
 * container is closed.
 */
package app.ui;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class JsonTreeWriter extends BaseJsonWriter {
    /**
     * 所有方法都会抛出 {@link AssertionError} 的 Writer，本类不通过它输出内容。
     */
    public static final Writer DISCARD_WRITER = new Writer() {
        @Override
        public void write(char[] buffer, int offset, int counter) {
            throw new AssertionError();
        }

        @Override
        public void flush() {
            throw new AssertionError();
        }

        @Override
        public void close() {
            throw new AssertionError();
        }
    };

    /**
     * close pushes this marker, so the stack stays non-empty: later values, names, ends,
     * getProduct and a second close all throw, because the top is neither an array nor an object.
     */
    public static final JsonPrimitive CLOSED_SENTINEL = new JsonPrimitive("closed");

    /**
     * 尚未完成的数组和对象，最后一个元素为当前正在写入的元素。
     */
    public final List<JsonElement> stack = new ArrayList<>();

    /**
     * 要添加到 {@link #stack} 中的最后一个 Object 的名称，或者如果没有当前名称，则为 null。
     */
    public String pendingName;

    /**
     * 已完成的文档，尚未写入任何值时为 JSON null。
     */
    public JsonElement product = Wildcard.INSTANCE;

    public JsonTreeWriter() {
        // The base class needs a Writer, and this one fails with AssertionError on every call, so
        // any text the base class tried to write would surface at once.
        super(DISCARD_WRITER);
    }

    public JsonElement getProduct() {
        // Fails while any container is still open, and also after close, since close leaves
        // CLOSED_SENTINEL on the stack.
        if (!stack.isEmpty()) {
            throw new IllegalStateException("Expected one JSON element but was " + stack);
        }
        return product;
    }

    @Override
    public BaseJsonWriter beginArray() throws IOException {
        JsonArrayValue array = new JsonArrayValue();
        // put runs before the push, so the new array is added to the enclosing container (or
        // becomes the product) and not to itself; the push then makes it the target of later
        // values.
        put(array);
        stack.add(array);
        return this;
    }

    @Override
    public BaseJsonWriter endArray() throws IOException {
        // A pending name is a key still waiting for its value, so closing now would drop it; an
        // empty stack means there is nothing open to close.
        if (stack.isEmpty() || pendingName != null) {
            throw new IllegalStateException();
        }
        JsonElement element = peek();
        // Only an array may be closed here; an open object or the closed marker on top reaches the
        // throw below.
        if (element instanceof JsonArrayValue) {
            List<JsonElement> stack = this.stack;
            stack.remove(stack.size() - 1);
            return this;
        }
        throw new IllegalStateException();
    }

    @Override
    public BaseJsonWriter beginObject() throws IOException {
        JsonObjectValue object = new JsonObjectValue();
        put(object);
        stack.add(object);
        return this;
    }

    @Override
    public BaseJsonWriter endObject() throws IOException {
        if (stack.isEmpty() || pendingName != null) {
            throw new IllegalStateException();
        }
        JsonElement element = peek();
        if (element instanceof JsonObjectValue) {
            List<JsonElement> stack = this.stack;
            stack.remove(stack.size() - 1);
            return this;
        }
        throw new IllegalStateException();
    }

    @Override
    public BaseJsonWriter jsonValue(String value) throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public BaseJsonWriter name(String name) throws IOException {
        Objects.requireNonNull(name, "name == null");
        // A name is accepted only directly inside an open object and only when no earlier name is
        // still waiting, so two name calls in a row throw.
        if (stack.isEmpty() || pendingName != null) {
            throw new IllegalStateException();
        }
        JsonElement element = peek();
        if (element instanceof JsonObjectValue) {
            pendingName = name;
            return this;
        }
        throw new IllegalStateException();
    }

    @Override
    public BaseJsonWriter value(String value) throws IOException {
        // A null string goes through nullValue, so it follows the same serializeNulls rule as an
        // explicit null.
        if (value == null) {
            return nullValue();
        }
        put(new JsonPrimitive(value));
        return this;
    }

    @Override
    public BaseJsonWriter nullValue() throws IOException {
        put(Wildcard.INSTANCE);
        return this;
    }

    @Override
    public BaseJsonWriter value(boolean value) throws IOException {
        put(new JsonPrimitive(value));
        return this;
    }

    @Override
    public BaseJsonWriter value(Boolean value) throws IOException {
        if (value == null) {
            return nullValue();
        }
        put(new JsonPrimitive(value));
        return this;
    }

    @Override
    public BaseJsonWriter value(float value) throws IOException {
        // NaN and infinities are refused unless the writer is lenient, in which case they are
        // stored in the primitive unchanged.
        if (!isLenient() && (Float.isNaN(value) || Float.isInfinite(value))) {
            throw new IllegalArgumentException("JSON forbids NaN and infinities: " + value);
        }
        put(new JsonPrimitive(value));
        return this;
    }

    @Override
    public BaseJsonWriter value(double value) throws IOException {
        if (!isLenient() && (Double.isNaN(value) || Double.isInfinite(value))) {
            throw new IllegalArgumentException("JSON forbids NaN and infinities: " + value);
        }
        put(new JsonPrimitive(value));
        return this;
    }

    @Override
    public BaseJsonWriter value(long value) throws IOException {
        put(new JsonPrimitive(value));
        return this;
    }

    @Override
    public BaseJsonWriter value(Number value) throws IOException {
        if (value == null) {
            return nullValue();
        }

        // The check goes through doubleValue, so a finite BigDecimal of 1e400 converts to Infinity
        // and is refused as well.
        if (!isLenient()) {
            double d = value.doubleValue();
            if (Double.isNaN(d) || Double.isInfinite(d)) {
                throw new IllegalArgumentException("JSON forbids NaN and infinities: " + value);
            }
        }

        put(new JsonPrimitive(value));
        return this;
    }

    /**
     * Nothing is buffered, so there is nothing to flush.
     */
    @Override
    public void flush() throws IOException {
    }

    /**
     * Marks this writer as closed.
     *
     * @throws IOException if the JSON document is incomplete.
     */
    @Override
    public void close() throws IOException {
        if (!stack.isEmpty()) {
            throw new IOException("Incomplete document");
        }
        stack.add(CLOSED_SENTINEL);
    }

    /**
     * Routes one finished value: with a pending name it becomes an object member, with an empty
     * stack it replaces the product, and otherwise it must be appended to an open array.
     */
    public final void put(JsonElement value) {
        if (pendingName != null) {
            // A JSON null under a name is dropped unless serializeNulls is on, and the name is
            // cleared either way; for example, name("a") then nullValue() with serializeNulls off
            // leaves the object without key a.
            if (!value.isJsonNull() || isSerializeNulls()) {
                // name already checked that the top is an object, and endObject refuses to pop
                // while a name is pending, so this cast holds.
                JsonObjectValue object = (JsonObjectValue) peek();
                object.add(pendingName, value);
            }
            pendingName = null;
        } else if (stack.isEmpty()) {
            // A second top-level value overwrites the first instead of failing: value("a") then
            // value("b") leaves product as "b".
            product = value;
        } else {
            JsonElement element = peek();
            if (element instanceof JsonArrayValue) {
                ((JsonArrayValue) element).add(value);
            } else {
                // Reached by a value written inside an object without a name first, or after
                // close.
                throw new IllegalStateException();
            }
        }
    }

    /**
     * Throws IndexOutOfBoundsException on an empty stack; each caller checks isEmpty first or,
     * while a name is pending, is sure the stack holds the object.
     */
    public final JsonElement peek() {
        return stack.get(stack.size() - 1);
    }
}
