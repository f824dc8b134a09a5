/*
 * Holds a message with an id inherited from Identified and an optional integer code.
 */
package app.ui;

public final class TaggedText extends Identified {
	public final String message;
	public final int code;
	public final boolean flagged;
	
	/**
	 * Leaves the code at 0 and the flag false, marking the message as having no code.
	 */
	public TaggedText(int id, String message) {
		super(id);
		this.message = message;
		this.flagged = false;
		this.code = 0;
	}
	
	/**
	 * Sets the flag to true, which tells an explicit code of 0 apart from no code at all.
	 */
	public TaggedText(int id, String message, int code) {
		super(id);
		this.flagged = true;
		this.code = code;
		this.message = message;
	}
	
	public String getMessage() {
		return message;
	}
	
	public int getCode() {
		return code;
	}
	
	public boolean isFlagged() {
		return flagged;
	}
}
