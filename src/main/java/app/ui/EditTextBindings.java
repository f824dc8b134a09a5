/*
 * Data-binding adapters for EditText fields. The text adapters attach watchers that hand the full
 * current text, or a space-stripped version of it, to a bound function on every change. Each
 * filter adapter replaces the field's filters with a single regex filter that throws away any
 * insertion containing a character outside its set. A TRUE argument skips that filter, and the
 * $default helpers supply TRUE for an omitted argument. Other adapters toggle password masking
 * and, through handleEditorAction, call a bound function when a chosen editor action arrives.
 */
package app.ui;

import kotlin.Unit;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EditTextBindings {
    /**
     * Does nothing for a null function. Each call adds one more watcher and leaves earlier ones
     * attached. The function runs from onTextChanged, during each change, with the whole current
     * text.
     */
    @BindingAdapter({"afterTextChanged"})
    public static final void setAfterTextChanged(@NotNull EditText editText, @Nullable final Transformer<? super String, Unit> transformer) {
        Checks.checkNotNullParameter(editText, "<this>");
        if (transformer == null) {
            return;
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(@Nullable Editable editable) {
            }

            @Override
            public void beforeTextChanged(@Nullable CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {
                // String.valueOf turns a null sequence into the text "null".
                transformer.invoke(String.valueOf(charSequence));
            }
        });
    }

    /**
     * Shares its attribute name with setAfterTextChanged; the two differ in the bound function's
     * type, and this one also passes the field's Context, fetched on every change.
     */
    @BindingAdapter({"afterTextChanged"})
    public static final void setAfterTextChangedWithContext(@NotNull final EditText editText, @Nullable final BinaryMapper<? super Context, ? super String, Unit> binaryMapper) {
        Checks.checkNotNullParameter(editText, "<this>");
        if (binaryMapper == null) {
            return;
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(@Nullable Editable editable) {
            }

            @Override
            public void beforeTextChanged(@Nullable CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {
                BinaryMapper<? super Context, ? super String, Unit> mapper = binaryMapper;
                Context context = editText.getContext();
                Checks.checkNotNullExpressionValue(context, "getContext(...)");
                mapper.apply(context, String.valueOf(charSequence));
            }
        });
    }

    /**
     * Keeps the field free of spaces: when a change brings one in, the text is rewritten without
     * it before the function runs.
     */
    @BindingAdapter({"afterTextChangedNoSpace"})
    public static final void setAfterTextChangedNoSpace(@NotNull final EditText editText, @Nullable final Transformer<? super String, Unit> transformer) {
        Checks.checkNotNullParameter(editText, "<this>");
        if (transformer == null) {
            return;
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(@Nullable Editable editable) {
            }

            @Override
            public void beforeTextChanged(@Nullable CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {
                // Text without spaces goes to the function unchanged.
                if (!TextFunctions.contains(String.valueOf(charSequence), " ", false, 2, null)) {
                    transformer.invoke(String.valueOf(charSequence));
                    return;
                }
                // strip all spaces, write the text back and keep the cursor at the edit position
                List parts = TextFunctions.split(String.valueOf(charSequence), new String[]{" "}, false, 0, 6, null);
                // Example: typing a space after "ab" gives "ab " with start 2; splitting yields
                // "ab" and an empty part, so str ends as "ab".
                String str = "";
                int size = parts.size();
                for (int index = 0; index < size; index++) {
                    str = str + parts.get(index);
                }
                // setText runs this watcher again synchronously with the space-free text, which
                // takes the branch above; only after that does this call continue.
                editText.setText(str);
                // Puts the cursor where the change began, 2 in the example above.
                editText.setSelection(start);
                transformer.invoke(str);
            }
        });
    }

    /**
     * Both attributes must be bound. Setting the listener replaces any editor-action listener set
     * before.
     */
    @BindingAdapter(requireAll = true, value = {"bindBlock", "bindAction"})
    public static final void bindEditorAction(@NotNull EditText editText, @Nullable final Transformer<? super View, Unit> transformer, final int actionCode) {
        Checks.checkNotNullParameter(editText, "<this>");
        if (transformer == null) {
            return;
        }
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                return EditTextBindings.handleEditorAction(actionCode, transformer, textView, actionId, keyEvent);
            }
        });
    }

    /**
     * TRUE leaves the field untouched, while null and FALSE install the filter. setFilters
     * replaces the whole filter array, so filters set earlier, such as a length limit from
     * maxLength, are dropped.
     */
    @BindingAdapter({"bindCanInputEmojiAndSpace"})
    public static final void bindCanInputEmojiAndSpace(@NotNull EditText editText, @Nullable Boolean allowed) {
        Checks.checkNotNullParameter(editText, "<this>");
        if (Checks.areEqual(allowed, Boolean.TRUE)) {
            return;
        }
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @NotNull
            public Pattern pattern;

            {
                Pattern compile = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_\\{\\}\\[\\]\\|,\uff1a.\\\t \"!@#$%^&*()_+=\\-\u300c\u300d\uff08\uff09\uff01\uff1f\u00a5:;'\u3002\uff0c\uff1b/\u3010\u3011\u3001\uff5c\u2026<\u300a\u300b>]");
                Checks.checkNotNullExpressionValue(compile, "compile(...)");
                this.pattern = compile;
            }

            @NotNull
            public final Pattern getPattern() {
                return this.pattern;
            }

            public final void setPattern(@NotNull Pattern pattern) {
                Checks.checkNotNullParameter(pattern, "<set-?>");
                this.pattern = pattern;
            }

            // rejects the whole input when it contains a character outside the allowed set
            @Override
            @NotNull
            public CharSequence filter(@NotNull CharSequence charSequence, int start, int end, @NotNull Spanned spanned, int dstart, int dend) {
                Checks.checkNotNullParameter(charSequence, "charSequence");
                Checks.checkNotNullParameter(spanned, "spanned");
                Matcher matcher = this.pattern.matcher(charSequence);
                Checks.checkNotNullExpressionValue(matcher, "matcher(...)");
                // The matcher scans the whole source, not just start to end, and returning ""
                // drops the entire insertion. Example: pasting "ab" followed by an emoji inserts
                // nothing, because the emoji's surrogate characters fall outside the class.
                if (matcher.find()) {
                    return "";
                }
                return charSequence;
            }
        }});
    }

    /**
     * Works like bindCanInputEmojiAndSpace, but tab and space are outside the allowed set, so
     * typing a space is rejected.
     */
    @BindingAdapter({"bindCanInputEmoji"})
    public static final void bindCanInputEmoji(@NotNull EditText editText, @Nullable Boolean allowed) {
        Checks.checkNotNullParameter(editText, "<this>");
        if (Checks.areEqual(allowed, Boolean.TRUE)) {
            return;
        }
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @NotNull
            public Pattern pattern;

            {
                Pattern compile = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_\\{\\}\\[\\]\\|,\uff1a.\"!@#$%^&*()_+=\\-\u300c\u300d\uff08\uff09\uff01\uff1f\u00a5:;'\u3002\uff0c\uff1b/\u3010\u3011\u3001\uff5c\u2026<\u300a\u300b>]");
                Checks.checkNotNullExpressionValue(compile, "compile(...)");
                this.pattern = compile;
            }

            @NotNull
            public final Pattern getPattern() {
                return this.pattern;
            }

            public final void setPattern(@NotNull Pattern pattern) {
                Checks.checkNotNullParameter(pattern, "<set-?>");
                this.pattern = pattern;
            }

            @Override
            @NotNull
            public CharSequence filter(@NotNull CharSequence charSequence, int start, int end, @NotNull Spanned spanned, int dstart, int dend) {
                Checks.checkNotNullParameter(charSequence, "charSequence");
                Checks.checkNotNullParameter(spanned, "spanned");
                Matcher matcher = this.pattern.matcher(charSequence);
                Checks.checkNotNullExpressionValue(matcher, "matcher(...)");
                if (matcher.find()) {
                    return "";
                }
                return charSequence;
            }
        }});
    }

    /**
     * When bit 0 of mask is set, the Boolean counts as omitted and becomes TRUE, so no filter is
     * installed.
     */
    public static void bindCanInputEmoji$default(EditText editText, Boolean allowed, int mask, Object marker) {
        if ((mask & 1) != 0) {
            allowed = Boolean.TRUE;
        }
        bindCanInputEmoji(editText, allowed);
    }

    /**
     * Same defaulting as above, for bindCanInputEmojiAndSpace.
     */
    public static void bindCanInputEmojiAndSpace$default(EditText editText, Boolean allowed, int mask, Object marker) {
        if ((mask & 1) != 0) {
            allowed = Boolean.TRUE;
        }
        bindCanInputEmojiAndSpace(editText, allowed);
    }

    /**
     * The narrowest set: any punctuation, space or other symbol makes the insertion drop.
     */
    @BindingAdapter({"bindCanInputEmojiAndSymbol"})
    public static final void bindCanInputEmojiAndSymbol(@NotNull EditText editText, @Nullable Boolean allowed) {
        Checks.checkNotNullParameter(editText, "<this>");
        if (Checks.areEqual(allowed, Boolean.TRUE)) {
            return;
        }
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @NotNull
            public Pattern pattern;

            {
                Pattern compile = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");
                Checks.checkNotNullExpressionValue(compile, "compile(...)");
                this.pattern = compile;
            }

            @NotNull
            public final Pattern getPattern() {
                return this.pattern;
            }

            public final void setPattern(@NotNull Pattern pattern) {
                Checks.checkNotNullParameter(pattern, "<set-?>");
                this.pattern = pattern;
            }

            @Override
            @NotNull
            public CharSequence filter(@NotNull CharSequence charSequence, int start, int end, @NotNull Spanned spanned, int dstart, int dend) {
                Checks.checkNotNullParameter(charSequence, "charSequence");
                Checks.checkNotNullParameter(spanned, "spanned");
                Matcher matcher = this.pattern.matcher(charSequence);
                Checks.checkNotNullExpressionValue(matcher, "matcher(...)");
                if (matcher.find()) {
                    return "";
                }
                return charSequence;
            }
        }});
    }

    public static void bindCanInputEmojiAndSymbol$default(EditText editText, Boolean allowed, int mask, Object marker) {
        if ((mask & 1) != 0) {
            allowed = Boolean.TRUE;
        }
        bindCanInputEmojiAndSymbol(editText, allowed);
    }

    /**
     * true shows the characters as typed; false masks them as a password.
     */
    @BindingAdapter({"isShowPasswordText"})
    public static final void setShowPasswordText(@NotNull EditText editText, boolean show) {
        Checks.checkNotNullParameter(editText, "<this>");
        editText.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }

    // consumes the editor action only when it matches the bound action code
    public static final boolean handleEditorAction(int actionCode, Transformer transformer, TextView textView, int actionId, KeyEvent keyEvent) {
        // Returning true marks the action handled; any other action id returns false and leaves it
        // to default handling. A null view fails the not-null check before the function runs.
        if (actionId == actionCode) {
            Checks.checkNotNull(textView);
            transformer.invoke(textView);
            return true;
        }
        return false;
    }
}
