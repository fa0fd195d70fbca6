/*
 * Abstract pager adapter over the androidx PagerAdapter. It leaves count, view matching, creation
 * and destruction abstract, and gives the state and update hooks empty defaults.
 */
package app.pager;

import android.database.DataSetObservable;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapterBase extends androidx.viewpager.widget.PagerAdapter {
    public abstract int getCount();
    public final DataSetObservable observable = new DataSetObservable();
    public abstract boolean isViewFromObject(View view, Object obj);
    public abstract Object instantiateItem(ViewGroup viewGroup, int i);
    public abstract void destroyItem(ViewGroup viewGroup, int i, Object obj);
    
    public void restoreState(Parcelable state, ClassLoader loader) { }
    
    /**
     * No state is saved unless a subclass overrides this.
     */
    public Parcelable saveState() { return null; }
    
    public void startUpdate(ViewGroup container) { }
    
    public void finishUpdate(ViewGroup container) { }
}
