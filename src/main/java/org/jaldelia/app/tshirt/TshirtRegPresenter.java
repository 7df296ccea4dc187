package org.jaldelia.app.tshirt;

/**
 * attachView must come before register, because the result goes to the view attached when it
 * arrives.
 */
public interface TshirtRegPresenter {

    void attachView(TshirtRegView view);

    /**
     * Registers the logged-in user for a T-shirt of the given size.
     */
    void register(String size);

    interface TshirtRegView {
        void showResult(String message);
    }
}
