/*
 * Shows one day's events in a RecyclerView. newInstance parks the event list in a static field,
 * and onCreateView attaches this fragment to its injected DayEventsPresenter and asks it for the
 * events of selectedDay, which come back through showEvents. Row clicks go through
 * FragmentEventClickForwarder to the host activity, which onAttach requires to be a
 * ScheduleEventClickListener.
 */
package org.jaldelia.app.schedule;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.festember17.app.R;

import java.util.List;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.events.Event;

public final class ScheduleFragment extends Fragment implements ScheduleFragmentView
{
    ScheduleEventClickListener listener;

    @Inject
    DayEventsPresenter presenter;

    /**
     * Default 0; set only by the caller after newInstance, and not kept in the fragment's
     * arguments.
     */
    int selectedDay = 0;

    private RecyclerView recyclerView;
    /**
     * Static, so it is shared by every instance; each fragment reads whatever list the latest
     * newInstance call stored.
     */
    private static List<Event> pendingEvents;
    private TextView emptyText;

    public static ScheduleFragment newInstance(final List<Event> events)
    {
        pendingEvents = events;
        return new ScheduleFragment();
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);

        // Fails at attach time if the host can't receive row clicks.
        if(!(context instanceof ScheduleEventClickListener)){
            throw new ClassCastException("Must implement ScheduleEventClickListener");
        }

        listener = (ScheduleEventClickListener) context;
    }

    public interface ScheduleEventClickListener
    {
        void onEventClicked(Event event);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {
        // Injection follows super.onCreate and must finish before onCreateView uses presenter.
        super.onCreate(savedInstanceState);
        ((JaldeliaApplication) getActivity().getApplication()).component.injectScheduleFragment(this);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {

        final View layout = inflater.inflate(R.layout.fragment_schedule, container, false);
        emptyText = (TextView)layout.findViewById(R.id.emptyText);

        recyclerView = (RecyclerView) layout.findViewById(R.id.scheduleRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Divider orientation matches the list's layout manager.
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation()));

        presenter.attachView(this);
        // The presenter calls showEvents synchronously, so emptyText and recyclerView must already
        // be set above.
        presenter.loadEventsForDay(pendingEvents, selectedDay);
        return layout;
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        // Clears the presenter's reference to this fragment once its views are gone.
        presenter.attachView(null);
    }

    @Override
    public final void showEvents(final List<Event> events)
    {
        if(events==null || events.size()==0)
            emptyText.setVisibility(View.VISIBLE);
        else
            emptyText.setVisibility(View.GONE);
        // The forwarder reads listener at click time, so it follows the host from the latest
        // onAttach.
        recyclerView.setAdapter(new ScheduleAdapter(events, new FragmentEventClickForwarder(this), selectedDay));
    }


}
