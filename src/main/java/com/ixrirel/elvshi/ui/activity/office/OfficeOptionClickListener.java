package com.ixrirel.elvshi.ui.activity.office;

import android.content.DialogInterface;

import com.ixrirel.elvshi.pojo.DiQu;
import consts.CaseColsHolder;

/**
 * Writes a dialog choice, given by which, into Office41_4Activity, with the id choosing the
 * dialog. Mode 0 sets sffs from titles, 1 sets a city, 2 sets zfbz from zfbzOptions, and any other
 * id sets a province.
 */
public final class OfficeOptionClickListener implements DialogInterface.OnClickListener {
   public final int id;
   public final Office41_4Activity activity;

   public OfficeOptionClickListener(Office41_4Activity_ activity, int id) {
      this.id = id;
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      int type = this.id;
      Office41_4Activity target = this.activity;
      switch(type) {
      case 0:
         target.sffs.setText(CaseColsHolder.titles[which]);
         break;
      case 1:
         // City and province views keep the chosen DiQu as their tag and show its toString as
         // their text.
         target.cityView.setTag(target.cities[which]);
         target.cityView.setText(target.cities[which].toString());
         break;
      case 2:
         target.zfbz.setText(Office41_4Activity.zfbzOptions[which]);
         break;
      default:
         target.provinceView.setTag(target.provinces[which]);
         target.provinceView.setText(target.provinces[which].toString());
         // Choosing a province replaces cities with its children and selects the first one, so
         // every province must have at least one child.
         DiQu[] children = target.provinces[which].children;
         target.cities = children;
         target.cityView.setText(children[0].toString());
         target.cityView.setTag(target.cities[0]);
      }

   }
}
