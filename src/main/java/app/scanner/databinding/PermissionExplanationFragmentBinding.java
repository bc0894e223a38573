/*
 * Abstract data binding for the permission explanation layout that keeps its action button, its
 * rationale container and one variable typed as the explanation fragment itself. inflate builds
 * R.layout.fragment_permission_explanation via ViewDataBinding.inflateInternal with the default
 * DataBindingComponent and casts the result to this type. The subclass implements the setter and
 * stores into mViewModel, which getViewModel returns.
 */
package app.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.scanner.R;
import app.explanation.PermissionExplanationFragment;

public abstract class PermissionExplanationFragmentBinding extends ViewDataBinding {

    public final Button actionButton;

    public final LinearLayout rationaleContainer;

    /**
     * The subclass reads this fragment when a button is clicked, to request permissions or to
     * close the sheet.
     */
    public PermissionExplanationFragment mViewModel;

    public PermissionExplanationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                   Button actionButton, LinearLayout rationaleContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.rationaleContainer = rationaleContainer;
    }

    public abstract void setViewModel(PermissionExplanationFragment viewModel);

    public PermissionExplanationFragment getViewModel() {
        return mViewModel;
    }

    public static PermissionExplanationFragmentBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // The cast only succeeds if the binding created for this layout extends this class.
        return (PermissionExplanationFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_permission_explanation, viewGroup, attachToRoot, component);
    }
}
