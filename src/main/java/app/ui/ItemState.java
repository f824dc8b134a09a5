/*
 * Describes the display state of an item through boolean flags and an optional error. A shared
 * Empty singleton represents an item with no content: it is empty and reports every other flag as
 * false.
 */
package app.ui;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public interface ItemState {
	
	boolean isActive();
	
	boolean isLoading();
	
	/**
	 * Returns null when there is no error to show.
	 */
	@Nullable
	BinaryVersion getError();
	
	boolean isEmpty();
	
	boolean isHidden();
	
	boolean isSelected();
	
	boolean isExpanded();
	
	/**
	 * Stateless, so the single INSTANCE can be shared everywhere. Only isEmpty returns true, and
	 * getError returns null.
	 */
	final class Empty implements ItemState {
		@NotNull
		public static final ItemState.Empty INSTANCE = new ItemState.Empty();
		
		@Override
		public boolean isActive() {
			return false;
		}
		
		@Override
		public boolean isLoading() {
			return false;
		}
		
		@Override
		@Nullable
		public BinaryVersion getError() {
			return null;
		}
		
		@Override
		public boolean isEmpty() {
			return true;
		}
		
		@Override
		public boolean isHidden() {
			return false;
		}
		
		@Override
		public boolean isSelected() {
			return false;
		}
		
		@Override
		public boolean isExpanded() {
			return false;
		}
	}
}
