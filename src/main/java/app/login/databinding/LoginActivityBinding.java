/*
 * Declares the typed handle for the login layout: two text fields and two buttons as final fields,
 * plus view model and activity variables that a subclass fills through the abstract setters. The
 * ImageView passed to the constructor is accepted but kept in no field.
 */
package app.login.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.login.credentials.LoginViewModel;

import net.syvenia.feature.login.ui.login.LoginActivity;

public abstract class LoginActivityBinding extends ViewDataBinding {

    public final Button forgotPasswordButton;
    public final Button loginButton;
    public final EditText passwordEdit;
    public final EditText usernameEdit;
    /**
     * Not final, but meant to be set through setViewModel, which also marks the binding dirty; a
     * direct assignment changes no view until some later pass.
     */
    public LoginViewModel viewModel;
    public LoginActivity activity;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observed slots;
     * LoginActivityBindingImpl passes 3.
     */
    public LoginActivityBinding(Object bindingComponent, View root, int localFieldCount
            , EditText usernameEdit
            , Button forgotPasswordButton
            , Button loginButton
            , ImageView loginLogo
            , EditText passwordEdit
    ) {
        super(bindingComponent, root, localFieldCount);
        this.usernameEdit = usernameEdit;
        this.forgotPasswordButton = forgotPasswordButton;
        this.loginButton = loginButton;
        this.passwordEdit = passwordEdit;
    }


    public abstract void setViewModel(LoginViewModel viewModel);

    public abstract void setActivity(LoginActivity activity);
}
