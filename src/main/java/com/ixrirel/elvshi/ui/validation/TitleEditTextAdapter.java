/*
 * Lets Saripaar read a TitleEditText as a String by calling toString() on the result of
 * getValue(); a null value there throws NullPointerException.
 */
package com.ixrirel.elvshi.ui.validation;

import com.ixrirel.elvshi.ui.activity.cooperation.view.TitleEditText;
import com.mobsandgeeks.saripaar.adapter.ViewDataAdapter;
import com.mobsandgeeks.saripaar.exception.ConversionException;

public class TitleEditTextAdapter implements ViewDataAdapter<TitleEditText, String> {
    @Override // com.mobsandgeeks.saripaar.adapter.ViewDataAdapter
    public String getData(TitleEditText titleEditText) throws ConversionException {
        return titleEditText.getValue().toString();
    }
}
