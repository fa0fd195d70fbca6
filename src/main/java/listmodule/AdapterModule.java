package listmodule;

import android.view.View;

/**
 * What a MultiLayoutAdapter's rows show and do: fills a row's views from its item and acts on a
 * tap on the row.
 */
public interface AdapterModule {

    void convert(View row, Object item);

    void onItemClick(View row, Object item);
}
