/*
 * Shows one shipping note in seven texts and five buttons and turns the clicks into presenter
 * calls. The two setters store a value, set a dirty bit and request a rebind; executeBindings
 * snapshots and clears the bits under the lock, rewrites the texts and the four status buttons
 * when any bit is set, and attaches the click listeners only on a full invalidation. onItemClick
 * reads the note and presenter bound at click time, so listeners attached once keep working after
 * either is replaced.
 */
package com.midetro.android.roadtrans.driver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listener2.IndexClickListener;
import app.shipping.presenter.ShippingNotePresenter;
import app.transport.joborder.ShippingNote;

/**
 * Binds a ShippingNote and a ShippingNotePresenter to the shipping note detail layout. Dirty bits:
 * 1 is the note, 2 the presenter, 4 a full invalidation. Accept and refuse show for a note to
 * confirm ("2"); dispatch and complete for the presenter's special states. Clicks arrive through
 * onItemClick: 1 accept, 2 refuse, 3 dispatch, 4 complete, 5 close.
 */
public class ActivityWccyShippingNoteInfoDetailBindingImpl
        extends ActivityWccyShippingNoteInfoDetailBinding
        implements IndexClickListener.IndexClickCallback {

    /**
     * Filled from slots 1 to 7 of the mapped views, in the order executeBindings writes them: note
     * number, status name, deal number, goods, carrier, bill number, add time.
     */
    @NonNull
    public final TextView[] texts = new TextView[7];

    /**
     * Filled from slots 8 to 12: accept, refuse, dispatch, complete, close. A button's position
     * plus one is the index onItemClick receives.
     */
    @NonNull
    public final AppCompatButton[] buttons = new AppCompatButton[5];

    /**
     * Set to all ones in the constructor and then replaced by 4 in invalidateAll before any pass
     * runs.
     */
    public long dirtyFlags;

    public ActivityWccyShippingNoteInfoDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                         @NonNull View root) {
        // No id table is given, so mapBindings finds all 13 slots by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, null));
    }

    public ActivityWccyShippingNoteInfoDetailBindingImpl(DataBindingComponent bindingComponent,
                                                         View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        for (int i = 0; i < texts.length; i++) {
            texts[i] = (TextView) bindings[i + 1];
            texts[i].setTag(null);
        }
        for (int i = 0; i < buttons.length; i++) {
            buttons[i] = (AppCompatButton) bindings[i + 8];
            buttons[i].setTag(null);
        }
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setPresenter(@Nullable ShippingNotePresenter value) {
        this.presenter = value;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setShippingNoteInfo(@Nullable ShippingNote value) {
        // Property id 6 matches the id setVariable routes here, as 2 does for setPresenter.
        this.shippingNoteInfo = value;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long currentDirtyFlags;
        synchronized (this) {
            currentDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ShippingNote note = this.shippingNoteInfo;
        ShippingNotePresenter presenterValue = this.presenter;
        // Mask 7 covers the note, the presenter and a full invalidation, so replacing either value
        // redraws every text and the four status buttons.
        if ((7L & currentDirtyFlags) != 0L) {
            // The getter list must stay in the same order as texts; a null note gives seven nulls,
            // which blank all the texts.
            String[] values = note == null ? new String[texts.length] : new String[]{
                    note.getShippingNoteNumber(), note.getShippingNoteStatusName(), note.getDealNo(),
                    note.getDescriptionOfGoods(), note.getCarrierName(), note.getBlNo(),
                    note.getShippingNoteAddDateTime()};
            for (int i = 0; i < texts.length; i++) {
                TextViewBindingAdapter.setText(texts[i], values[i]);
            }
            String status = note == null ? null : note.getShippingNoteStatusCode();
            // Calling equals on the literal keeps a null status from throwing. Example: status "2"
            // with a presenter whose isSpecialStatus returns false shows accept and refuse and
            // hides dispatch and complete; the close button's visibility is never changed here.
            boolean toConfirm = "2".equals(status);
            boolean special = presenterValue != null && presenterValue.isSpecialStatus(status);
            buttons[0].setVisibility(toConfirm ? View.VISIBLE : View.GONE);
            buttons[1].setVisibility(toConfirm ? View.VISIBLE : View.GONE);
            buttons[2].setVisibility(special ? View.VISIBLE : View.GONE);
            buttons[3].setVisibility(special ? View.VISIBLE : View.GONE);
        }

        // Bit 4 comes only from invalidateAll, so listeners are built once per full invalidation,
        // not on every note or presenter change.
        if ((4L & currentDirtyFlags) != 0L) {
            for (int i = 0; i < buttons.length; i++) {
                buttons[i].setOnClickListener(new IndexClickListener(this, i + 1));
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4, dropping pending 1 and 2 bits; mask 7 includes 4, so the next pass still
            // redraws everything.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A value of the wrong type throws ClassCastException; any other id returns false.
        if (6 == variableId) {
            this.setShippingNoteInfo((ShippingNote) variable);
        } else if (2 == variableId) {
            this.setPresenter((ShippingNotePresenter) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void onItemClick(int index, View view) {
        ShippingNotePresenter presenterValue = this.presenter;
        ShippingNote note = this.shippingNoteInfo;
        // Without a presenter every click is ignored, close included. Close needs no note, while
        // indexes 1 to 4 do nothing when no note is set.
        if (presenterValue == null) {
            return;
        }
        if (index == 5) {
            presenterValue.closeActivity();
        } else if (note != null) {
            switch (index) {
                case 1:
                    presenterValue.confirmAccept(note.getShippingNoteNumber());
                    break;
                case 2:
                    presenterValue.confirmRefuse(note.getShippingNoteNumber());
                    break;
                case 3:
                    // Dispatch sends the goods info's type when the note has goods info, otherwise
                    // the note's own getHpType().
                    presenterValue.openDispatchActivity(note.getShippingNoteNumber(),
                            note.getSourceGoodsInfo() == null ? note.getHpType() : note.getSourceGoodsInfo().getType());
                    break;
                case 4:
                    presenterValue.confirmComplete(note.getShippingNoteNumber());
                    break;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
