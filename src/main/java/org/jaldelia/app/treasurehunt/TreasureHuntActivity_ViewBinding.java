/*
 * Binds the hunt screen's leaderboard and AR floating action buttons to fields of
 * TreasureHuntActivity when constructed, and clears those fields in unbind, which may run once per
 * binding.
 */
package org.jaldelia.app.treasurehunt;

import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.festember17.app.R;

/**
 * <p>
 * View Binding used by butterknife to bind the views of {@link TreasureHuntActivity}.
 */

public class TreasureHuntActivity_ViewBinding implements Unbinder {
  private TreasureHuntActivity target;

  public TreasureHuntActivity_ViewBinding(TreasureHuntActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name goes into that error.
    target.buttonLeaderBoard = Utils.findRequiredViewAsType(source, R.id.buttonLeaderBoard, "field 'buttonLeaderBoard'", FloatingActionButton.class);
    target.buttonAR = Utils.findRequiredViewAsType(source, R.id.buttonStartAR, "field 'buttonAR'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    TreasureHuntActivity target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonLeaderBoard = null;
    target.buttonAR = null;
  }
}
