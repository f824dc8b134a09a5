/*
 * Base binding hooks; bind and unbind do nothing, and rebinding is always allowed.
 */
package app.ui;

import androidx.databinding.ViewDataBinding;

public abstract class BindingCallback<T extends ViewDataBinding> {
	public void onBind(T binding) {
	}

	public void onUnbind(T binding) {
	}

	public boolean shouldRebind(T binding) {
		return true;
	}
}
