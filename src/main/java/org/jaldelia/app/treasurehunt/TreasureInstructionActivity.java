/*
 * Shows a fixed instruction screen: onCreate only sets the activity_treasure_instruction layout.
 */
package org.jaldelia.app.treasurehunt;

import android.app.Activity;
import android.os.Bundle;

import com.festember17.app.R;

/**
 * Shows how the treasure hunt is played.
 */
public class TreasureInstructionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treasure_instruction);
    }
}
