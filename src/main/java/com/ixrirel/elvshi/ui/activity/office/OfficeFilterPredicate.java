/*
 * Filters objects by kind: kind 0 keeps CaseFile entries whose status is not 1, kind 1 keeps
 * DynamicFormField entries of Type 55, and any other kind keeps those of Type 555. The predicate
 * is raw and casts its argument, so it must only be applied to a collection of the type that
 * matches its kind.
 */
package com.ixrirel.elvshi.ui.activity.office;

import com.ixrirel.elvshi.pojo.CaseFile;
import com.ixrirel.elvshi.pojo.DynamicFormField;

import java.util.function.Predicate;

public final class OfficeFilterPredicate implements Predicate {
    
    public final int kind;
    
    public OfficeFilterPredicate(int kind) {
        this.kind = kind;
    }
    
    @Override
    public final boolean test(Object x) {
        switch(kind) {
            default:
                int fileMode = BaseDynamicFormFragment.DEFAULT_MODE;
                return ((DynamicFormField)x).Type == 555;
            case 0:
                int chooseFlag = ChooseFilesActivity.DEFAULT_FLAG_CHOOSE;
                // Status 1 is what CaseFileUploadListener sets after a successful kind-0 reply, so
                // this keeps entries that are failed (-1) or still pending.
                return ((CaseFile)x).status != 1;
            case 1:
                int formMode = BaseDynamicFormFragment.DEFAULT_MODE;
                return ((DynamicFormField)x).Type == 55;
        }
    }
}
