/*
 * Wires the permission explanation layout's close and action buttons to the fragment stored as the
 * view model. On a full invalidation, executeBindings attaches two PositionClickListener
 * instances, with id 1 for close and id 2 for grant, and onItemClick dispatches on that id. Grant
 * asks Dexter to check the permissions listed in the fragment's arguments, with the fragment as
 * the listener. Close calls the fragment's PermissionSheet listener.
 */
package app.scanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterBuilder;

import java.util.Arrays;

import app.scanner.R;
import app.explanation.PermissionExplanationFragment;
import app.explanation.PermissionSheet;
import app.qrscan.ui.click.PositionClickListener;

public class PermissionExplanationFragmentBindingImpl extends PermissionExplanationFragmentBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Slot 3, the rationale container, is the only view found by id; the constructor reads slots 0
     * to 2 as the root, the close button and the action button.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.permission_explanation_rationale_container, 3);
    }

    public final LinearLayout rootLayout;
    public final ImageButton closeButton;

    public final View.OnClickListener grantClickListener;
    public final View.OnClickListener closeClickListener;
    public long mDirtyFlags = -1L;

    public PermissionExplanationFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private PermissionExplanationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (LinearLayout) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeButton = (ImageButton) bindings[1];
        this.closeButton.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        this.grantClickListener = new PositionClickListener(this, 2);
        this.closeClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 triggers work in executeBindings, so this call is what gets the two
                // listeners attached.
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(PermissionExplanationFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is never tested by executeBindings(). The view model is read only when a button is
            // clicked, so setting it needs no rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Variable id 3 (viewModel), as notified by setViewModel, is the only variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 3) {
            setViewModel((PermissionExplanationFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeButton.setOnClickListener(closeClickListener);
            this.actionButton.setOnClickListener(grantClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // With no view model set, both buttons do nothing, and any id other than 1 or 2 is
        // ignored.
        PermissionExplanationFragment viewModel = mViewModel;

        switch(sourceId) {
            case 2: {
                if (viewModel != null) {
                    DexterBuilder.Permission permissionBuilder = Dexter.withActivity(viewModel.getActivity());
                    // The fragment's arguments must exist, or requireArguments throws
                    // IllegalStateException, and they must hold a String array under this key.
                    String[] permissions = viewModel.requireArguments().getStringArray("ARG_REQUESTED_PERMISSION");
                    // Dexter receives a full-length copy of the permissions and reports its
                    // results to the fragment passed as the listener.
                    permissionBuilder.withPermissions(Arrays.copyOf(permissions, permissions.length))
                                .withListener(viewModel).check();
                }
            }
            break;
            case 1: {
                if (viewModel != null) {
                    // Closing needs both the view model and its listener; if either is missing,
                    // the click does nothing.
                    PermissionSheet viewModelListener = viewModel.listener;
                    if (viewModelListener != null) {
                        viewModelListener.close();
                    }
                }
            }
            break;
        }
    }
}
