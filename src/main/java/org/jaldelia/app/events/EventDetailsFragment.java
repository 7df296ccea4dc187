/*
 * Shows all details of one event and offers a subscribe button, a navigation button and a dial
 * button. Each button is handled by a listener object given this fragment. newInstance puts the
 * event in the arguments, onCreate injects the presenter and reads the event back, and
 * onCreateView fills the views and then binds this view to the presenter. The presenter reports
 * subscription outcomes through setSubscribedState, onSubscriptionResult and onSubscriptionError.
 * A success updates the event's flag, informs the host through EventDetailsListener and dismisses
 * the progress dialog. onDestroyView detaches the view from the presenter.
 */
package org.jaldelia.app.events;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.festember17.app.R;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.util.JaldeliaUtils;

public class EventDetailsFragment extends android.support.v4.app.Fragment implements EventDetailsView {

    /**
     * Read from the arguments in onCreate, so each instance, also one the system recreates, shows
     * its own event.
     */
    Event event;
    /**
     * Set only when the host implements EventDetailsListener, otherwise it stays null; cleared in
     * onDetach.
     */
    private EventDetailsListener listener;

    @BindView(R.id.cardview_event_details)
    CardView mEventCardView;

    @BindView(R.id.textview_content_event_name)
    TextView mEventNameView;

    @BindView(R.id.textview_venue)
    TextView mEventVenueView;

    @BindView(R.id.textview_event_description)
    TextView mEventDescpView;

    @BindView(R.id.textview_start_time)
    TextView mEventStartTimeView;

    @BindView(R.id.textview_end_time)
    TextView mEventEndTimeView;

    @BindView(R.id.textview_date)
    TextView mEventDate;

    @BindView(R.id.button_register)
    Button registerButton;

    @BindView(R.id.textview_cluster)
    TextView mEventCluster;

    @BindView(R.id.imageButton_navigation)
    ImageButton navigateButton;

    @BindView(R.id.contactButton)
    ImageButton contactButton;

    /**
     * Filled by the application component at the start of onCreate, so it is ready when
     * onCreateView queries it.
     */
    @Inject
    EventDetailsPresenter presenter;

    /**
     * Dismissed by both subscription callbacks, so it must be assigned before either of them runs.
     */
    ProgressDialog progressDialog;

    /**
     * Stores the event to show and returns a new {@link EventDetailsFragment}.
     *
     * @return EventDetailsFragment instance
     */
    public static EventDetailsFragment newInstance(Event event) {
        EventDetailsFragment fragment = new EventDetailsFragment();
        // The event travels in the arguments Bundle, which the fragment manager restores when it
        // recreates the fragment.
        Bundle args = new Bundle();
        args.putParcelable(JaldeliaUtils.eventParcelableKey, event);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ((JaldeliaApplication)getActivity().getApplication()).component.injectEventDetailsFragment(this);
        super.onCreate(savedInstanceState);
        event = getArguments().getParcelable(JaldeliaUtils.eventParcelableKey);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_event_details, container, false);

        ButterKnife.bind(this, view);

        // This is the same trim as in the host activity. A name that was already cut has no '('
        // left and is not changed again.
        if (EventUtils.toTitleCase(event.name).contains("(")) {
            event.name = EventUtils.toTitleCase(event.name).substring(0, EventUtils.toTitleCase(event.name).indexOf('('));
        }

        mEventNameView.setText(EventUtils.toTitleCase(EventUtils.toTitleCase(event.name)));
        mEventVenueView.setText(EventUtils.toTitleCase(EventUtils.toTitleCase(event.venue)));
        mEventDescpView.setText(event.description);
        // Times and date go through EventUtils formatting, while the description is shown as
        // stored.
        mEventStartTimeView.setText(EventUtils.formatTime(event.startTime));
        mEventEndTimeView.setText(EventUtils.formatTime(event.endTime));
        mEventDate.setText(EventUtils.formatDate(event.date));
        mEventCluster.setText(EventUtils.toTitleCase(event.cluster));
        mEventCardView.setBackgroundResource(R.color.colorTransparent);

        // The initial label comes from the presenter's answer, not from event.subscribed.
        if (presenter.isSubscribed(event))
            registerButton.setText("UNSUBSCRIBE");
        else
            registerButton.setText("SUBSCRIBE");

        registerButton.setOnClickListener(new SubscribeClickListener(this));
        navigateButton.setOnClickListener(new NavigateClickListener(this));
        contactButton.setOnClickListener(new DialClickListener(this));

        // The view is bound after the click listeners are set, with the same event.
        presenter.bindView(this,event);

        return view;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves listener null.
        if(context instanceof  EventDetailsListener)
            this.listener = (EventDetailsListener)context;
    }

    @Override
    public final void onDetach(){
        super.onDetach();
        listener = null;
    }

    @Override
    public final void setSubscribedState(boolean subscribedState) {
        if(subscribedState)
            registerButton.setText("UNSUBSCRIBE");
        else
            registerButton.setText("SUBSCRIBE");
    }

    @Override
    public final void onSubscriptionResult(String message) {
        // Only the message prefix decides the new state. "Subscribed to event" marks the event
        // subscribed, while "Unsubscribed" does not start with "Subscribed" and clears the flag.
        if(message.startsWith("Subscribed")) {
            registerButton.setText("UNSUBSCRIBE");
            event.subscribed = true;

        }
        else {
            registerButton.setText("SUBSCRIBE");
            event.subscribed = false;
        }

        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        // The host is told after the event's flag is updated, so it receives the new state.
        listener.onEventChanged(event);
        progressDialog.dismiss();
    }

    @Override
    public final void onSubscriptionError(String message) {
        // On error the button label and event.subscribed stay as they were; only a longer toast
        // appears and the dialog closes.
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        progressDialog.dismiss();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Unbinds the detachable view from presenter
        presenter.bindView(null, null);
    }

    /**
     * Implemented by the host so it learns the event's new subscription state after each
     * successful result.
     */
    public interface EventDetailsListener{
        void onEventChanged(Event event);
    }
}
