/*
 * Binds the one-time-code layout to an OtpViewModel: a Boolean LiveData drives the submit button's
 * enabled state and title, the code LiveData fills the code field, and typed text flows back into
 * that LiveData. Setters and LiveData callbacks OR bits into mDirtyFlags and request a rebind, and
 * executeBindings() consumes them in one locked read-and-clear. Every click arrives in
 * onItemClick, which calls submitOtp() when a view model is set.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.login.res.StringResources;
import net.syvenia.feature.login.R;
import app.login.listener.ItemClickListener;
import app.login.extras.OtpViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

/**
 * Dirty bits: 1 loading, 2 code, 4 view model, 16 full rebind set by invalidateAll(). Observed slots are 0
 * loading and 1 code, which is a different order from LoginActivityBindingImpl.
 */
public class OtpBindingImpl extends OtpBinding implements ItemClickListener.OnItemClickListener {

    /**
     * Logo and description are slots 3 and 4 of the mapped array, matching the casts in the
     * private constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.otp_logo, 3);
        sViewsWithIds.put(R.id.otp_description, 4);
    }

    public final ConstraintLayout container;
    public final View.OnClickListener submitClickListener;
    public final Button submitButton;

    /**
     * Copies the code field's text into getCode() on each change; without a view model or LiveData
     * the text stays only in the view. The write fires slot 1, sets bit 2 and echoes the text back
     * in the next pass.
     */
    public InverseBindingListener codeChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            String textString = TextViewBindingAdapter.getTextString(codeEdit);
            OtpViewModel viewModel = OtpBindingImpl.this.viewModel;

            boolean hasViewModel = (viewModel != null);

            if (hasViewModel) {

                MutableLiveData<String> codeData = viewModel.getCode();
                boolean hasCodeData = (codeData != null);

                if (hasCodeData) {
                    codeData.setValue(textString);
                }
            }
        }
    };

    /**
     * Starts with all bits set. The constructor's invalidateAll() call replaces this with only bit 16.
     */
    public long mDirtyFlags = -1L;

    public OtpBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 5 slots: 0 container, 1 code field, 2 submit button, 3 logo, 4 description.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    // Receives the layout's views, mapped once by the public constructor
    private OtpBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {

        // 2 observed slots, ids 0 and 1. The container and submit button are held in this class's
        // own fields, as the base declares neither.
        super(bindingComponent, view, 2, (TextView) bindings[4]
                , (ImageView) bindings[3]
                , (EditText) bindings[1]
        );
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.submitButton = (Button) bindings[2];
        this.submitButton.setTag(null);
        this.codeEdit.setTag(null);
        setRootTag(view);

        // Sole click source, id 1; onItemClick does not check the id.
        this.submitClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(OtpViewModel viewModel) {

        // Bit 4 is in both data masks, 0b010101 and 0b010110, so a new view model re-registers
        // both LiveData and refreshes the button and the field.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0b0100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Variable id 2 (viewModel), as notified by setViewModel, is the only variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 2) {
            setViewModel((OtpViewModel) variable);
            return true;
        }
        return false;
    }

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
     * Reached from slot 1; only field id 0 sets bit 2, which reaches just the code mask 0b010110.
     */
    public final boolean onChangeCode(int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0b0010L;
            }
            return true;
        }
        return false;
    }

    /**
     * Overwrites the flags with bit 16, which every mask in executeBindings() contains, so the
     * next pass refreshes everything and installs the listeners.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0b010000L;
        }
        requestRebind();
    }

    /**
     * Reached from slot 0; bit 1 reaches only the button mask 0b010101.
     */
    public final boolean onChangeLoading(int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0b0001L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot ids match those passed in executeBindings(): 0 loading, 1 code. Any other slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            case 0 -> {

                LiveData data = (LiveData) object;
                return onChangeLoading(fieldId);
            }
            case 1 -> {
                MutableLiveData mutableData = (MutableLiveData) object;
                return onChangeCode(fieldId);
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {

        // Same locked copy-and-clear as the login binding, so bits set during the pass wait for
        // the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String btnTxtString = null;
        boolean flag = false;
        String codeStr = null;
        OtpViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0b010111L) != 0) {
            boolean vmIsLoading = false;
            boolean enableBtn = false;

            if ((dirtyFlags & 0b010101L) != 0) {
                LiveData<Boolean> vmLoadingData = null;

                if (viewModel != null) {
                    // Slot 0 observes getSubmitEnabled(), and its value drives the button below:
                    // true gives a disabled button with otp_button_loading_title, false or null
                    // (through safeUnbox) an enabled one with otp_button_title.
                    vmLoadingData = viewModel.getSubmitEnabled();
                }
                updateLiveDataRegistration(0, vmLoadingData);
                boolean loadingBool = ViewDataBinding.safeUnbox(vmLoadingData != null ? vmLoadingData.getValue() : null);

                if ((dirtyFlags & 0b010101L) != 0) {

                    if (loadingBool) {
                        dirtyFlags |= 0b1000000L;
                    } else {
                        dirtyFlags |= 0b100000L;
                    }
                }

                enableBtn = !loadingBool;
                vmIsLoading = loadingBool;
                btnTxtString = vmIsLoading ?
                        this.submitButton.getResources().getString(StringResources.otp_button_loading_title) :
                        this.submitButton.getResources().getString(StringResources.otp_button_title);
                flag = ViewDataBinding.safeUnbox(Boolean.valueOf(enableBtn));
            }

            if ((dirtyFlags & 0b010110L) != 0) {
                LiveData<String> vmData = null;

                if (viewModel != null) {
                    vmData = viewModel.getCode();
                }
                // Re-registers slot 1 for the current code LiveData; a null view model drops the
                // old observer.
                updateLiveDataRegistration(1, vmData);

                if (vmData != null) {
                    codeStr = vmData.getValue();
                }
            }

            // The button is written inside the outer block, whose mask 0b010111 contains every bit
            // of 0b010101, so no button update is skipped.
            if ((dirtyFlags & 0b010101L) != 0) {
                this.submitButton.setEnabled(flag);
                TextViewBindingAdapter.setText(this.submitButton, btnTxtString);
            }
        }

        // Only invalidateAll() sets bit 16, so the listeners are installed once per invalidateAll() call.
        if ((dirtyFlags & 0b010000L) != 0) {
            this.submitButton.setOnClickListener(submitClickListener);
            TextViewBindingAdapter.setTextWatcher(this.codeEdit, null, null, null, codeChangedListener);
        }

        if ((dirtyFlags & 0b010110L) != 0) {
            // A typed code comes back here with the same text, which setText leaves alone, so the
            // watcher does not fire again.
            TextViewBindingAdapter.setText(this.codeEdit, codeStr);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // A click with no view model set does nothing.
        OtpViewModel viewModel = this.viewModel;
        boolean hasViewModel = (viewModel != null);

        if (hasViewModel) {
            viewModel.submitOtp();
        }
    }
}
