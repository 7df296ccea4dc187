/*
 * Registration screen for a T-shirt size. onCreateView gets the presenter injected and attaches
 * this fragment as its view. Pressing the button sends the spinner's selected size, and whatever
 * message the presenter sends back goes into the status text. The fragment detaches itself when
 * its views are destroyed.
 */
package org.jaldelia.app.tshirt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.festember17.app.R;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;

/**
 * Lets the logged-in user pick a T-shirt size, register for it, and see the result.
 */
public final class TshirtRegFragment extends android.support.v4.app.Fragment
        implements TshirtRegPresenter.TshirtRegView {

    @Inject
    TshirtRegPresenter presenter;

    Spinner sizeSpinner;
    TextView statusTextView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        ((JaldeliaApplication) getActivity().getApplication()).component.injectTshirtRegFragment(this);
        View view = inflater.inflate(R.layout.fragment_tshirt_reg, container, false);
        sizeSpinner = view.findViewById(R.id.tshirtSizeSpinner);
        statusTextView = view.findViewById(R.id.tshirtStatusTextView);
        // Attached before the button can be pressed, since a register result goes to whichever
        // view is attached when it arrives.
        presenter.attachView(this);
        view.findViewById(R.id.tshirtRegisterButton).setOnClickListener(
                v -> presenter.register(sizeSpinner.getSelectedItem().toString()));
        return view;
    }

    @Override
    public final void showResult(String message) {
        statusTextView.setText(message);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the view here, rather than in onDestroy, pairs with onCreateView attaching it
        // each time the views are made.
        presenter.attachView(null);
    }
}
