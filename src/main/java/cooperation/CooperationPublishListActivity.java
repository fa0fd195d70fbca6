package cooperation;

/**
 * Personal-centre tab listing the case sources the lawyer has applied for (Join/ProList Type 2):
 * rows kind 9 of ViewTypeListAdapter, replies branch 4 of ResultDispatchListener. A fragment,
 * despite the name.
 */
public final class CooperationPublishListActivity extends CooperationPublishPageFragment {

    public CooperationPublishListActivity() {
        super(2, 9, 4);
    }
}
