/*
 * Marks a type with settings for an FTS4 full-text table, such as tokenizer, match info and sort
 * order. It is kept in class files but not readable by reflection at runtime, and is marked for
 * API 16 and up.
 */
package app.ui;

import androidx.annotation.RequiresApi;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.CLASS)
@RequiresApi(16)
public @interface Fts4Options {
    FtsSettings.MatchInfo matchInfo() default FtsSettings.MatchInfo.FTS4;

    String[] notIndexed() default {};

    FtsSettings.Order order() default FtsSettings.Order.ASC;

    int[] prefix() default {};

    String tokenizer() default "simple";

    String[] tokenizerArgs() default {};

    Class<?> contentEntity() default Object.class;

    String languageId() default "";

}
