/*
 * Applies the choice made in one of Office_addCustomActivity's list dialogs, where kind says which
 * picker the dialog belongs to and which is the index of the chosen row in the array that filled
 * it. Every branch stores the chosen object as the view's tag and its toString as the view's text.
 * Kind 5 is province, 4 is city, and 2 is the top-level custom column from customCols[0]. Kinds 0,
 * 1 and 3 are levels 1 to 3, and any other kind is level 4. The column levels form a cascade: a
 * pick at one level hides deeper layouts and calls loadChildCols with the chosen item and its
 * level number. The arrays must therefore stay unchanged between showing a dialog and its click.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.content.DialogInterface;
import android.view.View;

import com.ixrirel.elvshi.pojo.CusTomCols;

public final class CustomSelectDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Office_addCustomActivity activity;
    
    public CustomSelectDialogListener(Office_addCustomActivity_ activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Office_addCustomActivity activity = this.activity;
        switch(this.kind) {
            default:
                // Level 4 is the deepest level, so it only records the choice and loads nothing
                // further.
                activity.level4View.setTag(activity.customCols[4][which]);
                activity.level4View.setText(activity.customCols[4][which].toString());
                break;
            case 4:
                activity.cityView.setTag(activity.cities[which]);
                activity.cityView.setText(activity.cities[which].toString());
                break;
            case 5:
                activity.provinceView.setTag(activity.provinces[which]);
                activity.provinceView.setText(activity.provinces[which].toString());
                // Choosing a province replaces the city array with that province's children and
                // preselects the first city. Without this, the city view would keep a city from
                // the previous province, and the city dialog would offer the wrong list.
                activity.cities = activity.provinces[which].children;
                activity.cityView.setText(activity.cities[0].toString());
                activity.cityView.setTag(activity.cities[0]);
                break;
            case 2:
                activity.khnx.setTag(activity.customCols[0][which]);
                activity.khnx.setText(activity.customCols[0][which].toString());
                // Layout i pairs with customCols[i + 1]. Clearing all four deeper levels drops
                // choices made under the previous top-level column before the new one's children
                // are loaded.
                for(int i = 0; i < 4; i++){
                    activity.levelLayouts[i].setVisibility(View.GONE);
                    activity.customCols[i+1] = null;
                }
                
                CusTomCols cusTomCol = activity.customCols[0][which];
                // colsDepth is the number of children of the chosen top-level column, or 1 when it
                // has none. For example, three Children give a depth of 3. The level-1 and level-2
                // branches only hide layouts when the depth is 1.
                if(cusTomCol.Children != null) {
                    activity.colsDepth = cusTomCol.Children.length;
                } else {
                    activity.colsDepth = 1;
                }
                
                // The second argument is the level of the item just chosen, so 0 means the
                // children of a top-level column.
                activity.loadChildCols(cusTomCol, 0);
                break;
            case 0:
                activity.level1View.setTag(activity.customCols[1][which]);
                activity.level1View.setText(activity.customCols[1][which].toString());
                // With a depth of 1 and no Item under this choice, there is nothing deeper to
                // pick, so layouts 1 to 3 are hidden before loading.
                if (activity.colsDepth == 1 && activity.customCols[1][which].Item == null) {
                    for(int i : new int[]{1,2,3}) {
                        activity.levelLayouts[i].setVisibility(View.GONE);
                    }
                }
                
                activity.loadChildCols(activity.customCols[1][which], 1);
                break;
            case 1:
                activity.level2View.setTag(activity.customCols[2][which]);
                activity.level2View.setText(activity.customCols[2][which].toString());
                if (activity.colsDepth == 1 && activity.customCols[2][which].Item == null) {
                    for(int i : new int[]{2,3}) {
                        activity.levelLayouts[i].setVisibility(View.GONE);
                    }
                }
                
                activity.loadChildCols(activity.customCols[2][which], 2);
                break;
            case 3:
                activity.level3View.setTag(activity.customCols[3][which]);
                activity.level3View.setText(activity.customCols[3][which].toString());
                
                // Unlike levels 1 and 2, level 3 hides its deeper layout whenever the chosen item
                // has no Item, whatever colsDepth is.
                if (activity.customCols[3][which].Item == null) {
                    activity.levelLayouts[3].setVisibility(View.GONE);
                }
                
                activity.loadChildCols(activity.customCols[3][which], 3);
        }
    }
}
