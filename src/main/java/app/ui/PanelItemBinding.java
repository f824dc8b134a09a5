/*
 * Binds the panelItem layout, whose root is a FrameLayout, to typed fields. These are plain views
 * such as the title, icon and badge, plus nested bindings for the header, body and avatars
 * sections. bind resolves each id in a fixed order and builds the binding only when all ten
 * children are found. Both inflate overloads build the view tree and then call bind.
 */
package app.ui;


import androidx.viewbinding.ViewBinding;
import com.prilara.im.kit.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
public final class PanelItemBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    /**
     * Built by SettingsPanelBinding.bind on the panelHeader child, not taken as a bare view.
     */
    @NonNull
    public final SettingsPanelBinding header;

    @NonNull
    public final TextView title;

    @NonNull
    public final FrameLayout container;

    /**
     * Built by RelativeLayoutBinding.bind on the panelBody child.
     */
    @NonNull
    public final RelativeLayoutBinding body;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitle;

    /**
     * Built by ImagePairBinding.bind on the panelAvatars child, so it takes on that class's lookup
     * of two images.
     */
    @NonNull
    public final ImagePairBinding avatars;

    @NonNull
    public final FrameLayout badge;

    @NonNull
    public final ImageView badgeIcon;

    private PanelItemBinding(@NonNull FrameLayout rootView, @NonNull SettingsPanelBinding header,
            @NonNull TextView title, @NonNull FrameLayout container,
            @NonNull RelativeLayoutBinding body, @NonNull LinearLayout footer,
            @NonNull ImageView icon, @NonNull TextView subtitle,
            @NonNull ImagePairBinding avatars, @NonNull FrameLayout badge,
            @NonNull ImageView badgeIcon) {
        this.root = rootView;
        this.header = header;
        this.title = title;
        this.container = container;
        this.body = body;
        this.footer = footer;
        this.icon = icon;
        this.subtitle = subtitle;
        this.avatars = avatars;
        this.badge = badge;
        this.badgeIcon = badgeIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static PanelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PanelItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view by itself; if attachToParent is true and the parent is
        // null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.panelItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PanelItemBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after any failed check it names the view that
        // was missing.
        int id;
        // Every failed lookup leaves this labeled block. The header, body and avatars checks leave
        // by skipping their nested if, and the rest leave by break; both routes reach the shared
        // exception below.
        missingId: {
            id = R.id.panelHeader;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header != null) {
                // Each nested binding is created as soon as its container is found, before the
                // later siblings are looked up.
                SettingsPanelBinding bindingHeader = SettingsPanelBinding.bind(header);

                id = R.id.panelTitle;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title == null) {
                    break missingId;
                }

                id = R.id.panelContainer;
                FrameLayout container = ViewBindings.findChildViewById(rootView, id);
                if (container == null) {
                    break missingId;
                }

                id = R.id.panelBody;
                View body = ViewBindings.findChildViewById(rootView, id);
                if (body != null) {
                    RelativeLayoutBinding bindingBody = RelativeLayoutBinding.bind(body);

                    id = R.id.panelFooter;
                    LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
                    if (footer == null) {
                        break missingId;
                    }

                    id = R.id.panelIcon;
                    ImageView icon = ViewBindings.findChildViewById(rootView, id);
                    if (icon == null) {
                        break missingId;
                    }

                    id = R.id.panelSubtitle;
                    TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                    if (subtitle == null) {
                        break missingId;
                    }

                    id = R.id.panelAvatars;
                    View avatars = ViewBindings.findChildViewById(rootView, id);
                    if (avatars != null) {
                        ImagePairBinding bindingAvatars = ImagePairBinding.bind(avatars);

                        id = R.id.badgeFrame;
                        FrameLayout badge = ViewBindings.findChildViewById(rootView, id);
                        if (badge == null) {
                            break missingId;
                        }

                        id = R.id.endIcon;
                        // endIcon is the same id that RowItemBinding uses for its arrow; here it
                        // fills badgeIcon.
                        ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
                        if (badgeIcon == null) {
                            break missingId;
                        }

                        // The root must be a FrameLayout, or this cast throws ClassCastException.
                        return new PanelItemBinding((FrameLayout) rootView, bindingHeader, title,
                                container, bindingBody, footer, icon, subtitle, bindingAvatars,
                                badge, badgeIcon);
                    }
                }
            }
        }
        // getResourceName turns the failing id into its full resource name for the message. If the
        // id has no name, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
