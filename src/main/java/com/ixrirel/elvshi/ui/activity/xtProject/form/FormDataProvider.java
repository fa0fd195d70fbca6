/*
 * Lets a form page hand over its fields as a map and report whether it can submit.
 */
package com.ixrirel.elvshi.ui.activity.xtProject.form;

import java.util.HashMap;

public interface FormDataProvider {
    HashMap getData();

    boolean canSubmit();
}
