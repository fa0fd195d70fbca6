/*
 * Handles taps on the Office_addCustomActivity_ form, with mode choosing the action. Mode 0
 * expands or collapses moreLayout and relabels the tapped text to match. Modes 1 to 5 show a
 * ChoiceDialog over slots 0 to 4 of activity.customCols, and modes 6 and 7 show the province and
 * city lists. Mode 8 opens ChooseFilesActivity_ with the current files, and every other mode turns
 * required rules on and runs the validator. Each dialog passes CustomSelectDialogListener a code
 * that picks the field to fill.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixrirel.elvshi.pojo.CaseFile;
import com.ixrirel.elvshi.pojo.CusTomCols;
import com.ixrirel.elvshi.pojo.DiQu;

import java.util.ArrayList;

import dialog.ChoiceDialog;

public final class OfficeFieldClickListener implements View.OnClickListener {
        public final int mode;
        public final Office_addCustomActivity_ activity;

        public OfficeFieldClickListener(Office_addCustomActivity_ activity, int mode) {
            this.mode = mode;
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            switch (mode) {
                case 0:
                    TextView tv = (TextView) v;
                    // The label switches between "收起" and "展开" according to the layout's new
                    // state.
                    if (activity.moreLayout.getVisibility() == View.GONE) {
                        activity.moreLayout.setVisibility(View.VISIBLE);
                        tv.setText("收起");
                    } else {
                        activity.moreLayout.setVisibility(View.GONE);
                        tv.setText("展开");
                    }
                    break;
                case 1:
                    // Mode 1 reads slot 0 but passes listener code 2, and modes 2 to 5 pass 0, 1,
                    // 3 and 6. The listener code therefore matches CustomSelectDialogListener's
                    // cases, not this mode. A null option array means no dialog is shown.
                    if (activity.customCols[0] != null)
                        new ChoiceDialog(activity, "请选择", activity.customCols[0], new CustomSelectDialogListener(activity, 2)).show();
                    break;
                case 2: {
                    final CusTomCols[] cols = activity.customCols[1];
                    if (cols != null)
                        new ChoiceDialog(activity, "请选择", cols, new CustomSelectDialogListener(activity, 0)).show();
                    break;
                }
                case 3: {
                    final CusTomCols[] cols = activity.customCols[2];
                    if (cols != null)
                        new ChoiceDialog(activity, "请选择", cols, new CustomSelectDialogListener(activity, 1)).show();
                    break;
                }
                case 4: {
                    final CusTomCols[] cols = activity.customCols[3];
                    if (cols != null)
                        new ChoiceDialog(activity, "请选择", cols, new CustomSelectDialogListener(activity, 3)).show();
                    break;
                }

                case 5: {
                    final CusTomCols[] cols = activity.customCols[4];
                    if (cols != null)
                        new ChoiceDialog(activity, "请选择", cols, new CustomSelectDialogListener(activity, 6)).show();
                    break;
                }
                // Provinces use listener code 5 and cities use code 4. Each dialog is shown only
                // when its array is non-null.
                case 6: {
                    final DiQu[] diQus = activity.provinces;
                    if (diQus != null)
                        new ChoiceDialog(activity, "请选择省/直辖市", diQus, new CustomSelectDialogListener(activity, 5)).show();
                    break;
                }
                case 7: {
                    final DiQu[] diQus = activity.cities;
                    if (diQus != null)
                        new ChoiceDialog(activity, "请选择地级市", diQus, new CustomSelectDialogListener(activity, 4)).show();
                    break;
                }
                case 8: {
                    // The current file list travels in filesView's tag. The unchecked cast expects
                    // an ArrayList<CaseFile> or null.
                    ArrayList<CaseFile> files = (ArrayList<CaseFile>) activity.filesView.getTag();
                    Intent intent = new Intent(activity, ChooseFilesActivity_.class);
                    intent.putExtra("Mid", activity.mid);
                    intent.putExtra("Cols", "1");
                    intent.putExtra("files", files);
                    // Request code 2 marks the returning result as the file selection.
                    activity.startActivityForResult(intent, 2, null);
                    break;
                }
                // The submit path calls updateRequiredRules(true) before validate, whereas
                // ToggleWatcher's default mode calls it with false on each text change.
                default:
                    activity.updateRequiredRules(true);
                    activity.validator.validate();
                    break;
            }
        }
    }
