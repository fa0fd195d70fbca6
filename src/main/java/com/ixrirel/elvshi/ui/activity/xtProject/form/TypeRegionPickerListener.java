/*
 * Picker callback that writes the chosen values into the form. A project type is shown as its
 * parent and child titles, with the two IDs tagged as an int pair. An area is shown as three
 * region texts joined by spaces, with the region array as the tag, and onClear empties both the
 * address text and its tag.
 */
package com.ixrirel.elvshi.ui.activity.xtProject.form;

import com.ixrirel.elvshi.pojo.DiQu;
import com.ixrirel.elvshi.pojo.XtProjectCols;

import picker.AreaPickerCallback;

/**
 * 范围选择回调
 * 
 */
public final class TypeRegionPickerListener implements AreaPickerCallback {

    public final ProjectBaseFragment form;

    public TypeRegionPickerListener(ProjectEditFragment form) {
        this.form = form;
    }
    
    public final void onTypeSelected(int parId, int cat1) {
        // parId and cat1 are list positions, not IDs; for example, parId 0 and cat1 2 take the
        // third child of the first type.
        XtProjectCols parCate = (XtProjectCols) form.typeList.get(parId);
        XtProjectCols cate = parCate.Children.get(cat1);

        form.projectType.setText(parCate.Title + " " + cate.Title);
        form.projectType.setTag(new int[] { parCate.ID, cate.ID });
    }

    @Override
    public final void onAreaSelected(DiQu[] regions) {
        // The regions array must hold at least three entries.
        DiQu pro = regions[0];
        DiQu city = regions[1];
        DiQu cty = regions[2];

        form.addressText.setText(pro.text + " " + city.text + " " + cty.text);
        form.addressText.setTag(regions);
    }
    
    @Override
    public final void onClear() {
        form.addressText.setText("");
        form.addressText.setTag(null);
    }
    
}
