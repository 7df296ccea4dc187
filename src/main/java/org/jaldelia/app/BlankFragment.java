/*
 * Shows one fixed layout as a support-library Fragment that keeps no arguments or state.
 * newInstance only calls the empty constructor, and the lifecycle overrides only pass through to
 * super.
 */
package org.jaldelia.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.festember17.app.R;

public class BlankFragment extends android.support.v4.app.Fragment {

  public static BlankFragment newInstance() {
    return new BlankFragment();
  }

  public BlankFragment() {
    // Required empty public constructor
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Passing false makes the inflater return the view without adding it to container, because the
    // fragment manager attaches the returned view itself.
    return inflater.inflate(R.layout.fragment_blank, container, false);
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override
  public final void onDetach() {
    super.onDetach();
  }
}
