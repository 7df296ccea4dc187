package org.jaldelia.app.scoreboard;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.festember17.app.R;

import java.io.Serializable;
import java.util.List;

/**
 * Fragment showing the scores in TreasureHuntScoreboardActivity.
 *
 */
public final class TreasureHuntScoreboardFragment extends android.support.v4.app.Fragment {

  /**
   * Read from the fragment arguments in onCreate, so each instance, also one the system recreates,
   * shows the list it was made with.
   */
  private List<TreasureHuntScoreboardResponse.TreasureHuntScoreEntry> entries;

  /**
   * Creates a New Instance of TreasureScoreBoardFragment.
   *
   * @param scoreEntries passed by the parent activity. Sets the scores
   * @return new instance of the fragment with fixed scores.
   */
  public static TreasureHuntScoreboardFragment newInstance(
          List<TreasureHuntScoreboardResponse.TreasureHuntScoreEntry> scoreEntries) {
    TreasureHuntScoreboardFragment fragment = new TreasureHuntScoreboardFragment();
    Bundle args = new Bundle();
    args.putSerializable("entries", (Serializable) scoreEntries);
    fragment.setArguments(args);
    return fragment;
  }

  //standard creation
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    entries = (List<TreasureHuntScoreboardResponse.TreasureHuntScoreEntry>) getArguments().getSerializable("entries");
  }

  /**
   * Binds the RecyclerView to the layout Adapter (Passes the scores)
   *
   * @param inflater           inflater
   * @param container          container
   * @param savedInstanceState savedInstanceState
   * @return ready to use fragment View.
   */
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    final View rootView = inflater.inflate(R.layout.fragment_scoreboard, container, false);

    RecyclerView list = (RecyclerView) rootView.findViewById(R.id.scorelist);
    // The adapter is given the fragment's list itself; this method makes no copy.
    list.setAdapter(new TreasureHuntRecyclerViewAdapter(entries));
    return rootView;
  }

  @Override
  public final void onDetach() {
    super.onDetach();
  }
}
