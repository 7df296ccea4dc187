/*
 * Shows the title of one event passed in the intent extras, using a shared element transition, and
 * hosts an EventDetailsFragment for the remaining details. The enter transition is postponed until
 * the title has its text and transition name. When the fragment reports a change, the updated
 * event becomes this activity's result for the caller.
 */
package org.jaldelia.app.events;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.festember17.app.R;

import org.jaldelia.app.util.JaldeliaUtils;

/**
 * Activity which acts as the host for {@link EventDetailsFragment}
 */

public class EventDetailsActivity extends android.support.v7.app.AppCompatActivity implements EventDetailsFragment.EventDetailsListener {

    @BindView(R.id.content_frame)
    FrameLayout frameLayout;

    @BindView(R.id.eventNameTextView)
    TextView eventNameTextView;

    /**
     * Read from the "EVENT ID" extra. It is stored after its name is trimmed, so the fragment
     * receives the shortened name.
     */
    private Event event;

    /**
     * The name that pairs the title view with the shared element of the launching screen; set only
     * on API 21 and above.
     */
    String transitionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_details);

        // Postponed here and started at the end of the title setup, so the transition does not run
        // before the title text exists.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
            postponeEnterTransition();

        ButterKnife.bind(this);
        Bundle b = getIntent().getExtras();

        if (b != null){
            event = b.getParcelable("EVENT ID");
            transitionName = b.getString("transitionName");
        }

        // The title-cased name is cut before its first '('. For example, "Quiz (Finals)" becomes
        // "Quiz " with a trailing space. A name without '(' is left unchanged.
        if (EventUtils.toTitleCase(event.name).contains("(")) {
            event.name = EventUtils.toTitleCase(event.name).substring(0, EventUtils.toTitleCase(event.name).indexOf('('));
        }
        eventNameTextView.setText(EventUtils.toTitleCase(event.name));

        // Setting transition name for shared element transition
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            eventNameTextView.setTransitionName(transitionName);

        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
            startPostponedEnterTransition();


        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_frame, EventDetailsFragment.newInstance(event))
                    .commitAllowingStateLoss();

    }


    @Override
    public final void onEventChanged(Event event){
        // The event is put under eventParcelableKey with result code 1, which equals
        // RESULT_FIRST_USER. Each call replaces the earlier result, so the caller gets the last
        // state.
        Intent intent = new Intent();
        intent.putExtra(JaldeliaUtils.eventParcelableKey, event);
        setResult(1, intent);
    }

}
