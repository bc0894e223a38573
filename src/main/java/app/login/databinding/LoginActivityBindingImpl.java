/*
 * Binds the login layout to a LoginViewModel both ways: username, password and a loading flag flow
 * from the view model's LiveData into the fields and login button, and typed text flows back
 * through InverseBindingListeners. Setters and LiveData callbacks only OR bits into mDirtyFlags
 * and request a rebind. executeBindings() later takes and clears those bits under the instance
 * lock and refreshes just the affected views. Clicks reach onItemClick with a source id that
 * selects login on the view model or the activity's forgot-password screen.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.login.res.StringResources;
import net.syvenia.feature.login.R;
import app.login.listener.ItemClickListener;
import app.login.credentials.LoginViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import net.syvenia.feature.login.ui.login.LoginActivity;

/**
 * Dirty bits: 1 username, 2 password, 4 loading, 8 view model, 16 activity, 32 full rebind set by
 * invalidateAll(). executeBindings() updates a view only when one of the bits it depends on is set.
 */
public class LoginActivityBindingImpl extends LoginActivityBinding implements ItemClickListener.OnItemClickListener {

    /**
     * Maps the logo's view id to slot 5 of the array mapBindings fills; the private constructor
     * casts bindings[5] to ImageView.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_logo, 5);
    }

    public final ScrollView scrollView;

    public final View.OnClickListener loginClickListener;

    public final View.OnClickListener forgotPasswordClickListener;


    /**
     * Runs on each username text change once executeBindings() installs it with setTextWatcher,
     * copying the text into the view model's username LiveData. With no view model or no LiveData
     * the edit stays only in the view. The write fires slot 0's observer, which sets bit 1 and
     * echoes the same text back in the next pass.
     */
    public InverseBindingListener usernameChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            String textString = TextViewBindingAdapter.getTextString(usernameEdit);
            LoginViewModel viewModel = LoginActivityBindingImpl.this.viewModel;
            boolean hasViewModel = (viewModel != null);

            if (hasViewModel) {

                MutableLiveData<String> usernameData = viewModel.getUsername();
                boolean hasUsernameData = usernameData != null;

                if (hasUsernameData) {
                    // setValue, not postValue, so observers see the text at once;
                    // LiveData.setValue must be called on the main thread, where text watchers
                    // run.
                    usernameData.setValue(textString);
                }
            }
        }
    };

    /**
     * Same path as the username listener, for the password field: its text goes to getPassword(),
     * which feeds slot 1 and bit 2.
     */
    public InverseBindingListener passwordChangedListener = new InverseBindingListener()
    {
        @Override
        public void onChange() {

            String textString = TextViewBindingAdapter.getTextString(passwordEdit);
            LoginViewModel viewModel = LoginActivityBindingImpl.this.viewModel;
            boolean hasViewModel = (viewModel != null);

            if (hasViewModel) {

                MutableLiveData<String> passwordData = viewModel.getPassword();
                boolean hasPasswordData = (passwordData != null);

                if (hasPasswordData) {
                    passwordData.setValue(textString);
                }
            }
        }
    };

    /**
     * Starts with every bit set. The constructor's invalidateAll() call replaces this with only the
     * full-rebind bit.
     */
    public long mDirtyFlags = -1L;

    public LoginActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the size of the mapped array, slots 0 to 5: scroll view, username, password, login
        // button, forgot-password button and logo, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Receives the layout's views, mapped once by the public constructor
    private LoginActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed slots, ids 0 to 2 as used by updateLiveDataRegistration and
        // onFieldChange. Arguments follow the base constructor's order, not the array order, so
        // each index must match its cast.
        super(bindingComponent, root, 3, (EditText) bindings[1]
                , (Button) bindings[4]
                , (Button) bindings[3]
                , (ImageView) bindings[5]
                , (EditText) bindings[2]
        );
        this.usernameEdit.setTag(null);
        this.forgotPasswordButton.setTag(null);
        this.loginButton.setTag(null);
        this.passwordEdit.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Tags the root with this binding, so ViewDataBinding can find the binding from its root
        // view.
        setRootTag(root);

        // Source ids 1 and 2 pick the branch in onItemClick. Both listeners are assigned before
        // invalidateAll(), so they are set before any pass reads them.
        this.loginClickListener = new ItemClickListener(this, 1);
        this.forgotPasswordClickListener = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setViewModel(LoginViewModel viewModel) {

        // The field is written before the dirty bit, so the pass that requestRebind() schedules
        // reads the new view model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0b001000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Variable ids as notified by the setters: 1 activity, 2 viewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 2) {
            setViewModel((LoginViewModel) variable);
        } else if (variableId == 1) {
            setActivity((LoginActivity) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Reports pending work while any dirty bit is set; executeBindings() clears all bits at its start.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Reached through onFieldChange for slot 1. Only field id 0 marks bit 2; any other id returns
     * false, so no rebind is asked for.
     */
    public final boolean onChangePassword(int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0b000010L;
            }
            return true;
        }
        return false;
    }

    /**
     * Overwrites rather than ORs the flags: bit 32 is in every mask executeBindings() tests, so
     * the next pass refreshes all views and reinstalls the listeners whatever else was pending.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0b100000L;
        }
        requestRebind();
    }

    /**
     * Reached from slot 2; bit 4 appears only in the button mask 0b101100, so a loading change
     * never touches the text fields.
     */
    public final boolean onChangeLoading(int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0b000100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached from slot 0; bit 1 appears only in the username mask 0b101001 among the view
     * updates.
     */
    public final boolean onChangeUsername(int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0b000001L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(LoginActivity activity) {

        this.activity = activity;
        synchronized (this) {
            // Bit 16 is in none of executeBindings()'s masks, so a new activity updates no view. onItemClick
            // reads the field at click time instead.
            mDirtyFlags |= 0b010000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Slot ids match those passed in executeBindings(): 0 username, 1 password, 2 loading. A new observed value
     * needs its own slot, bit and case.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            case 0 -> {
                MutableLiveData mutableData = (MutableLiveData) object;
                return onChangeUsername(fieldId);
            }
            case 1 -> {
                MutableLiveData mutableData = (MutableLiveData) object;
                return onChangePassword(fieldId);
            }
            case 2 -> {
                LiveData data = (LiveData) object;
                return onChangeLoading(fieldId);
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {

        // Each local keeps its default when its branch is skipped, but it is written to a view
        // only under the same mask that computed it, so a default never reaches a view.
        boolean loading = false;
        String username = null;
        String password = null;
        boolean btnLoginEnableBool = false;
        long dirtyFlags = 0;
        // Copy and clear happen in one locked step, so a bit set while this pass runs survives for
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String btnLoginTxtString = null;

        InverseBindingListener mUsernameandroidTextAttrChanged = null;
        InverseBindingListener mPasswordandroidTextAttrChanged = null;
        LoginViewModel viewModel = this.viewModel;
        // Example: after setViewModel only bit 8 is set; 8 is in the outer mask and in all three
        // inner masks, so username, password and loading are all fetched and re-registered.
        if ((dirtyFlags & 0b101111L) != 0) {
            if ((dirtyFlags & 0b101001L) != 0) {
                LiveData<String> usernameData = null;
                if (viewModel != null) {
                    usernameData = viewModel.getUsername();
                }
                // Makes this binding observe the current username LiveData in slot 0, replacing
                // the previous one; with a null view model the old observer is dropped, so a
                // swapped-out view model no longer updates the views.
                updateLiveDataRegistration(0, usernameData);

                if (usernameData != null) {
                    username = usernameData.getValue();
                }
            }

            if ((dirtyFlags & 0b101010L) != 0) {
                LiveData<String> passwordData = null;
                if (viewModel != null) {
                    passwordData = viewModel.getPassword();
                }
                updateLiveDataRegistration(1, passwordData);

                if (passwordData != null) {
                    password = passwordData.getValue();
                }
            }

            if ((dirtyFlags & 0b101100L) != 0) {
                LiveData<Boolean> loadingData = null;

                if (viewModel != null) {
                    loadingData = viewModel.getLoading();
                }
                updateLiveDataRegistration(2, loadingData);
                // safeUnbox turns a missing LiveData or null value into false, so the button
                // starts enabled with the normal title.
                boolean modelLoading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
                boolean enableBtnLogin = false;

                if ((dirtyFlags & 0b101100L) != 0) {
                    if (modelLoading) {
                        dirtyFlags |= 0b10000000L;
                    } else {
                        dirtyFlags |= 0b1000000L;
                    }
                }

                enableBtnLogin = !modelLoading;
                loading = modelLoading;
                // Example: loading true gives login_button_loading_title and setEnabled(false);
                // false gives login_button_title and an enabled button.
                btnLoginTxtString = loading ?
                        this.loginButton.getResources().getString(StringResources.login_button_loading_title) :
                        this.loginButton.getResources().getString(StringResources.login_button_title);
                btnLoginEnableBool = ViewDataBinding.safeUnbox(Boolean.valueOf(enableBtnLogin));
            }
        }

        if ((dirtyFlags & 0b101001L) != 0) {
            TextViewBindingAdapter.setText(this.usernameEdit, username);
        }

        // Listeners are installed only on the full-rebind bit, which only invalidateAll() sets.
        if ((dirtyFlags & 0b100000L) != 0) {
            mUsernameandroidTextAttrChanged = usernameChangedListener;
            mPasswordandroidTextAttrChanged = passwordChangedListener;

            // Before, on and after callbacks are null; only the inverse listener is hooked, so
            // each text change calls onChange.
            TextViewBindingAdapter.setTextWatcher(this.usernameEdit
                    , null, null, null, mUsernameandroidTextAttrChanged);

            this.forgotPasswordButton.setOnClickListener(forgotPasswordClickListener);
            this.loginButton.setOnClickListener(loginClickListener);

            TextViewBindingAdapter.setTextWatcher(this.passwordEdit
                    , null, null, null, mPasswordandroidTextAttrChanged);
        }

        // A username or password change alone leaves the button as it is, since 1 & 0b101100 and 2
        // & 0b101100 are both 0.
        if ((dirtyFlags & 0b101100L) != 0) {
            this.loginButton.setEnabled(btnLoginEnableBool);
            TextViewBindingAdapter.setText(this.loginButton, btnLoginTxtString);
        }

        if ((dirtyFlags & 0b101010L) != 0) {
            // The echo after onChange carries the text already shown; setText returns early when
            // the text is unchanged, so the write does not fire the watcher again.
            TextViewBindingAdapter.setText(this.passwordEdit, password);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {

        // Source ids come from the ItemClickListeners built in the constructor: 1 login button, 2
        // forgot-password button; any other id does nothing.
        switch (sourceId) {
            case 1 -> {

                LoginViewModel viewModel = this.viewModel;
                boolean hasViewModel = viewModel != null;

                if (hasViewModel) {
                    // A click before setViewModel is dropped.
                    viewModel.login();
                }
            }
            case 2 -> {

                LoginActivity activity = this.activity;
                boolean hasActivity = activity != null;

                if (hasActivity) {
                    // The activity is read at click time, so one set after binding still serves
                    // the next click.
                    activity.openForgotPassword();
                }
            }
        }
    }
}
