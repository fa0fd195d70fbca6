package views;

import android.view.View;

import org.androidannotations.api.view.HasViews;

/**
 * Looks up the views of a screen by id for a {@link ViewBinder}. Activities and dialogs get
 * findViewById from their class; fragments implement findView (or findViewById) over their root
 * view. Each default below falls back on another, so an implementer supplies one of the three.
 * As a {@link HasViews} it can also be handed to the AndroidAnnotations notifier.
 */
public interface ViewFinder extends HasViews {

    default <T extends View> T findView(int id) {
        return findViewById(id);
    }

    default <T extends View> T findViewById(int id) {
        return internalFindViewById(id);
    }

    @Override
    default <T extends View> T internalFindViewById(int id) {
        return findView(id);
    }
}
