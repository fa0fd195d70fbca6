/*
 * Backs the RecyclerView of suggestion keywords on the contacts search screen. Rows come from the
 * activity's suggestions list and are followed by one footer that shows the activity's rootView.
 * Tapping a keyword row puts its text into the search field and runs the search through the
 * activity.
 */
package app.contacts.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.contacts.ContactsSearchActivity;

import java.util.ArrayList;

public final class ContactsSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    public final ContactsSearchActivity activity;
    public final int extraCount;
    public final LayoutInflater inflater;

    public ContactsSearchAdapter(ContactsSearchActivity contactsSearchActivity, Context context) {
        this.activity = contactsSearchActivity;
        // One footer row is always counted after the suggestions.
        this.extraCount = 1;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getItemCount() {
        ArrayList<String> arrayList = this.activity.suggestions;
        // A null list counts as empty; with three suggestions the count is 3 + 1 = 4.
        return (arrayList == null ? 0 : arrayList.size()) + 0 + this.extraCount;
    }

    // Positions after the suggestions are footer items (type 2)
    @Override
    public final int getItemViewType(int i) {
        boolean isFooter = false;
        if (this.extraCount > 0) {
            ArrayList<String> arrayList = this.activity.suggestions;
            // Any position at or past the suggestion count is the footer: with three suggestions,
            // position 3 gives type 2 and positions 0 to 2 give type 1.
            if (i >= (arrayList == null ? 0 : arrayList.size()) + 0) {
                isFooter = true;
            }
        }
        return isFooter ? 2 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (!(holder instanceof EmptyViewHolder)) {
            if (holder instanceof SearchTextViewHolder) {
                String str = (String) this.activity.suggestions.get(i + 0);
                ((SearchTextViewHolder) holder).textView.setText(str);
                // The keyword is stored in the tag so onClick can read it back without knowing the
                // position.
                holder.itemView.setTag(str);
            } else if (holder instanceof PlaceholderViewHolder) {
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        if (i == 0) {
            return new EmptyViewHolder(new View(parent.getContext()));
        }
        if (i == 2) {
            // The footer wraps the activity's own rootView, so every footer holder created here
            // gets the same view instance.
            return new PlaceholderViewHolder(this.activity.rootView);
        }
        if (i == 1) {
            View inflate = this.inflater.inflate(R.layout.item_link_keyword_list, parent, false);
            inflate.setOnClickListener(this);
            return new SearchTextViewHolder(inflate);
        }
        return null;
    }

    @Override
    public final void onClick(View view) {
        String str = (String) view.getTag();
        String[] strArr = ContactsSearchActivity.contactColumns;
        ContactsSearchActivity contactsSearchActivity = this.activity;
        contactsSearchActivity.setSearchText(str);
        contactsSearchActivity.saveAndSearch();
    }
}
