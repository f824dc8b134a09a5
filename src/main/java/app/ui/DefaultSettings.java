/*
 * An empty final subclass of SequencesKt with no members of its own.
 */
package app.ui;


import kotlin.sequences.SequencesKt;
public final class DefaultSettings extends SequencesKt {
}
