/*
 * Binds the suggestion icon of the other-beneficiary transfer screen to two StateFlows on the view
 * model: one holds a drawable resource id, the other a visibility flag. A change arrives in one of
 * three ways: setViewModel, an emission from either flow reported through onFieldChange, or
 * invalidateAll. Each of these sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears the bits, re-reads and re-registers only the flows whose bits are set, and
 * writes the results to imageSuggestDescr. Every change to mDirtyFlags is made while holding the
 * binding's own lock.
 */
package com.alvobex.dsk_smart_business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.alvobex.dsk_smart_business.R;
import com.alvobex.dsk_smart_business.presenter.TransferOtherBeneficiaryViewModel;

import kotlinx.coroutines.flow.StateFlow;

public class FragmentTransferOtherBeneficiaryBindingImpl extends FragmentTransferOtherBeneficiaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 have no entry here. Slot 0 is the root ConstraintLayout and slot 1 is the
        // suggestion image; the constructor clears the tags of both after mapping.
        sViewsWithIds.put(R.id.layoutMain, 2);
        sViewsWithIds.put(R.id.textScreenTitle, 3);
        sViewsWithIds.put(R.id.layoutIBAN, 4);
        sViewsWithIds.put(R.id.textTitleIBAN, 5);
        sViewsWithIds.put(R.id.editTextIBAN, 6);
        sViewsWithIds.put(R.id.textViewIBANError, 7);
        sViewsWithIds.put(R.id.layoutName, 8);
        sViewsWithIds.put(R.id.textTitleName, 9);
        sViewsWithIds.put(R.id.editTextName, 10);
        sViewsWithIds.put(R.id.textViewNameError, 11);
        sViewsWithIds.put(R.id.layoutDescription, 12);
        sViewsWithIds.put(R.id.textTitleDescription, 13);
        sViewsWithIds.put(R.id.frameTextDescription, 14);
        sViewsWithIds.put(R.id.editTextDescription, 15);
        sViewsWithIds.put(R.id.textCharsDescription, 16);
        sViewsWithIds.put(R.id.textViewDescriptionError, 17);
        sViewsWithIds.put(R.id.recyclerDescrSuggest, 18);
        sViewsWithIds.put(R.id.layoutAdditional, 19);
        sViewsWithIds.put(R.id.textTitleAdditional, 20);
        sViewsWithIds.put(R.id.editTextAdditional, 21);
        sViewsWithIds.put(R.id.textCharsAdditional, 22);
        sViewsWithIds.put(R.id.textViewAdditionalError, 23);
        sViewsWithIds.put(R.id.layoutInstantPayment, 24);
        sViewsWithIds.put(R.id.layoutSwitch, 25);
        sViewsWithIds.put(R.id.textInstantTitle, 26);
        sViewsWithIds.put(R.id.textInstantDescr, 27);
        sViewsWithIds.put(R.id.switchInstant, 28);
        sViewsWithIds.put(R.id.textViewErrorInstant, 29);
        sViewsWithIds.put(R.id.buttonDetails, 30);
        sViewsWithIds.put(R.id.layoutButtons, 31);
        sViewsWithIds.put(R.id.buttonCalendar, 32);
        sViewsWithIds.put(R.id.buttonNext, 33);
    }
    /**
     * The root view, which is distinct from layoutMain at slot 2.
     */
    private final ConstraintLayout mboundView0;

    // all bits set so that the first bind is complete
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTransferOtherBeneficiaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 slots: slots 0 and 1 plus the id-mapped slots 2 through 33.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentTransferOtherBeneficiaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 watches the resource flow and slot 1 the visibility flow,
        // matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ImageButton) bindings[32]
            , (TextView) bindings[30]
            , (MaterialButton) bindings[33]
            , (EditText) bindings[21]
            , (EditText) bindings[15]
            , (EditText) bindings[6]
            , (EditText) bindings[10]
            , (FrameLayout) bindings[14]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[19]
            , (LinearLayout) bindings[31]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[24]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[25]
            , (RecyclerView) bindings[18]
            , (SwitchMaterial) bindings[28]
            , (TextView) bindings[22]
            , (TextView) bindings[16]
            , (TextView) bindings[27]
            , (TextView) bindings[26]
            , (TextView) bindings[3]
            , (TextView) bindings[20]
            , (TextView) bindings[13]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[23]
            , (TextView) bindings[17]
            , (TextView) bindings[29]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            );
        // The tags of the two views outside the id table are cleared once their references are
        // held.
        this.imageSuggestDescr.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the 0x8 bit so the first pass evaluates both bound attributes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to both the 0xd and 0xe masks in executeBindings, so every bound
                // attribute is recomputed. Earlier bits are overwritten, which loses nothing
                // because both paths run anyway.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the generated id of the viewModel variable
        if (2 == variableId) {
            setViewModel((TransferOtherBeneficiaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TransferOtherBeneficiaryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is also in both masks, because a new model means both flows must be re-read and
            // re-registered.
            mDirtyFlags |= 0x4L;
        }
        // Uses the same property id 2 as setVariable, so observers of this binding's viewModel
        // property are notified.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These casts rely on slots 0 and 1 being registered only with these flow types in
                // executeBindings. A true result tells the parent class that a rebind is needed.
                return onChangeViewModelStateFlowButtonSuggestResource((StateFlow<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelStateFlowButtonSuggestVisibility((StateFlow<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStateFlowButtonSuggestResource(StateFlow<Integer> ViewModelStateFlowButtonSuggestResource, int fieldId) {
        // 0 is the id for "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is part of the resource mask 0xd only, so a new resource id leaves
                    // visibility untouched.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateFlowButtonSuggestVisibility(StateFlow<Boolean> ViewModelStateFlowButtonSuggestVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is part of the visibility mask 0xe only, so a visibility change does not
                    // reload the image.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ViewModelStateFlowButtonSuggestVisibilityInt0 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIntViewModelStateFlowButtonSuggestResource = 0;

        // 0xf covers the four input bits 0x1, 0x2, 0x4 and 0x8. The 0x10 and 0x20 bits are only
        // set later, in the local copy.
        long dirtyFlagsJalue_2 = dirtyFlags & 0xfL;
        TransferOtherBeneficiaryViewModel viewModel = mViewModel;
        if (dirtyFlagsJalue_2 != 0) {
                StateFlow<Integer> viewModelStateFlowButtonSuggestResource = null;
                StateFlow<Boolean> viewModelStateFlowButtonSuggestVisibility = null;
                // 0xd = 0x1 | 0x4 | 0x8: the resource flow emitted, the model changed, or
                // everything was invalidated.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.stateFlowButtonSuggestResource
                        viewModelStateFlowButtonSuggestResource = viewModel.getStateFlowButtonSuggestResource();
                    }
                    // Runs even when the model or the flow is null, so observer slot 0 always
                    // follows the current flow. Later emissions come back through onFieldChange
                    // with localFieldId 0.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelStateFlowButtonSuggestResource);

                    Integer viewModelStateFlowButtonSuggestResourceGetValue = null;
                    if (viewModelStateFlowButtonSuggestResource != null) {
                        // read viewModel.stateFlowButtonSuggestResource.getValue()
                        viewModelStateFlowButtonSuggestResourceGetValue = viewModelStateFlowButtonSuggestResource.getValue();
                    }
                    // safeUnbox turns a null value into 0, so a missing model or flow gives
                    // resource id 0.
                    androidxDatabindingViewDataBindingSafeUnboxIntViewModelStateFlowButtonSuggestResource = ViewDataBinding.safeUnbox(viewModelStateFlowButtonSuggestResourceGetValue);
                }
                // 0xe = 0x2 | 0x4 | 0x8: the visibility flow emitted, the model changed, or
                // everything was invalidated.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.stateFlowButtonSuggestVisibility
                        viewModelStateFlowButtonSuggestVisibility = viewModel.getStateFlowButtonSuggestVisibility();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelStateFlowButtonSuggestVisibility);

                    Boolean viewModelStateFlowButtonSuggestVisibilityGetValue = null;
                    if (viewModelStateFlowButtonSuggestVisibility != null) {
                        // read viewModel.stateFlowButtonSuggestVisibility.getValue()
                        viewModelStateFlowButtonSuggestVisibilityGetValue = viewModelStateFlowButtonSuggestVisibility.getValue();
                    }
                    // A null flag unboxes to false, which hides the icon.
                    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelStateFlowButtonSuggestVisibilityInt0 = ViewDataBinding.safeUnbox(viewModelStateFlowButtonSuggestVisibilityGetValue);

                    // Records which branch was taken. The bit stays in the local copy only, and
                    // nothing below reads it.
                    dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxViewModelStateFlowButtonSuggestVisibilityInt0 ? 0x20L : 0x10L;
                    // For example, if only the visibility flow emits true, dirtyFlags is 0x2. Then
                    // 0x2 & 0xd is 0, so the resource path is skipped, while 0x2 & 0xe is
                    // non-zero. The flag yields 0 (View.VISIBLE), and only setVisibility runs. A
                    // false value yields 8 (View.GONE).
                    ViewModelStateFlowButtonSuggestVisibilityInt0 = androidxDatabindingViewDataBindingSafeUnboxViewModelStateFlowButtonSuggestVisibilityInt0 ? 0 : 8;
                }
        }
        // The writes sit outside the 0xf block and use the values computed there. With a null
        // model and bit 0x4 or 0x8 set, both writes still run, with the defaults 8 and 0.
        if ((dirtyFlags & 0xeL) != 0) {
            this.imageSuggestDescr.setVisibility(ViewModelStateFlowButtonSuggestVisibilityInt0);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.imageSuggestDescr.setImageResource(androidxDatabindingViewDataBindingSafeUnboxIntViewModelStateFlowButtonSuggestResource);
        }
    }

}
