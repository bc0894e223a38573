/*
 * Data binding for the dashboard activity's layout. The constructor pulls the root and the toolbar
 * out of the inflated views, and executeBindings attaches the navigation click listener on the
 * first full bind. setVariable and setActivity record variables; mDirtyFlags is read and reset
 * under the binding's lock, so flags raised from any thread are consumed once.
 */
package net.syvenia.feature.dashboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.syvenia.feature.dashboard.ui.DashboardActivity;
import net.syvenia.feature.dashboard.ui.DashboardViewModel;

/**
 * Binding of activity_dashboard (also called DashboardBinding): slot 0 is the root, tagged
 * "layout/activity_dashboard_0", slot 1 the toolbar, tagged "binding_1". The toolbar's navigation
 * click closes the open folder as back does, or on the top folder calls activity.onLogoutClick().
 */
public class ActivityDashboardBinding extends ViewDataBinding {

    /**
     * Variable ids of this layout: 1 activity, 2 viewModel (0 is _all).
     */
    public static final int BR_ACTIVITY = 1;
    public static final int BR_VIEW_MODEL = 2;

    /**
     * No view is looked up by id; the toolbar is found by its binding tag.
     */
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * The root view, slot 0 of the mapBindings result.
     */
    public final View mboundView0;

    public final Toolbar toolbar;

    public DashboardViewModel mViewModel;

    public DashboardActivity mActivity;

    /**
     * Reads the activity at click time, so a click before the activity is set does nothing. Inside a
     * folder My files' close-folder callback is the enabled back callback.
     */
    public final View.OnClickListener navigationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            DashboardActivity activity = mActivity;
            if (activity != null) {
                // An enabled back callback takes priority, so onLogoutClick runs only when nothing
                // else would handle back.
                if (activity.getOnBackPressedDispatcher().hasEnabledCallbacks()) {
                    activity.getOnBackPressedDispatcher().onBackPressed();
                } else {
                    activity.onLogoutClick();
                }
            }
        }
    };

    /**
     * Dirty bits: 0x1 view model, 0x2 activity, 0x4 full bind.
     */
    public long mDirtyFlags = -1L;

    public ActivityDashboardBinding(DataBindingComponent bindingComponent, View root) {
        // Since sViewsWithIds is null, mapBindings fills its 2 slots by walking the root for
        // binding tags, and the result goes to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No LiveData is observed, so the local field count is 0.
        super(bindingComponent, root, 0);
        this.mboundView0 = (View) bindings[0];
        // The lookup tags are cleared once the views are found, and setRootTag below then attaches
        // this binding to the root.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which attaches the navigation listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning replaces any pending bits with the full-bind bit, because a full bind
            // covers everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from the start, because mDirtyFlags begins at -1 (all bits set) until
            // the first executeBindings resets it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; a value of the wrong type for a known id throws
        // ClassCastException from the cast.
        if (BR_ACTIVITY == variableId) {
            setActivity((DashboardActivity) variable);
            return true;
        }
        if (BR_VIEW_MODEL == variableId) {
            setViewModel((DashboardViewModel) variable);
            return true;
        }
        return false;
    }

    public DashboardViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The layout reads nothing from the view model, so setting it needs no rebind.
     */
    public void setViewModel(DashboardViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    public DashboardActivity getActivity() {
        return mActivity;
    }

    public void setActivity(DashboardActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers registered on this binding for BR_ACTIVITY are told of the change.
        notifyPropertyChanged(BR_ACTIVITY);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no field change can require a rebind.
        return false;
    }

    /**
     * The listener is attached once, on the full bind, which runs after onCreate has made the
     * toolbar the action bar, so it replaces the action bar's own navigation listener.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing happen in one locked step, so a flag set concurrently lands after
        // the reset and triggers the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.toolbar.setNavigationOnClickListener(navigationClickListener);
        }
    }
}
