/*
 * Abstract factory whose subclasses create a DatabaseHelper2 from a Context and a tag string.
 */
package app.ui;

import android.content.Context;

public abstract class ComponentFactory {

    public abstract DatabaseHelper2 create(Context context, String tag);
}
