/*
 * Lists the activity's selectedFiles in a RecyclerView as one row per file, followed by a single
 * footer row that holds a button. Row positions map directly onto indices of
 * activity.selectedFiles, so the count, type and bind calls read that list live and the adapter
 * keeps no copy. Each row shows a spinner while its file's status is 0, a delete icon at 1 and a
 * retry icon at -1. ChooseFileViewHolder handles taps on a row, and the footer button passes click
 * code 8 to ActivityClickListener.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.CaseFile;
import com.ixrirel.elvshi.ui.activity.xtProject.XtFileFooterViewHolder;

import app.casedetail2.ActivityClickListener;

public final class ChooseFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ChooseFilesActivity activity;
        /**
         * Number of footer rows appended after the files; the constructor sets it to 1.
         */
        public final int hasFooter;

        public ChooseFileAdapter(ChooseFilesActivity activity) {
            this.activity = activity;
            this.hasFooter = 1;
        }


        @Override
        public int getItemCount() {
            // With 3 selected files and one footer this returns 4: positions 0 to 2 are files and
            // position 3 is the footer.
            return 0 + activity.selectedFiles.size() + hasFooter;
        }

        @Override
        public int getItemViewType(int position) {
            boolean isFooter;
            if (hasFooter > 0) {
                // The footer comes right after the last file, so with 3 files any position of 3 or
                // more is reported as the footer type.
                int footPosition = 0 + activity.selectedFiles.size();
                isFooter = position >= footPosition;
            } else {
                isFooter = false;
            }
            // 2: footer with the choose button, 1: file row
            return isFooter ? 2 : 1;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            if (viewHolder instanceof ChooseFileViewHolder) {
                ChooseFileViewHolder holder = (ChooseFileViewHolder) viewHolder;
                // Position is used directly as the list index because no header rows come before
                // the files. The tag set below lets the view holder's click handler find this
                // CaseFile again.
                CaseFile file = (CaseFile) activity.selectedFiles.get(position - 0);
                holder.nameText.setText(file.FileName);
                holder.itemView.setTag(file);
                // A status other than 0, 1 or -1 leaves both views as the recycled holder last had
                // them.
                if (file.status == 0) {
                    holder.deleteButton.setVisibility(View.GONE);
                    holder.progressBar.setVisibility(View.VISIBLE);
                } else if (file.status == 1) {
                    holder.deleteButton.setVisibility(View.VISIBLE);
                    holder.deleteButton.setImageResource(R.mipmap.xt_project_file_delete);
                    holder.progressBar.setVisibility(View.GONE);
                } else if (file.status == -1) {
                    holder.deleteButton.setVisibility(View.VISIBLE);
                    holder.deleteButton.setImageResource(R.mipmap.retry);
                    holder.progressBar.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 0) {
                View  mFooterView = null;
                return new XtFileFooterViewHolder(mFooterView);
            } else if (viewType == 2) {
                View mFooterView = View
                        .inflate(activity, R.layout.case_file_footer, null);
                // A view inflated with a null parent gets no RecyclerView layout params, so full
                // width and wrap-content height are set here explicitly.
                mFooterView
                        .setLayoutParams(new RecyclerView.LayoutParams(
                                RecyclerView.LayoutParams.MATCH_PARENT,
                                RecyclerView.LayoutParams.WRAP_CONTENT));
                Button button = (Button) mFooterView.findViewById(R.id.button);
                button.setOnClickListener(new ActivityClickListener(activity, 8));
                return new XtFileFooterViewHolder(mFooterView);
            } else if (viewType == 1) {
                // Type 1 inflates a file row, and ChooseFileViewHolder looks up its child views
                // and attaches click listeners in its constructor.
                View mItemView = View.inflate(activity, R.layout.choose_file_item, null);
                ChooseFileViewHolder holder = new ChooseFileViewHolder(activity, mItemView);
                mItemView.setLayoutParams(new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT));
                return holder;
            } else return null;
        }
    }
