/*
 * Platform Fragment that forwards its start, stop and destroy callbacks to a
 * LifecycleListenerManager. It also keeps a tree of these fragments around one root fragment per
 * activity. On attach, or when a parent hint with an activity is set, it looks up the root for the
 * activity through the Glide chain and adds itself to that root's child set. Detach and destroy
 * remove it again. The tree node answers getKeys with the ImageRequestManagers of registered
 * fragments below this one, found by walking parent-fragment chains.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@Deprecated
public class RequestManagerFragment extends Fragment {
  public static final String TAG = "RMFragment";

  /**
   * Receives this fragment's onStart, onStop and onDestroy. The no-argument constructor supplies a
   * new one.
   */
  public final LifecycleListenerManager lifecycle;
  public final KeySetProvider requestManagerTreeNode = new FragmentTreeNode();
  /**
   * Filled when other fragments register with this one as their root.
   */
  public final Set<RequestManagerFragment> childRequestManagerFragments = new HashSet<RequestManagerFragment>();
  @Nullable
  public ImageRequestManager requestManager;
  @Nullable
  public RequestManagerFragment parentRequestFragment;
  @Nullable
  public Fragment parentFragmentHint;

  public RequestManagerFragment() {
    this(new LifecycleListenerManager());
  }

  @SuppressLint("ValidFragment")
  @ScaleLevel
  public RequestManagerFragment(@NonNull LifecycleListenerManager ownerLifecycle) {
    this.lifecycle = ownerLifecycle;
  }

  public final void addChildFragment(RequestManagerFragment child) {
    childRequestManagerFragments.add(child);
  }

  public final void removeChildFragment(RequestManagerFragment child) {
    childRequestManagerFragments.remove(child);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // If registration throws IllegalStateException, the exception is logged at WARN when that
    // level is loggable. The fragment stays unregistered, because registerFragmentWithRoot clears
    // the old link first.
    try {
      registerFragmentWithRoot(activity);
    } catch (IllegalStateException e) {
      if (Log.isLoggable(TAG, Log.WARN)) {
        Log.w(TAG, "Unable to register fragment with root", e);
      }
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    unregisterFragmentWithRoot();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    lifecycle.onDestroy();
    // onDetach has already unregistered. This second call is a no-op, because unregister nulls
    // parentRequestFragment.
    unregisterFragmentWithRoot();
  }

  @Override
  public void onStart() {
    super.onStart();
    lifecycle.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
    lifecycle.onStop();
  }

  /**
   * Returns the fragments registered with the root fragment whose parent chain reaches this
   * fragment's parent, or an empty set when no root is registered.
   */
  @TargetApi(17)
  @NonNull
  public Set<RequestManagerFragment> getDescendantRequestManagerFragments() {
    if (equals(parentRequestFragment)) {
      return Collections.unmodifiableSet(childRequestManagerFragments);
    } else if (parentRequestFragment != null) {
      Set<RequestManagerFragment> descendants = new HashSet<RequestManagerFragment>();
      // When the root's own parentRequestFragment is itself, this call takes the first branch and
      // returns the root's children.
      for (RequestManagerFragment fragment : parentRequestFragment.getDescendantRequestManagerFragments()) {
        if (isDescendantOf(fragment.getParentFragment())) {
          descendants.add(fragment);
        }
      }
      return Collections.unmodifiableSet(descendants);
    } else {
      return Collections.emptySet();
    }
  }

  @TargetApi(17)
  public final boolean isDescendantOf(@NonNull Fragment descendant) {
    // Walks up from descendant and returns true once a parent equals this fragment's parent. For
    // example, with chain C→B→A and this parent A, checking C tests B, then A, then returns true.
    // If this fragment has no parent, root is null, no parent can equal it, and the result is
    // false.
    Fragment root = getParentFragment();
    Fragment parent;
    while ((parent = descendant.getParentFragment()) != null) {
      if (parent.equals(root)) {
        return true;
      } else {
        descendant = descendant.getParentFragment();
      }
    }
    return false;
  }

  public void setRequestManager(@Nullable ImageRequestManager requestManager) {
    this.requestManager = requestManager;
  }

  @Nullable
  public ImageRequestManager getRequestManager() {
    return requestManager;
  }

  @NonNull
  public LifecycleListenerManager getLifecycle() {
    return lifecycle;
  }

  @NonNull
  public KeySetProvider getRequestManagerTreeNode() {
    return requestManagerTreeNode;
  }

  public void setParentFragmentHint(@Nullable Fragment parentFragmentHint) {
    this.parentFragmentHint = parentFragmentHint;
    // Registers from the hint only when the hint already has an activity. Otherwise registration
    // waits for onAttach.
    if (parentFragmentHint != null && parentFragmentHint.getActivity() != null) {
      registerFragmentWithRoot(parentFragmentHint.getActivity());
    }
  }

  /**
   * Returns the real parent fragment, falling back to the hint when there is none.
   */
  @TargetApi(17)
  @Nullable
  public final Fragment getParentFragmentUsingHint() {
    final Fragment fragment = getParentFragment();
    return fragment != null ? fragment : parentFragmentHint;
  }

  public final void registerFragmentWithRoot(@NonNull Activity activity) {
    // Unregistering first means a fragment registered again leaves its old root's set before
    // joining the new one.
    unregisterFragmentWithRoot();
    parentRequestFragment = com.bumptech.glide.Glide.OooO0Oo(activity)
        .OooOOO()
        .OooOOOo(activity);

    // The root never adds itself, so its own child set, and the descendant set built from it,
    // exclude the root.
    if (!equals(parentRequestFragment)) {
      parentRequestFragment.addChildFragment(this);
    }
  }

  public final void unregisterFragmentWithRoot() {
    if (parentRequestFragment != null) {
      parentRequestFragment.removeChildFragment(this);
      // Nulling the field makes repeated calls, such as onDetach followed by onDestroy, no-ops.
      parentRequestFragment = null;
    }
  }

  @Override
  public String toString() {
    return super.toString() + "{parent=" + getParentFragmentUsingHint() + "}";
  }

  public class FragmentTreeNode implements KeySetProvider {
    @NonNull
    @Override
    public Set<ImageRequestManager> getKeys() {
      // Fragments without a request manager are skipped. Each call builds and returns a new
      // mutable set.
      Set<RequestManagerFragment> descendantFragments = getDescendantRequestManagerFragments();
      Set<ImageRequestManager> descendants =
          new HashSet<ImageRequestManager>(descendantFragments.size());
      for (RequestManagerFragment fragment : descendantFragments) {
        if (fragment.getRequestManager() != null) {
          descendants.add(fragment.getRequestManager());
        }
      }
      return descendants;
    }

    @Override
    public String toString() {
      return super.toString() + "{fragment=" + RequestManagerFragment.this + "}";
    }
  }
}
