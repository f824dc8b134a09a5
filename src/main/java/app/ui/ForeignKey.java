/*
 * Describes a foreign key from childColumns to parentColumns of entity; CLASS retention keeps it
 * in class files but hides it from runtime reflection.
 */
package app.ui;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS) public @interface ForeignKey {
    int SET_NULL = 3;
    int CASCADE = 5;
    int NO_ACTION = 1;
    int RESTRICT = 2;
    int SET_DEFAULT = 4;
    String[] childColumns();
    boolean deferred() default false;
    Class<?> entity();
    /**
     * The default 1 equals NO_ACTION; both actions take one of the five codes declared above.
     */
    @ForeignKeyAction int onDelete() default 1;
    @ForeignKeyAction int onUpdate() default 1;
    String[] parentColumns();
    @Retention(RetentionPolicy.CLASS) @interface ForeignKeyAction {
    }
}
