package app.ui

import android.app.Dialog
import android.content.Context

/** The app's dialogs (ConfirmDialog, FullScreenDialog): a plain Dialog; each subclass sets its own layout and window. */
open class BaseDialog(context: Context) : Dialog(context)
