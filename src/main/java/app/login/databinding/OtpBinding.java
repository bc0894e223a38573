/*
 * Declares the typed handle for the one-time-code layout, holding the code field and an
 * OtpViewModel variable set through the abstract setter. The description and logo views passed to
 * the constructor are kept in no field.
 */
package app.login.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.login.extras.OtpViewModel;

public abstract class OtpBinding extends ViewDataBinding {

    public final EditText codeEdit;

    public OtpViewModel viewModel;

    public OtpBinding(Object bindingComponent, View root, int localFieldCount
            , TextView otpDescription
            , ImageView otpLogo
            , EditText codeEdit
    ) {

        super(bindingComponent, root, localFieldCount);
        this.codeEdit = codeEdit;
    }


    public abstract void setViewModel(OtpViewModel viewModel);
}
