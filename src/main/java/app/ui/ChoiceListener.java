/*
 * Declares no members of its own and only extends MessageModel.ExtendableOrBuilder.
 */
package app.ui;

public interface ChoiceListener extends MessageModel.ExtendableOrBuilder {
}
