package cooperation;

/**
 * Personal-centre tab listing the case sources the lawyer has published (Join/ProList Type 1),
 * with the number of applicants on open ones: rows kind 10 of ViewTypeListAdapter, replies
 * branch 5 of ResultDispatchListener. A fragment, despite the name.
 */
public final class CooperationPublishDetailActivity extends CooperationPublishPageFragment {

    public CooperationPublishDetailActivity() {
        super(1, 10, 5);
    }
}
