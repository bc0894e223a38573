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
import app.login.res.ViewIds;
import app.login.listener.ItemClickListener;
import app.login.extras.OtpViewModel;

import g.b.k.z;
import g.q.u;

/**
 * Dirty bits: 1 loading, 2 code, 4 view model, 16 full rebind set by e(). Observed slots are 0
 * loading and 1 code, which is a different order from LoginActivityBindingImpl.
 */
public class OtpBindingImpl extends OtpBinding implements ItemClickListener.OnItemClickListener {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Logo is slot 3 and description slot 4, matching the casts of bindings[3] and bindings[4]
        // below.
        sViewsWithIds.put(ViewIds.otp_logo, 3);
        sViewsWithIds.put(ViewIds.otp_description, 4);
    }

    public final ConstraintLayout container;
    public final View.OnClickListener submitClickListener;
    public final Button submitButton;

    /**
     * Copies edited text into the view model's code. The text is dropped when the view model or
     * its code data is null.
     */
    public g.m.g_2 codeChangedListener = new g.m.g_2() {
        @Override
        public void a() {

            String textString = z.c(codeEdit);
            OtpViewModel viewModel = OtpBindingImpl.this.viewModel;

            boolean hasViewModel = (viewModel != null);

            if (hasViewModel) {

                u<String> codeData = viewModel.getCode();
                boolean hasCodeData = (codeData != null);

                if (hasCodeData) {
                    codeData.b(textString);
                }
            }
        }
    };

    /**
     * Starts with all bits set. The constructor's e() call replaces this with only bit 16.
     */
    public long mDirtyFlags = -1L;

    public OtpBindingImpl(g.m.e bindingComponent, View view) {
        // The 5 matches the slots bindings[0] to bindings[4] read by the private constructor.
        this(bindingComponent, view, ViewDataBinding.a(bindingComponent, view, 5, sViewsWithIds));
    }

    // Receives the layout's views, mapped once by the public constructor
    private OtpBindingImpl(g.m.e bindingComponent, View view, Object[] bindings) {

        // Slot 0 is the ConstraintLayout, 1 the code field and 2 the submit button. The
        // localFieldCount 2 covers observed slots 0 and 1.
        super(bindingComponent, view, 2, (TextView) bindings[4]
                , (ImageView) bindings[3]
                , (EditText) bindings[1]
        );
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.submitButton = (Button) bindings[2];
        this.submitButton.setTag(null);
        this.codeEdit.setTag(null);
        view.setTag(g.m.l.a.dataBinding, this);

        this.submitClickListener = new ItemClickListener(this, 1);
        e();
    }

    @Override
    public void setViewModel(OtpViewModel viewModel) {

        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0b0100L;
        }
        a(2);
        super.d();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public final boolean onChangeCode(int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0b0010L;
            }
            return true;
        }
        return false;
    }

    public void e() {
        synchronized (this) {
            mDirtyFlags = 0b010000L;
        }
        d();
    }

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
     * Slot ids match those passed in a(): 0 loading, 1 code. Any other slot returns false.
     */
    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            case 0 -> {

                LiveData data = (LiveData) object;
                return onChangeLoading(fieldId);
            }
            case 1 -> {
                u mutableData = (u) object;
                return onChangeCode(fieldId);
            }
        }
        return false;
    }

    @Override
    public void a() {

        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps changes that arrive mid-pass for a later pass.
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
                    vmLoadingData = viewModel.getLoading();
                }
                a(0, vmLoadingData);
                boolean loadingBool = ViewDataBinding.a(vmLoadingData != null ? vmLoadingData.a() : null);

                if ((dirtyFlags & 0b010101L) != 0) {

                    if (loadingBool) {
                        dirtyFlags |= 0b1000000L;
                    } else {
                        dirtyFlags |= 0b100000L;
                    }
                }

                enableBtn = !loadingBool;
                vmIsLoading = loadingBool;
                // Example: loading true disables the button and titles it with
                // otp_button_loading_title. Loading false enables it with otp_button_title.
                btnTxtString = vmIsLoading ?
                        this.submitButton.getResources().getString(StringResources.otp_button_loading_title) :
                        this.submitButton.getResources().getString(StringResources.otp_button_title);
                flag = ViewDataBinding.a(Boolean.valueOf(enableBtn));
            }

            if ((dirtyFlags & 0b010110L) != 0) {
                LiveData<String> vmData = null;

                if (viewModel != null) {
                    vmData = viewModel.getCode();
                }
                a(1, vmData);

                if (vmData != null) {
                    codeStr = vmData.a();
                }
            }

            if ((dirtyFlags & 0b010101L) != 0) {
                this.submitButton.setEnabled(flag);
                z.a(this.submitButton, btnTxtString);
            }
        }

        // Only e() sets bit 16, so the listeners are installed once per e() call.
        if ((dirtyFlags & 0b010000L) != 0) {
            this.submitButton.setOnClickListener(submitClickListener);
            z.a(this.codeEdit, null, null, null, codeChangedListener);
        }

        if ((dirtyFlags & 0b010110L) != 0) {
            z.a(this.codeEdit, codeStr);
        }
    }

    /**
     * sourceId is not checked because 1, from submitClickListener, is the only source. Nothing
     * happens while no view model is set.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        OtpViewModel viewModel = this.viewModel;
        boolean hasViewModel = (viewModel != null);

        if (hasViewModel) {
            viewModel.submit();
        }
    }
}
