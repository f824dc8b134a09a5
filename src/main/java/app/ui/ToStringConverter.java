/*
 * Wraps any value as a text/plain UTF-8 request body via String.valueOf, so a null value is sent
 * as the text "null"; INSTANCE is one shared converter.
 */
package app.ui;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 将值直接转化为纯文本请求体
 */
public final class ToStringConverter<T> implements Converter<T, RequestBody> {
  public static final  ToStringConverter<Object>     INSTANCE   = new ToStringConverter<>();
  public static final  MediaType PLAIN_TEXT                       = MediaType.get("text/plain; charset=UTF-8");

  @Override public RequestBody convert(T value) throws IOException {
    return RequestBody.create(PLAIN_TEXT, String.valueOf(value));
  }
}
