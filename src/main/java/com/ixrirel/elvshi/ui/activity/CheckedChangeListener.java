/*
 * Routes check changes from checkboxes and chips. Modes 0 and 1 forward the change to the login
 * screen's onAgreementToggled. Every other mode, including the 2 set by the ChipGroup constructor,
 * keeps a ChipGroup's single and required selection rules by hand.
 */
package com.ixrirel.elvshi.ui.activity;

import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.google.android.material.chip.ChipGroup;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final KeyEvent.Callback target;
    public int mode;

    public CheckedChangeListener(KeyEvent.Callback target, int mode) {

        this.mode = mode;
        this.target = target;
    }

    public CheckedChangeListener(ChipGroup target) {
        this(target, 2);
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Modes 0 and 1 cast target to LoginActivity_ and the button to CheckBox, so those modes
        // need such objects or a ClassCastException follows.
        switch (mode) {
            case 0: {
                ((LoginActivity_) target).onAgreementToggled((CheckBox) button, isChecked);
                return;
            }
            case 1: {
                ((LoginActivity_) target).onAgreementToggled((CheckBox) button, isChecked);
                return;
            }
            default: {
                // keeps the chip group's single and required selection in step
                ChipGroup group = (ChipGroup) target;
                {
                    // If a selection-required group would be left with nothing checked, the chip
                    // that changed is checked again, so the group never ends empty.
                    if (group.getCheckedChipIds().isEmpty() && group.isSelectionRequired()) {
                        group.check(button.getId());
                    } else {
                        int id = button.getId();
                        if (isChecked) {
                            // Example: chip 5 is checked and chip 7 is turned on in a
                            // single-selection group, so chip 5 is unchecked first and 7 then
                            // becomes the checked id; -1 means no chip is checked.
                            if (group.getCheckedChipId() != -1 && group.getCheckedChipId() != id && group.isSingleSelection()) {
                                ((CompoundButton) group.findViewById(group.getCheckedChipId())).setChecked(false);
                            }
                            group.check(id);
                        } else if (group.getCheckedChipId() == id) {
                            group.clearCheck();
                        }
                    }
                }
            }
        }
    }
}
