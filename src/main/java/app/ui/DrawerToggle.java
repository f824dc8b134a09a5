/*
 * Couples a DrawerLayout to the action bar home button. It listens to drawer events, slides a
 * drawer image sideways as the drawer moves, and swaps the home indicator and its accessibility
 * description. Action bar calls go to a DrawerToggleDelegate when the activity supplies one.
 * Otherwise they go to the activity's own ActionBar and are skipped when that is null. The owner
 * must forward onOptionsItemSelected and onConfigurationChanged and call syncState so that the
 * indicator matches the drawer.
 */
package app.ui;

import androidx.core.content.ContextCompat;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;

import java.lang.reflect.Method;

@Deprecated
public class DrawerToggle implements DrawerLayout.DrawerListener {
   public static final String TAG = "ActionBarDrawerToggle";
   public static final int[] THEME_ATTRS = new int[]{android.R.attr.homeAsUpIndicator};
   /**
    * Fraction of the image width that the indicator shifts at full offset. The constructor applies
    * the same value as a literal when useSlideOffset is true.
    */
   public static final float SLIDE_OFFSET = 0.33333334F;
   public static final int HOME_ID = android.R.id.home;
   public final DrawerToggle.DrawerToggleDelegate activityDelegate;
   public final Activity activity;
   /**
    * Set when the caller supplied its own home indicator; that indicator then survives
    * configuration changes.
    */
   public boolean customIndicator;
   public Drawable defaultHomeIcon;
   public final int drawerImageRes;
   public final DrawerLayout drawerLayout;
   public InsetSlideDrawable slideDrawable;
   public Drawable drawerImage;
   public final int closeDrawerContentDescRes;
   public final int openDrawerContentDescRes;
   public DrawerToggle.UpIndicatorHelper indicatorHelper;
   public boolean drawerIndicatorEnabled = true;

   /**
    * The image slides only for apps targeting an SDK below 21. For 21 and later, position is 0 and
    * the image stays still.
    */
   public DrawerToggle(Activity activity, DrawerLayout drawerLayout, @DrawableRes int drawerImageRes, @StringRes int closeDrawerContentDescRes, @StringRes int openDrawerContentDescRes) {
      this(activity, drawerLayout, !isTargetSdkLollipopOrLater(activity), drawerImageRes, closeDrawerContentDescRes, openDrawerContentDescRes);
   }

   public DrawerToggle(Activity activity, DrawerLayout drawerLayout, boolean useSlideOffset, @DrawableRes int drawerImageRes, @StringRes int closeDrawerContentDescRes, @StringRes int openDrawerContentDescRes) {
      this.activity = activity;
      // The delegate is fixed at construction. Null means every action bar call falls back to
      // getActionBar.
      if (activity instanceof DrawerToggle.DelegateProvider)
         this.activityDelegate = ((DrawerToggle.DelegateProvider)activity).getDrawerToggleDelegate();
      else
         this.activityDelegate = null;

      this.drawerLayout = drawerLayout;
      this.drawerImageRes = drawerImageRes;
      this.closeDrawerContentDescRes = closeDrawerContentDescRes;
      this.openDrawerContentDescRes = openDrawerContentDescRes;
      // Captured before any indicator change, so that disabling the drawer indicator can restore
      // it.
      this.defaultHomeIcon = this.getThemeUpIndicator();
      this.drawerImage = ContextCompat.getDrawable(activity, drawerImageRes);
      this.slideDrawable = new DrawerToggle.InsetSlideDrawable(this.drawerImage);
      this.slideDrawable.setPosition(useSlideOffset ? 0.33333334F : 0.0F);
   }

   /**
    * Reads homeAsUpIndicator from the action bar's themed context, or from the activity when there
    * is no action bar, with actionBarStyle as the default style. The result may be null.
    */
   private Drawable getThemeUpIndicator() {
      if (this.activityDelegate != null)
         return this.activityDelegate.getThemeUpIndicator();
      else {
         ActionBar actionBar = this.activity.getActionBar();
         Context context = actionBar != null ? actionBar.getThemedContext() : this.activity;

         TypedArray attributes = context.obtainStyledAttributes(null, THEME_ATTRS, android.R.attr.actionBarStyle, 0);
         Drawable indicator = attributes.getDrawable(0);
         attributes.recycle();
         return indicator;
      }
   }

   public static boolean isTargetSdkLollipopOrLater(Context context) {
      return context.getApplicationInfo().targetSdkVersion >= 21;
   }

   private void setActionBarDescription(int contentDescRes) {
      if (this.activityDelegate != null)
         this.activityDelegate.setActionBarDescription(contentDescRes);
      else {
         ActionBar actionBar = this.activity.getActionBar();
         if (actionBar != null)
            actionBar.setHomeActionContentDescription(contentDescRes);
      }

   }

   private void setActionBarUpIndicator(Drawable indicator, int contentDescRes) {
      if (this.activityDelegate != null)
         this.activityDelegate.setActionBarUpIndicator(indicator, contentDescRes);
      else {
         ActionBar actionBar = this.activity.getActionBar();
         if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(indicator);
            actionBar.setHomeActionContentDescription(contentDescRes);
         }
      }

   }

   /**
    * Acts only on the home item and only while the drawer indicator is enabled. If
    * Oooo000(8388611) is true it calls OooO0Oo(8388611), otherwise Oooo0OO(8388611), and reports
    * the click as consumed. A null item or any other id returns false so that other handlers can
    * run.
    */
   public boolean onOptionsItemSelected(MenuItem item) {
      if (item != null && item.getItemId() == HOME_ID && this.drawerIndicatorEnabled) {
         if (this.drawerLayout.Oooo000(8388611))
            this.drawerLayout.OooO0Oo(8388611);
         else
            this.drawerLayout.Oooo0OO(8388611);

         return true;
      } else
         return false;
   }

   /**
    * Snaps the offset to 1 wherever the slide stopped. The description changes only while the
    * drawer indicator shows, so a custom home icon keeps description 0.
    */
   @Override
   public void onDrawerOpened(View drawerView) {
      this.slideDrawable.setOffset(1.0F);
      if (this.drawerIndicatorEnabled)
         this.setActionBarDescription(this.openDrawerContentDescRes);

   }

   @Override
   public void onDrawerClosed(View drawerView) {
      this.slideDrawable.setOffset(0.0F);
      if (this.drawerIndicatorEnabled)
         this.setActionBarDescription(this.closeDrawerContentDescRes);

   }

   @Override
   public void onDrawerStateChanged(int newState) {
   }

   /**
    * The offset may only grow while slideOffset is above 0.5 and may only shrink at or below 0.5.
    * Example: current 0.4 and slide 0.75 give max(0.4, (0.75-0.5)*2) = 0.5. A following slide of
    * 0.3 gives min(0.5, 0.6) = 0.5, so the offset drops only once the slide falls below 0.25.
    */
   @Override
   public void onDrawerSlide(View drawerView, float slideOffset) {
      float currentOffset = this.slideDrawable.getOffset();
      float newOffset;
      if (slideOffset > 0.5F)
         newOffset = Math.max(currentOffset, Math.max(0.0F, slideOffset - 0.5F) * 2.0F);
      else
         newOffset = Math.min(currentOffset, slideOffset * 2.0F);

      this.slideDrawable.setOffset(newOffset);
   }

   public boolean isDrawerIndicatorEnabled() {
      return this.drawerIndicatorEnabled;
   }

   /**
    * Reloads the theme indicator unless a custom one is set. syncState then re-applies the offset,
    * the indicator and the description.
    */
   public void onConfigurationChanged(Configuration newConfig) {
      if (!this.customIndicator)
         this.defaultHomeIcon = this.getThemeUpIndicator();

      this.drawerImage = ContextCompat.getDrawable(this.activity, this.drawerImageRes);
      this.syncState();
   }

   /**
    * Does nothing when the value is unchanged. Enabling shows slideDrawable with the open
    * description if OooOoo(8388611) is true, otherwise the closed one. Disabling shows
    * defaultHomeIcon with description 0. The flag is stored only after the action bar update.
    */
   public void setDrawerIndicatorEnabled(boolean enabled) {
      if (enabled != this.drawerIndicatorEnabled) {
         if (enabled) {
            Drawable indicator = this.slideDrawable;
            int contentDescRes;
            if (this.drawerLayout.OooOoo(8388611))
               contentDescRes = this.openDrawerContentDescRes;
            else
               contentDescRes = this.closeDrawerContentDescRes;

            this.setActionBarUpIndicator(indicator, contentDescRes);
         } else
            this.setActionBarUpIndicator(this.defaultHomeIcon, 0);

         this.drawerIndicatorEnabled = enabled;
      }

   }

   /**
    * A null indicator reverts to the theme indicator and clears customIndicator. The new icon
    * reaches the action bar immediately only while the drawer indicator is disabled; otherwise it
    * waits for setDrawerIndicatorEnabled(false).
    */
   public void setHomeAsUpIndicator(Drawable indicator) {
      if (indicator == null) {
         this.defaultHomeIcon = this.getThemeUpIndicator();
         this.customIndicator = false;
      } else {
         this.defaultHomeIcon = indicator;
         this.customIndicator = true;
      }

      if (!this.drawerIndicatorEnabled)
         this.setActionBarUpIndicator(this.defaultHomeIcon, 0);

   }

   /**
    * Resource id 0 means no icon and reverts to the theme indicator.
    */
   public void setHomeAsUpIndicator(int resId) {
      Drawable indicator = null;
      if (resId != 0)
         indicator = ContextCompat.getDrawable(this.activity, resId);

      this.setHomeAsUpIndicator(indicator);
   }

   /**
    * Rebuilds the shown state from the drawer alone. The offset is 1 when OooOoo(8388611) is true
    * and 0 otherwise. Then, if the drawer indicator is enabled, it shows the slide indicator with
    * the matching description.
    */
   public void syncState() {
      if (this.drawerLayout.OooOoo(8388611))
         this.slideDrawable.setOffset(1.0F);
      else
         this.slideDrawable.setOffset(0.0F);

      if (this.drawerIndicatorEnabled) {
         Drawable indicator = this.slideDrawable;
         int contentDescRes;
         if (this.drawerLayout.OooOoo(8388611))
            contentDescRes = this.openDrawerContentDescRes;
         else
            contentDescRes = this.closeDrawerContentDescRes;

         this.setActionBarUpIndicator(indicator, contentDescRes);
      }

   }

   @Deprecated
   public interface DelegateProvider {
      @Nullable
      DrawerToggle.DrawerToggleDelegate getDrawerToggleDelegate();
   }

   /**
    * Wraps the drawer image with zero inset and shifts it horizontally by position times offset of
    * its width. The shift goes left in left-to-right layouts and right in right-to-left ones.
    */
   public class InsetSlideDrawable extends InsetDrawable implements Drawable.Callback {
      public final boolean mirrorForRtl;
      public float position;
      public float offset;
      public final Rect bounds;

      public InsetSlideDrawable(Drawable drawable) {
         super(drawable, 0);
         this.mirrorForRtl = true;
         this.bounds = new Rect();
      }

      public float getOffset() {
         return this.offset;
      }

      public void setPosition(float position) {
         this.position = position;
         this.invalidateSelf();
      }

      public void setOffset(float offset) {
         this.offset = offset;
         this.invalidateSelf();
      }

      @Override
      public void draw(@NonNull Canvas canvas) {
         // The Rect is reused across draws instead of being allocated each time. save and restore
         // keep the translation from affecting anything drawn afterward.
         this.copyBounds(this.bounds);
         canvas.save();
         byte direction = 1;
         boolean isRtl;
         // A layout direction of 1 is treated as right-to-left and flips the sign of the shift.
         if (ViewHelper.getLayoutDirection(DrawerToggle.this.activity.getWindow().getDecorView()) == 1)
            isRtl = true;
         else
            isRtl = false;

         boolean mirror;
         if (isRtl && !this.mirrorForRtl)
            mirror = true;
         else
            mirror = false;

         if (isRtl)
            direction = -1;

         float width = (float)this.bounds.width();
         // Example: width 48, position 0.33333334, offset 1, left-to-right gives a shift of about
         // -16 px. At offset 0.5 the shift is about -8 px. Right-to-left gives +16 px.
         canvas.translate(-this.position * width * this.offset * (float)direction, 0.0F);
         if (mirror) {
            canvas.translate(width, 0.0F);
            canvas.scale(-1.0F, 1.0F);
         }

         super.draw(canvas);
         canvas.restore();
      }
   }

   @Deprecated
   public interface DrawerToggleDelegate {
      void setActionBarUpIndicator(Drawable indicator, @StringRes int contentDescRes);

      void setActionBarDescription(@StringRes int contentDescRes);

      @Nullable
      Drawable getThemeUpIndicator();
   }

   public static class UpIndicatorHelper {
      public Method setHomeActionContentDescription;
      public ImageView upIndicatorView;
      public Method setHomeAsUpIndicator;

      /**
       * When both ActionBar methods are found by reflection, upIndicatorView stays null. When
       * either is missing, the catch block searches the view tree instead.
       */
      public UpIndicatorHelper(Activity activity) {
         try {
            this.setHomeAsUpIndicator = ActionBar.class.getDeclaredMethod("setHomeAsUpIndicator", new Class[]{Drawable.class});
            this.setHomeActionContentDescription = ActionBar.class.getDeclaredMethod("setHomeActionContentDescription", new Class[]{Integer.TYPE});
         } catch (NoSuchMethodException e) {
            // Without the ActionBar methods, look for the up indicator image next to the home view.
            View home = activity.findViewById(android.R.id.home);
            if (home == null)
               return;

            ViewGroup parent = (ViewGroup)home.getParent();
            // Only a parent with exactly two children is searched. The child that is not the home
            // view is taken, and it is kept only if it is an ImageView.
            if (parent.getChildCount() != 2)
               return;

            View first = parent.getChildAt(0);
            View second = parent.getChildAt(1);
            View indicator;
            if (first.getId() == android.R.id.home)
               indicator = second;
            else
               indicator = first;

            if (indicator instanceof ImageView)
               this.upIndicatorView = (ImageView)indicator;
         }

      }
   }
}
